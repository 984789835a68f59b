/*
 * Logs one line through the plugin's logger when DiscordSRV reports that it has connected to
 * Discord; the plugin reference is used only to reach that logger.
 */
package me.belrimex.discordSRV_PlayerLogs;

import github.scarsz.discordsrv.api.Subscribe;
import github.scarsz.discordsrv.api.events.DiscordReadyEvent;

/**
 * This class listens for DiscordSRV API events on behalf of the DiscordSRV-PlayerLogs plugin.
 * The plugin subscribes it when enabled and unsubscribes it when disabled.
 */
public class DiscordSRVListener {
    private final DiscordSRV_PlayerLogs plugin;

    public DiscordSRVListener(DiscordSRV_PlayerLogs plugin) {
        this.plugin = plugin;
    }

    /**
     * This method is called when DiscordSRV has connected to Discord.
     * It logs that Discord is ready.
     *
     * @param event The DiscordReadyEvent instance
     */
    @Subscribe
    public void discordReadyEvent(DiscordReadyEvent event) {
        // The test matches this exact text, prefix included, and expects it only while the
        // listener is subscribed.
        plugin.getLogger().info("[DiscordSRV-PlayerLogs] Discord is ready");
    }
}
