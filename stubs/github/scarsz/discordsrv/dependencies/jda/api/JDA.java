package github.scarsz.discordsrv.dependencies.jda.api;

import github.scarsz.discordsrv.dependencies.jda.api.entities.Category;
import github.scarsz.discordsrv.dependencies.jda.api.entities.Guild;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JDA 4, as DiscordSRV ships it, with Discord itself: the guilds that the stand-in server
 * (standin.Server) made, which hold their categories, channels, members and posts here.
 */
public class JDA {
    private final List<Guild> guilds;

    /**
     * JDA is an interface fed by Discord; this stub fixes its guilds at construction.
     */
    public JDA(Guild... guilds) {
        this.guilds = List.of(guilds);
    }

    public List<Guild> getGuilds() {
        return guilds;
    }

    /** Returns a new list of the categories of all guilds. */
    public List<Category> getCategories() {
        List<Category> categories = new ArrayList<>();
        guilds.forEach(guild -> categories.addAll(guild.getCategories()));
        return categories;
    }
}
