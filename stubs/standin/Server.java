package standin;

import github.scarsz.discordsrv.DiscordSRV;
import github.scarsz.discordsrv.api.ApiManager;
import github.scarsz.discordsrv.api.events.DiscordReadyEvent;
import github.scarsz.discordsrv.dependencies.jda.api.JDA;
import github.scarsz.discordsrv.dependencies.jda.api.entities.Guild;
import github.scarsz.discordsrv.dependencies.jda.api.requests.restaction.ChannelAction;
import github.scarsz.discordsrv.util.DiscordUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server with DiscordSRV, the host that can't be had here. It makes the Discord
 * stand-in (one guild whose members are the given ids) and DiscordSRV's API, loads the plug-in through its
 * plugin.yml as a server does, enables it, fires DiscordReadyEvent, and turns console lines into players' actions.
 */
public class Server {
    /** The Discord stand-in. */
    public final JDA jda;
    /** The loaded plug-in. */
    public final JavaPlugin plugin;
    /** The console, which prints the messages it is sent. */
    public final CommandSender console = new CommandSender("CONSOLE");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    /** Loads and enables the plug-in of plugin.yml, with its data folder under the plugins folder. */
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder, String... memberIds) throws Exception {
        jda = new JDA(new Guild(memberIds));
        DiscordUtil.jda = jda;
        DiscordSRV.api = new ApiManager();
        Bukkit.pluginManager = new PluginManager();
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        // Only usage is read here, so aliases, descriptions and permissions from plugin.yml are
        // ignored, unlike Bukkit.
        declared.forEach((name, settings) -> commands.put(name, new PluginCommand((String) settings.get("usage"))));
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name), commands);
        // An exception from onEnable escapes this constructor here, whereas Bukkit logs it and
        // disables the plug-in.
        plugin.onEnable();
        DiscordSRV.api.callEvent(new DiscordReadyEvent());
    }

    /** Returns the online player of that name, or null. */
    public Player player(String name) {
        return players.get(name);
    }

    /**
     * Carries out a console line: join NAME, quit NAME, chat NAME text, op NAME, NAME /command args,
     * or /command args from the console. Returns false for stop.
     */
    public boolean line(String line) throws Exception {
        String[] words = line.trim().split(" ", 3);
        Player player = players.get(words.length > 1 ? words[1] : "");
        PluginManager events = Bukkit.getPluginManager();
        if (words[0].equals("stop")) {
            return false;
        } else if (words[0].startsWith("/")) {
            command(console, line.trim());
        } else if (players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/")) {
            String commandLine = line.trim().substring(words[0].length()).trim();
            events.callEvent(new PlayerCommandPreprocessEvent(players.get(words[0]), commandLine));
            // The command always runs here, because this event cannot be cancelled, unlike
            // Bukkit's.
            command(players.get(words[0]), commandLine);
        } else if (words[0].equals("join") && words.length == 2) {
            players.put(words[1], new Player(words[1]));
            events.callEvent(new PlayerJoinEvent(players.get(words[1])));
        } else if (player != null && words[0].equals("quit")) {
            events.callEvent(new PlayerQuitEvent(players.remove(words[1])));
        } else if (player != null && words[0].equals("chat") && words.length == 3) {
            events.callEvent(new PlayerChatEvent(player, words[2]));
        } else if (player != null && words[0].equals("op")) {
            player.setOp(true);
        } else {
            System.out.println("Lines, for online players: join NAME | quit NAME | chat NAME text | op NAME"
                    + " | NAME /command args | /command args | stop");
        }
        // Channel actions queued while the line was carried out run here, in order, on this
        // thread, whereas JDA's queue() sends them asynchronously.
        ChannelAction.queued.forEach(Runnable::run);
        ChannelAction.queued.clear();
        return true;
    }

    /** Runs a command line ("/label args") of the sender as a server does. */
    private void command(CommandSender sender, String commandLine) {
        String[] words = commandLine.substring(1).split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Disables the plug-in. */
    public void stop() {
        plugin.onDisable();
    }

    /** Starts the server with the given Discord member ids and reads console lines until stop or end of input. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        Server server = new Server(new File("plugins"), args);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            try {
                if (!server.line(line)) {
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }
}
