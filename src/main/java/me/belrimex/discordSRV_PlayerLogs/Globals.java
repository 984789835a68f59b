/*
 * Static values read by the startup update check: where to fetch the latest version number, where
 * to send operators, and the built-in version compared against it.
 */
package me.belrimex.discordSRV_PlayerLogs;

/**
 * This class contains global variables used in the DiscordSRV-PlayerLogs plugin.
 * These variables include the update URL, release URL, and the plugin's version.
 */
public class Globals {
    /**
     * A playerlogs.updateURL system property replaces this default.
     */
    public static String updateURL = System.getProperty("playerlogs.updateURL", "https://git.updates.example/maintainer/DiscordSRV-PlayerLogs/raw/branch/main/version.txt");
    public static String releaseURL = "https://git.updates.example/maintainer/DiscordSRV-PlayerLogs/releases";

    /**
     * The version of the plugin.
     */
    public static int myversion = 1;
}
