package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's player command event: the whole command line a player typed, before it runs; fired by the stand-in server.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent {
    private final String message;

    public PlayerCommandPreprocessEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    /**
     * Fixed here, whereas Bukkit's event is cancellable and its message settable.
     */
    public String getMessage() {
        return message;
    }
}
