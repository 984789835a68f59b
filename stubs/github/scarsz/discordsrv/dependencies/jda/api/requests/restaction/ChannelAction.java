package github.scarsz.discordsrv.dependencies.jda.api.requests.restaction;

/**
 * Stand-in for JDA's request that creates a channel or category: it is carried out on queue().
 */
public class ChannelAction {
    private final Runnable create;

    public ChannelAction(Runnable create) {
        this.create = create;
    }

    public void queue() {
        create.run();
    }
}
