package org.bukkit.event;

/**
 * Stand-in for Bukkit's listener: an object whose @EventHandler methods receive events.
 */
public interface Listener {
}
