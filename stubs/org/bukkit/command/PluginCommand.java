package org.bukkit.command;

/**
 * Stand-in for Bukkit's plug-in command: a command that plugin.yml declares, run by the executor
 * that the plug-in sets.
 */
public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    /** Sets what runs the command. */
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the command as the server does: where the executor returns false, the sender gets the usage. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Bukkit first checks the command's permission and wraps executor exceptions in
        // CommandException.
        if (!executor.onCommand(sender, this, label, args) && usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
