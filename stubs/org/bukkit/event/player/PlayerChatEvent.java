package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's player chat event: a player's chat message; fired by the stand-in server.
 */
public class PlayerChatEvent extends PlayerEvent {
    private final String message;

    public PlayerChatEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    /**
     * No setMessage or cancelling here, unlike Bukkit's.
     */
    public String getMessage() {
        return message;
    }
}
