package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's player quit event, fired by the stand-in server.
 */
public class PlayerQuitEvent extends PlayerEvent {
    /**
     * No quit message here, unlike Bukkit's.
     */
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
