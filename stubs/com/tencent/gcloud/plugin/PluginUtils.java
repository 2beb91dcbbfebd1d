package com.tencent.gcloud.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Tencent GCloud's plugin loader, which loads a plugin's native library. There are
 * no native libraries here: the names asked for are kept in {@link #loaded}.
 */
public class PluginUtils {
    public static final List<String> loaded = Collections.synchronizedList(new ArrayList<>());

    public static void loadLibrary(String name) {
        loaded.add(name);
    }
}
