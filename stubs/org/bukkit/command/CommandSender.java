package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bukkit's command sender (the console, or a player): it prints each message
 * it is sent as "[to NAME] text" and keeps it for tests.
 */
public class CommandSender {
    /** The messages this sender was sent, oldest first. */
    public final List<String> messages = new ArrayList<>();
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    /** Returns the sender's name. */
    public String getName() {
        return name;
    }

    /** Sends the sender a message. */
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }
}
