/*
 * Records each join in Discord and sets up the player's log channels the first time they are
 * needed. It first sends an in-game notice to a player for whom Helper.isDeveloper returns true.
 * It then ensures a category whose lowercased name contains "player-logs" exists, creating one in
 * the first guild if not, and in every matching category creates missing "<name>-embeds" and
 * "<name>-plain" channels. The embeds channel receives a green embed with the player's connection
 * address and details. The plain channel receives a short green embed rather than a text line.
 */
package me.belrimex.discordSRV_PlayerLogs.Events;

import github.scarsz.discordsrv.dependencies.jda.api.EmbedBuilder;
import github.scarsz.discordsrv.dependencies.jda.api.entities.Category;
import github.scarsz.discordsrv.dependencies.jda.api.entities.TextChannel;
import github.scarsz.discordsrv.util.DiscordUtil;

import java.awt.Color;
import java.time.OffsetDateTime;

import me.belrimex.discordSRV_PlayerLogs.Util.Helper;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * This class is responsible for handling the PlayerJoinEvent.
 * It listens for this event and performs various actions based on whether
 * a category and text channels with a specific name exist. If they do not,
 * it creates them. It then sends a message to the text channels with the
 * player's name and status (joined server).
 */
public class PlayerJoin implements Listener {
    /**
     * This method is called when a PlayerJoinEvent is triggered.
     * It checks if a category with a specific name exists and if not, it creates it.
     * If a category exists, it checks for text channels with a specific name and if not, it creates them.
     * If the necessary text channels exist, it sends a message to them with the player's name and status (joined server).
     *
     * @param event The PlayerJoinEvent instance
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // The notice only goes to the joining player and does not change what is logged.
        if (Helper.isDeveloper(event.getPlayer())) {
            event.getPlayer().sendMessage("This server uses your plugin DiscordSRV-PlayerLogs");
        }

        boolean foundcategory = false;
        for (Category c : DiscordUtil.getJda().getCategories()) {
            if (c.getName().toLowerCase().contains("player-logs")) {
                foundcategory = true;
            }
        }

        if (!foundcategory) {
            // Created with complete(), so the call waits for Discord before the channel checks
            // below.
            DiscordUtil.getJda().getGuilds().get(0).createCategory("player-logs").complete();
        }

        // Channel names come from the account name, not the display name, so a changed nickname
        // does not lead to new channels.
        String playerName = event.getPlayer().getName();

        // Every matching category is processed in full, so two such categories each receive their
        // own channels and copies of the entry.
        for (Category c : DiscordUtil.getJda().getCategories()) {
            if (c.getName().toLowerCase().contains("player-logs")) {
                // Check if there are text channels with the target names
                boolean foundPlayerChannelEmbeds = false;
                boolean foundPlayerChannelPlain = false;
                for (TextChannel playerChannel : c.getTextChannels()) {
                    // Check if the text channel exists

                    if (playerChannel.getName().equalsIgnoreCase(playerName + "-embeds")) {
                        foundPlayerChannelEmbeds = true;
                    }

                    if (playerChannel.getName().equalsIgnoreCase(playerName + "-plain")) {
                        foundPlayerChannelPlain = true;
                    }

                }

                // If text channels with the target names don't exist, create them
                if (!foundPlayerChannelEmbeds) {
                    // Text channel doesn't exist, create it

                    c.createTextChannel(playerName + "-embeds").complete();

                }
                if (!foundPlayerChannelPlain) {
                    c.createTextChannel(playerName + "-plain").complete();
                }

                for (TextChannel playerChannel : c.getTextChannels()) {
                    // Send to the player's channels
                    if (playerChannel.getName().equalsIgnoreCase(playerName + "-embeds")) {
                        //green
                        EmbedBuilder embed = new EmbedBuilder();
                        embed.setTitle(playerName);
                        embed.setColor(Color.GREEN);
                        // getAddress returns an InetSocketAddress, so the text is its toString
                        // form with the port; when it is null the word "null" is printed.
                        embed.setDescription(("Joined IP-> " + event.getPlayer().getAddress()));
                        embed.addField("Alternative Names", event.getPlayer().getDisplayName() + " | " + event.getPlayer().getCustomName() + " | " + event.getPlayer().getPlayerListName(), false);
                        embed.addField("GameMode", event.getPlayer().getGameMode().name(), false);
                        // Read during the join event, so this is the position the player appears
                        // at on entering.
                        embed.addField("Location", event.getPlayer().getWorld().getName() + " X=" + event.getPlayer().getLocation().getX() + ", Y=" + event.getPlayer().getLocation().getY() + ", Z=" + event.getPlayer().getLocation().getZ(), false);
                        embed.addField("isOP", String.valueOf(event.getPlayer().isOp()), false);
                        embed.addField("UUID", event.getPlayer().getUniqueId().toString(), false);
                        embed.addField("Ping", String.valueOf(event.getPlayer().getPing()), false);
                        // Timestamp in ISO-8601 with offset, from the server clock.
                        embed.setFooter(OffsetDateTime.now().toString());
                        playerChannel.sendMessageEmbeds(embed.build()).queue();
                    }

                    // Unlike the chat and command logs, the plain channel gets a title-only embed
                    // here, e.g. "Steve joined the server", and no allowedMentions setting is
                    // applied.
                    if (playerChannel.getName().equalsIgnoreCase(playerName + "-plain")) {
                        EmbedBuilder embed = new EmbedBuilder();
                        embed.setTitle(playerName + " joined the server");
                        embed.setColor(Color.GREEN);
                        playerChannel.sendMessageEmbeds(embed.build()).queue();
                    }

                }

            }
        }
    }
}
