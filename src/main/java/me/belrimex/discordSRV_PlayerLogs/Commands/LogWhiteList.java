/*
 * Gives a Discord member access to the log categories and records their ID in the config. The
 * single argument is looked up in the first guild the bot is in. Every category whose lowercased
 * name contains "player-logs" then gets a member permission override allowing view, read, write,
 * history and message management. The ID is stored once in the "whitelist" list and saved through
 * the plugin passed to the constructor.
 */
package me.belrimex.discordSRV_PlayerLogs.Commands;

import github.scarsz.discordsrv.dependencies.jda.api.Permission;
import github.scarsz.discordsrv.dependencies.jda.api.entities.Category;
import github.scarsz.discordsrv.dependencies.jda.api.entities.Member;
import github.scarsz.discordsrv.dependencies.jda.api.requests.restaction.PermissionOverrideAction;
import github.scarsz.discordsrv.util.DiscordUtil;

import java.util.List;

import me.belrimex.discordSRV_PlayerLogs.DiscordSRV_PlayerLogs;
import me.belrimex.discordSRV_PlayerLogs.Util.Helper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * The LogWhiteList class is responsible for handling the "logwhitelist" command.
 * This command is used to add a user to the Discord channel whitelist.
 * The user must have the "logwhitelist" permission to use this command.
 * The command can only be used by a player.
 */
public class LogWhiteList implements CommandExecutor {
    /**
     * Source of the shared config and of saveConfig.
     */
    private final DiscordSRV_PlayerLogs plugin;

    public LogWhiteList(DiscordSRV_PlayerLogs plugin) {
        this.plugin = plugin;
    }

    /**
     * Handles the "logwhitelist" command.
     * Adds a user to the Discord channel whitelist.
     * The user must have the "logwhitelist" permission to use this command.
     * The command can only be used by a player.
     *
     * @param sender  The sender of the command.
     * @param command The command that was executed.
     * @param label   The alias used to execute the command.
     * @param args    The arguments passed to the command.
     * @return True if the command was successful, false otherwise.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player player) {
            // Returning true when the check fails stops Bukkit from also printing the command's
            // usage text.
            if (!Helper.AllowPermission(player, "logwhitelist")) {
                return true;
            }

            if (args.length != 1) {
                player.sendMessage("Usage: /logwhitelist <discordid>");
                return false;
            }

            String targetId = args[0];

            try {
                // Only the first guild in JDA's list is searched. Exceptions thrown here reach the
                // outer catch and are reported as "User not found."; one example is
                // IndexOutOfBoundsException when the bot is in no guild.
                Member member = DiscordUtil.getJda().getGuilds().get(0).getMemberById(targetId);
                if (member != null) {

                    FileConfiguration config = plugin.getPluginConfig();
                    // getStringList returns an empty list when the key is missing, so the first ID
                    // starts a fresh list.
                    List<String> whitelist = config.getStringList("whitelist");

                    // Every matching category is handled, so the member gains access to each one
                    // and the player gets one confirmation per category.
                    for (Category c : DiscordUtil.getJda().getCategories()) {
                        if (c.getName().toLowerCase().contains("player-logs")) {
                            try {
                                PermissionOverrideAction overrideAction = c.createPermissionOverride(member);
                                overrideAction.setAllow(Permission.VIEW_CHANNEL, Permission.MESSAGE_HISTORY, Permission.MESSAGE_MANAGE, Permission.MESSAGE_READ, Permission.MESSAGE_WRITE);
                                // queue() sends the request without waiting. Only exceptions
                                // thrown while building or queuing it reach the catch below, not a
                                // later rejection from Discord.
                                overrideAction.queue();
                                player.sendMessage(targetId + " has been added to the whitelist.");
                                // The contains check keeps each ID in the list once even when the
                                // command is repeated.
                                if (!whitelist.contains(member.getId())) {
                                    whitelist.add(member.getId());
                                }
                                config.set("whitelist", whitelist);
                                plugin.saveConfig();

                            } catch (Exception e) {
                                player.sendMessage(targetId + " is already whitelisted.");
                                config.set("whitelist", whitelist);
                                plugin.saveConfig();
                            }
                        }
                    }

                    // Saved once more after the loop, so the config is written even when no
                    // category matched. In that case the list is unchanged and no message is sent.
                    config.set("whitelist", whitelist);
                    plugin.saveConfig();
                } else {
                    player.sendMessage("User not found.");
                    return true;
                }
            } catch (Exception e) {
                player.sendMessage("User not found.");
                return false;
            }
            return true;
        }

        sender.sendMessage("This command can only be used by a player.");
        return false;
    }
}
