package com.ixderia.pmqy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "dev.song.kiem.loan.vu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yuenan";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "1.2.6";
}
