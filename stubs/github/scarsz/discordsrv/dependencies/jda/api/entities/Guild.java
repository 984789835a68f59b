package github.scarsz.discordsrv.dependencies.jda.api.entities;

import github.scarsz.discordsrv.dependencies.jda.api.requests.restaction.ChannelAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Discord guild (server) in JDA: its members and categories.
 */
public class Guild {
    private final Map<String, Member> members = new HashMap<>();
    private final List<Category> categories = new ArrayList<>();

    /** Makes a guild whose members have these ids. */
    public Guild(String... memberIds) {
        for (String id : memberIds) {
            members.put(id, new Member(id));
        }
    }

    /** Returns the member with that id, or null when there is none. */
    public Member getMemberById(String id) {
        // Any missing id gives null; JDA throws NumberFormatException for an id that is not a
        // number.
        return members.get(id);
    }

    /** Returns a new list of the guild's categories. */
    public List<Category> getCategories() {
        return List.copyOf(categories);
    }

    /** Returns the action that creates a category of that name. */
    public ChannelAction createCategory(String name) {
        return new ChannelAction(() -> {
            categories.add(new Category(name));
            System.out.println("[Discord] category " + name + " created");
        });
    }
}
