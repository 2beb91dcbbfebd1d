package com.cynevel.sdk.plugin;

/**
 * Common contract of the plugins PluginFactory builds.
 */
public interface IPlugin {
    /**
     * Lets a caller ask whether a method, given by name, is handled.
     */
    boolean isSupportMethod(String methodName);
}
