package github.scarsz.discordsrv.dependencies.jda.api.requests.restaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JDA's request that creates a channel or category: complete() waits until it is created;
 * queue() only sends it, and Discord answers later (the stand-in server carries it out after the console line).
 */
public class ChannelAction {
    /** The requests sent by queue() that Discord has not yet answered. */
    public static final List<Runnable> queued = new ArrayList<>();
    private final Runnable create;

    public ChannelAction(Runnable create) {
        this.create = create;
    }

    public void queue() {
        queued.add(create);
    }

    /**
     * Returns nothing; JDA's complete returns the created channel.
     */
    public void complete() {
        create.run();
    }
}
