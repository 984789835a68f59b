package org.bukkit.command;

/**
 * Stand-in for Bukkit's command executor: what runs a plug-in's command.
 */
public interface CommandExecutor {
    /** Runs the command; false makes the server send the command's usage. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
