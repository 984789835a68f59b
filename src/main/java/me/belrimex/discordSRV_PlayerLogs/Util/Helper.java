/*
 * Static checks for commands: one reports whether a player holds a permission and tells a refused
 * player why, the other compares the player's name with one fixed name.
 */
package me.belrimex.discordSRV_PlayerLogs.Util;

import org.bukkit.entity.Player;

/**
 * This class holds helper methods used by the commands and events of the DiscordSRV-PlayerLogs plugin.
 */
public class Helper {
    /**
     * Checks whether the player has a permission, and tells the player when they lack it.
     *
     * @param player     The player to check
     * @param permission The name of the permission
     * @return True if the player has the permission, false otherwise.
     */
    public static boolean AllowPermission(Player player, String permission) {
        if (player.hasPermission(permission)) {
            return true;
        }
        // The refusal text is sent here, so a caller only needs to stop on false.
        player.sendMessage("You do not have permission to use this command.");
        return false;
    }

    /**
     * Checks whether the player is the author of the plugin.
     *
     * @param player The player to check
     * @return True if the player is the plugin's author, false otherwise.
     */
    public static boolean isDeveloper(Player player) {
        // equalsIgnoreCase lets any capitalisation of the name match.
        return player.getName().equalsIgnoreCase("belrimex");
    }
}
