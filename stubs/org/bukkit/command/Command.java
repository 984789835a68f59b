package org.bukkit.command;

/**
 * Stand-in for Bukkit's command: a command of the server, handed to its executor.
 */
public abstract class Command {
}
