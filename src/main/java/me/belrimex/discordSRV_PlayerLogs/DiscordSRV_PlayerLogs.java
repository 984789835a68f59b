/*
 * Plugin entry point that wires the feature set together at enable time. onEnable writes the
 * default config, then compares a number fetched from the update URL with the built-in version. It
 * only logs the outcome, so a failed check never stops startup. It then subscribes the DiscordSRV
 * listener, registers the four player listeners that post to Discord, and gives the whitelist
 * command this instance for config access. onDisable undoes only the DiscordSRV subscription.
 */
package me.belrimex.discordSRV_PlayerLogs;

import github.scarsz.discordsrv.DiscordSRV;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.logging.Logger;

import me.belrimex.discordSRV_PlayerLogs.Commands.LogWhiteList;
import me.belrimex.discordSRV_PlayerLogs.Events.PlayerChat;
import me.belrimex.discordSRV_PlayerLogs.Events.PlayerCommand;
import me.belrimex.discordSRV_PlayerLogs.Events.PlayerJoin;
import me.belrimex.discordSRV_PlayerLogs.Events.PlayerLeave;
import me.belrimex.discordSRV_PlayerLogs.Updater.ProviderConnection;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This class is the main class for the DiscordSRV-PlayerLogs plugin.
 * It handles the initialization and disabling of the plugin,
 * subscribes to DiscordSRV events, and registers various event listeners and commands.
 */
public final class DiscordSRV_PlayerLogs extends JavaPlugin implements Listener {
    /**
     * Listener for DiscordSRV events.
     *
     * @see DiscordSRVListener
     */
    private final DiscordSRVListener discordsrvListener = new DiscordSRVListener(this);

    /**
     * This method is called when the plugin is enabled.
     * It saves the default configuration, checks for a new version of the plugin,
     * subscribes to DiscordSRV events, registers various event listeners,
     * and sets the executor for the "logwhitelist" command.
     */
    @Override
    public void onEnable() {
        // saveDefaultConfig leaves an existing config.yml untouched, so operator edits survive
        // restarts.
        saveDefaultConfig();

        Logger logger = this.getLogger();

        // Only the first line is read, and it must be a bare integer. For example, "2" against
        // myversion 1 logs the new-version warning. A missing line gives null, which parseInt
        // rejects like any non-number.
        try (BufferedReader reader = new ProviderConnection(Globals.updateURL).getBufferedReader()) {
            int versionGot = Integer.parseInt(reader.readLine());
            if (versionGot > Globals.myversion) {
                logger.severe("[DiscordSRV-PlayerLogs] New version available [" + Globals.myversion + "] -> [" + versionGot + "]");
                logger.severe("[DiscordSRV-PlayerLogs] Update at " + Globals.releaseURL);
            }
            // A remote number below myversion matches neither check and logs nothing.
            if (versionGot == Globals.myversion) {
                logger.info("[DiscordSRV-PlayerLogs] Up to date");
            }
        } catch (IOException | NumberFormatException e) {
            logger.warning("[DiscordSRV-PlayerLogs] Could not check for updates: " + e);
        }
        DiscordSRV.api.subscribe(discordsrvListener);

        Bukkit.getPluginManager().registerEvents(new PlayerChat(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerCommand(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerLeave(), this);

        // logwhitelist must be declared in plugin.yml, otherwise getCommand returns null and this
        // line throws.
        this.getCommand("logwhitelist").setExecutor(new LogWhiteList(this)); // send this object to the command

    }

    /**
     * This method is called when the plugin is disabled.
     * It unsubscribes from DiscordSRV events.
     */
    @Override
    public void onDisable() {
        // Must be the same instance that was subscribed in onEnable.
        DiscordSRV.api.unsubscribe(discordsrvListener);
    }

    /**
     * This method returns the FileConfiguration object for the plugin's configuration file.
     *
     * @return the FileConfiguration object
     */
    public FileConfiguration getPluginConfig() {
        return this.getConfig();
    }
}
