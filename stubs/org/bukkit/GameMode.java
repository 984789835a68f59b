package org.bukkit;

/**
 * Stand-in for Bukkit's game modes: the one that stand-in players have.
 */
public enum GameMode {
    /**
     * Bukkit defines more modes.
     */
    SURVIVAL
}
