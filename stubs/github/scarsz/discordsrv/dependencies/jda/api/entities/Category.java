package github.scarsz.discordsrv.dependencies.jda.api.entities;

import github.scarsz.discordsrv.dependencies.jda.api.Permission;
import github.scarsz.discordsrv.dependencies.jda.api.requests.restaction.ChannelAction;
import github.scarsz.discordsrv.dependencies.jda.api.requests.restaction.PermissionOverrideAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a Discord category in JDA: its text channels, and the permissions it allows each member
 * that has an override.
 */
public class Category {
    /** The permissions allowed to each member id that has an override. */
    public final Map<String, Set<Permission>> overrides = new LinkedHashMap<>();
    private final List<TextChannel> channels = new ArrayList<>();
    private final String name;

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Returns a new list of the category's text channels. */
    public List<TextChannel> getTextChannels() {
        return List.copyOf(channels);
    }

    /** Returns the action that creates a text channel; Discord lowercases its name. */
    public ChannelAction createTextChannel(String name) {
        return new ChannelAction(() -> {
            // Only lowercases; Discord also turns spaces in text channel names into hyphens.
            channels.add(new TextChannel(name.toLowerCase()));
            System.out.println("[Discord] #" + name.toLowerCase() + " created in " + this.name);
        });
    }

    /** Returns the action that creates the member's override; throws IllegalStateException when there is one. */
    public PermissionOverrideAction createPermissionOverride(Member member) {
        if (overrides.containsKey(member.getId())) {
            throw new IllegalStateException("member " + member.getId() + " already has an override on " + name);
        }
        return new PermissionOverrideAction(allow -> {
            overrides.put(member.getId(), allow);
            System.out.println("[Discord] " + name + ": member " + member.getId() + " allowed "
                    + String.join(", ", allow.stream().map(Permission::name).toList()));
        });
    }
}
