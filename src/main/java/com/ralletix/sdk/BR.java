package com.ralletix.sdk;

/**
 * A generated class to help keep track of resources for data-binding. Each resource is an integer
 * that references a field in this class.
 *
 */
public class BR {
  /**
   * Each id must match the string at the same key in DataBinderMapperImpl.InnerBrLookup.
   */
  public static final int _all = 0;

  public static final int dataManager = 1;

  public static final int isVisible = 2;

  public static final int titleText = 3;

  public static final int viewModel = 4;
}
