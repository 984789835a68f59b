package github.scarsz.discordsrv.dependencies.jda.api.requests.restaction;

import github.scarsz.discordsrv.dependencies.jda.api.Permission;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Stand-in for JDA's request that creates a member's permission override: it is created, with the
 * permissions it allows, on queue().
 */
public class PermissionOverrideAction {
    private final Consumer<Set<Permission>> create;
    private final Set<Permission> allow = EnumSet.noneOf(Permission.class);

    public PermissionOverrideAction(Consumer<Set<Permission>> create) {
        this.create = create;
    }

    public PermissionOverrideAction setAllow(Permission... permissions) {
        // Adds to earlier calls; JDA's setAllow replaces the allowed permissions.
        allow.addAll(List.of(permissions));
        return this;
    }

    public void queue() {
        create.accept(allow);
    }
}
