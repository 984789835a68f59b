package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for Bukkit's static access point, for the stand-in server (standin.Server):
 * it hands out the running server's plugin manager.
 */
public final class Bukkit {
    /** The plugin manager of the running stand-in server, set by the host. */
    public static PluginManager pluginManager = new PluginManager();

    /** Returns the running server's plugin manager. */
    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
