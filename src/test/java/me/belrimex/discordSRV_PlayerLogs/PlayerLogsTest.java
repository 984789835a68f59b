package me.belrimex.discordSRV_PlayerLogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import github.scarsz.discordsrv.DiscordSRV;
import github.scarsz.discordsrv.api.events.DiscordReadyEvent;
import github.scarsz.discordsrv.dependencies.jda.api.Permission;
import github.scarsz.discordsrv.dependencies.jda.api.entities.Category;
import github.scarsz.discordsrv.dependencies.jda.api.entities.Message;
import github.scarsz.discordsrv.dependencies.jda.api.entities.MessageEmbed;
import github.scarsz.discordsrv.dependencies.jda.api.entities.TextChannel;

import java.awt.Color;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.Server;

/**
 * Tests of the plugin's jobs, run on the stand-in server that loads it through its plugin.yml.
 */
class PlayerLogsTest {
    /**
     * Kept in a field so the logger stays strongly referenced; java.util.logging holds loggers
     * weakly, and a collected logger would lose the handler.
     */
    private final Logger logger = Logger.getLogger("DiscordSRV-PlayerLogs");
    /**
     * Only message text is kept, in publish order, so assertions compare exact strings.
     */
    private final List<String> log = new ArrayList<>();
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    /**
     * JUnit gives each test a fresh folder, so config.yml and version.txt never carry over between
     * tests.
     */
    @TempDir
    Path folder;
    private Server server;

    /** Starts the server, with Discord member 111 and version 1 served by the update setting. */
    @BeforeEach
    void start() throws Exception {
        logger.addHandler(handler);
        // Globals.updateURL is static, so every Server started later in a test reads whatever
        // version.txt holds at that moment.
        Globals.updateURL = Files.writeString(folder.resolve("version.txt"), "1\n").toUri().toString();
        // Member 111 is the only Discord member, which is why whitelisting 111 succeeds and 999
        // gets "User not found.".
        server = new Server(folder.toFile(), "111");
    }

    @AfterEach
    void removeHandler() {
        // The logger outlives the test, so a handler left on it would keep filling an old list.
        logger.removeHandler(handler);
    }

    /**
     * Hands each string to the console in order, in forms such as "join Steve" or "Steve /spawn
     * now".
     */
    private void run(String... lines) throws Exception {
        for (String line : lines) {
            server.line(line);
        }
    }

    private Category logs() {
        // orElseThrow fails the test at once when the plugin has not created this category.
        return server.jda.getCategories().stream().filter(c -> c.getName().equals("player-logs")).findFirst().orElseThrow();
    }

    private List<Message> posts(String channel) {
        // Returns the stub channel's live list, so later posts appear in it.
        return logs().getTextChannels().stream().filter(c -> c.getName().equals(channel)).findFirst().orElseThrow().posts;
    }

    private MessageEmbed last(String channel) {
        List<Message> posts = posts(channel);
        // Assumes the newest post is an embed; a text post gives null.
        return posts.get(posts.size() - 1).embed();
    }

    private Object whitelistOnDisk() throws IOException {
        Map<String, Object> config = new Yaml().load(Files.readString(folder.resolve("DiscordSRV-PlayerLogs/config.yml")));
        return config.get("whitelist");
    }

    @Test
    void startCheckUpdateAndStop() throws Exception {
        assertTrue(Files.exists(folder.resolve("DiscordSRV-PlayerLogs/config.yml")));
        assertEquals(List.of("[DiscordSRV-PlayerLogs] Up to date", "[DiscordSRV-PlayerLogs] Discord is ready"), log);
        server.stop();
        // Stopping must unsubscribe the listener, so this extra ready event logs nothing and the
        // count stays 2.
        DiscordSRV.api.callEvent(new DiscordReadyEvent());
        assertEquals(2, log.size());

        log.clear();
        Files.writeString(folder.resolve("version.txt"), "2\n");
        new Server(folder.toFile());
        assertEquals(List.of("[DiscordSRV-PlayerLogs] New version available [1] -> [2]",
                "[DiscordSRV-PlayerLogs] Update at " + Globals.releaseURL, "[DiscordSRV-PlayerLogs] Discord is ready"), log);

        log.clear();
        // A non-numeric body, and then a missing file, must each end as a failed check, not a
        // failed start.
        Files.writeString(folder.resolve("version.txt"), "two\n");
        new Server(folder.toFile());
        Files.delete(folder.resolve("version.txt"));
        new Server(folder.toFile());
        String failed = "[DiscordSRV-PlayerLogs] Could not check for updates";
        // The pattern drops everything from the first ": " on, so the varying error text after the
        // message is ignored.
        assertEquals(List.of(failed, "[DiscordSRV-PlayerLogs] Discord is ready", failed, "[DiscordSRV-PlayerLogs] Discord is ready"),
                log.stream().map(line -> line.replaceAll(": .*", "")).toList());
    }

