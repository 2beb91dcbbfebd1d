package com.cynevel.sdk.plugin;

import android.content.Context;

import com.cynevel.sdk.utils.SDKTools;
import com.cynevel.sdk.utils.SGDebug;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds the plugins named in the plugin config (assets/sg_plugin_config.json): "plugins" maps a
 * plugin type (101 user, 201 pay, 601 ads ...) to a class, "applications" lists the application
 * listeners. The classes are loaded by name and need a public no-arg constructor.
 */
public class PluginFactory {
    private static final String CONFIG_FILE = "sg_plugin_config.json";

    private static PluginFactory instance;
    /**
     * Plugin type to class name, filled only by loadPluginConfig; initPlugin finds nothing before
     * that.
     */
    private Map<Integer, String> mPluginMap = new HashMap<>();

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * The names in file order; empty when the file or the "applications" array is missing.
     */
    public List<String> loadApplicationConfig(Context pContext) {
        List<String> listeners = new ArrayList<>();
        JSONArray names = loadConfig(pContext).optJSONArray("applications");
        for (int i = 0; names != null && i < names.length(); i++) {
            listeners.add(names.optString(i));
        }
        return listeners;
    }

    public void loadPluginConfig(Context pContext) {
        // Cleared first, so a reload drops types no longer in the file.
        mPluginMap.clear();
        JSONObject plugins = loadConfig(pContext).optJSONObject("plugins");
        if (plugins != null) {
            for (Iterator<String> types = plugins.keys(); types.hasNext(); ) {
                String type = types.next();
                // A key that is not a whole number throws NumberFormatException and stops the
                // load, keeping the types read before it.
                mPluginMap.put(Integer.valueOf(type), plugins.optString(type));
            }
        }
    }

    /**
     * A new instance of the class configured for the type, or null when none is configured or it
     * cannot be built.
     */
    public Object initPlugin(int type) {
        String className = mPluginMap.get(type);
        if (className == null) {
            SGDebug.d(this, "no plugin for type " + type);
            return null;
        }
        try {
            // A new instance on every call, none cached; a missing class or constructor failure
            // gives null.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            SGDebug.print_w(this, "plugin " + type + " not loaded: " + e);
            return null;
        }
    }

    /**
     * Read from assets on every call; an unreadable or malformed file gives an empty object, so
     * callers see no entries.
     */
    private JSONObject loadConfig(Context pContext) {
        try {
            return new JSONObject(SDKTools.readAssets(pContext, CONFIG_FILE));
        } catch (Exception e) {
            SGDebug.print_e(this, "plugin config not read: " + e);
            return new JSONObject();
        }
    }
}
