package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for a Bukkit player, made by the stand-in server (standin.Server) when the player joins:
 * in survival mode at a fixed spot of the world "world", on this machine, with the offline-mode UUID.
 * An operator has every permission, as plugin.yml's permissions default to op.
 */
public class Player extends CommandSender {
    private boolean op;

    public Player(String name) {
        super(name);
    }

    public String getDisplayName() {
        return getName();
    }

    /** Returns null: no custom name is set. */
    public String getCustomName() {
        return null;
    }

    public String getPlayerListName() {
        return getName();
    }

    public GameMode getGameMode() {
        return GameMode.SURVIVAL;
    }

    public World getWorld() {
        return new World("world");
    }

    public Location getLocation() {
        return new Location(0.5, 64, 0.5);
    }

    public boolean isOp() {
        return op;
    }

    /** Makes the player an operator, or not. */
    public void setOp(boolean op) {
        this.op = op;
    }

    /** Returns the UUID that an offline-mode server gives the name. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public int getPing() {
        return 0;
    }

    /** Returns the player's address: a port of this machine. */
    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 50000);
    }

    /** Returns true for an operator. */
    public boolean hasPermission(String permission) {
        // Ignores the permission asked; Bukkit also grants permissions set for the player and
        // those whose default is true for everyone.
        return op;
    }
}