    @Test
    void chatCreatesChannelsOnceAndPostsBoth() throws Exception {
        Player steve = new Player("Steve");
        // Steve never joined through the console, so the first chat alone must create his
        // channels; "@everyone" tests mention suppression.
        Bukkit.getPluginManager().callEvent(new PlayerChatEvent(steve, "hello @everyone"));
        Bukkit.getPluginManager().callEvent(new PlayerChatEvent(steve, "again"));

        // The second message reuses the category and channels instead of making new ones.
        assertEquals(1, server.jda.getCategories().size());
        assertEquals(List.of("steve-embeds", "steve-plain"), logs().getTextChannels().stream().map(TextChannel::getName).toList());
        MessageEmbed embed = posts("steve-embeds").get(0).embed();
        assertEquals(Color.YELLOW, embed.color());
        assertEquals("Message -> hello @everyone", embed.description());
        // Field names and their order are both checked.
        assertEquals(List.of("Alternative Names", "GameMode", "Location", "isOP", "UUID", "Ping"),
                embed.fields().stream().map(MessageEmbed.Field::name).toList());
        Message plain = posts("steve-plain").get(0);
        assertEquals("Steve » hello @everyone", plain.content());
        // An empty set allows no mentions, so "@everyone" pings nobody; null would leave Discord's
        // default.
        assertEquals(Set.of(), plain.allowedMentions());
        assertEquals(2, posts("steve-plain").size());
    }

    @Test
    void commandIsLogged() throws Exception {
        run("join Steve", "Steve /spawn now");
        assertEquals(Color.RED, last("steve-embeds").color());
        assertEquals("Command -> /spawn now", last("steve-embeds").description());
        List<Message> plain = posts("steve-plain");
        assertEquals("Steve » /spawn now", plain.get(plain.size() - 1).content());
    }

    @Test
    void joinIsLoggedAndAuthorGreeted() throws Exception {
        run("join Belrimex", "join Steve");
        assertEquals("Joined IP-> " + server.player("Steve").getAddress(), last("steve-embeds").description());
        assertEquals(Color.GREEN, last("steve-embeds").color());
        assertEquals("Steve joined the server", last("steve-plain").title());
        assertEquals(Color.GREEN, last("steve-plain").color());
        // Only Belrimex gets the greeting; Steve's empty list shows it is not sent to every
        // joining player.
        assertEquals(List.of("This server uses your plugin DiscordSRV-PlayerLogs"), server.player("Belrimex").messages);
        assertEquals(List.of(), server.player("Steve").messages);
    }

    @Test
    void quitIsLogged() throws Exception {
        run("join Steve", "quit Steve");
        assertEquals(Color.RED, last("steve-embeds").color());
        // Only the prefix is checked, since the address follows it.
        assertTrue(last("steve-embeds").description().startsWith("Left IP-> "));
        assertEquals("Steve left the server", last("steve-plain").title());
        assertEquals(Color.RED, last("steve-plain").color());
    }

    @Test
    void logWhiteListLetsMemberSeeLogs() throws Exception {
        // op Steve is needed because a stub player has permissions only as an operator.
        run("join Steve", "op Steve", "Steve /logwhitelist 111");
        // EnumSet.allOf ties this to the Permission stub, so adding a constant there changes the
        // expected grant.
        assertEquals(Map.of("111", EnumSet.allOf(Permission.class)), logs().overrides);
        assertEquals(List.of("111 has been added to the whitelist."), server.player("Steve").messages);
        assertEquals(List.of("111"), whitelistOnDisk());
    }

    @Test
    void logWhiteListRefusals() throws Exception {
        run("join Alex", "Alex /logwhitelist 111");
        assertEquals(Map.of(), logs().overrides);
        assertEquals(List.of("You do not have permission to use this command."), server.player("Alex").messages);

        run("join Steve", "op Steve", "Steve /logwhitelist 111", "Steve /logwhitelist 111", "Steve /logwhitelist 999",
                "Steve /logwhitelist", "/logwhitelist 111");
        // A bare command gets the plugin's own usage line and then plugin.yml's usage, which
        // PluginCommand adds when the executor returns false; the console gets that usage after
        // its refusal.
        assertEquals(List.of("111 has been added to the whitelist.", "111 is already whitelisted.", "User not found.",
                "Usage: /logwhitelist <discordid>", "/logwhitelist <discordid>"), server.player("Steve").messages);
        assertEquals(List.of("This command can only be used by a player.", "/logwhitelist <discordid>"), server.console.messages);
        // Refused and repeated attempts leave only the id saved by the first success.
        assertEquals(List.of("111"), whitelistOnDisk());
    }
}
