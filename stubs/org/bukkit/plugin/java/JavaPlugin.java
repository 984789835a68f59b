package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's JavaPlugin, the base of a plug-in's main class: the stand-in server (standin.Server)
 * gives it its name, data folder and the commands of its plugin.yml; its config.yml is kept in the data folder.
 */
public abstract class JavaPlugin {
    private String name;
    private File configFile;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    /** Called by the host before onEnable: the plug-in's name, data folder and declared commands. */
    public void init(String name, File dataFolder, Map<String, PluginCommand> commands) {
        this.name = name;
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** Returns the logger named after the plug-in. */
    public Logger getLogger() {
        // Unlike Bukkit's PluginLogger, no plug-in name prefix is added to messages.
        return Logger.getLogger(name);
    }

    /** Returns the command of that name that plugin.yml declares, or null. */
    public PluginCommand getCommand(String name) {
        // Exact-case lookup here, whereas Bukkit lowercases the name first.
        return commands.get(name);
    }

    /** Copies config.yml from the plug-in's resources into its data folder, where it is not there yet. */
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
                configFile.getParentFile().mkdirs();
                Files.copy(defaults, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Returns the configuration, read from config.yml in the data folder the first time. */
    public FileConfiguration getConfig() {
        try {
            if (config == null) {
                config = new FileConfiguration(configFile);
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the configuration back to config.yml. */
    public void saveConfig() {
        try {
            // A failed save throws here, whereas Bukkit logs the error.
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
