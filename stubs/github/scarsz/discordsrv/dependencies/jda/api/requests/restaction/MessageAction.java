package github.scarsz.discordsrv.dependencies.jda.api.requests.restaction;

import github.scarsz.discordsrv.dependencies.jda.api.entities.Message;

import java.util.Collection;
import java.util.function.Consumer;

/**
 * Stand-in for JDA's request that posts a message: it is posted, with the mentions it allows, on queue().
 */
public class MessageAction {
    private final Consumer<Collection<Message.MentionType>> send;
    private Collection<Message.MentionType> allowedMentions;

    public MessageAction(Consumer<Collection<Message.MentionType>> send) {
        this.send = send;
    }

    public MessageAction allowedMentions(Collection<Message.MentionType> allowedMentions) {
        this.allowedMentions = allowedMentions;
        return this;
    }

    public void queue() {
        // Posts at once; JDA's queue sends asynchronously and returns before Discord answers.
        send.accept(allowedMentions);
    }
}
