package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's player join event, fired by the stand-in server.
 */
public class PlayerJoinEvent extends PlayerEvent {
    /**
     * No join message here, unlike Bukkit's.
     */
    public PlayerJoinEvent(Player player) {
        super(player);
    }
}
