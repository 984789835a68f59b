package github.scarsz.discordsrv.dependencies.jda.api.entities;

import github.scarsz.discordsrv.dependencies.jda.api.requests.restaction.MessageAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Discord text channel in JDA: its posts, kept for tests and printed as they are sent.
 */
public class TextChannel {
    /** The channel's posts, oldest first. */
    public final List<Message> posts = new ArrayList<>();
    private final String name;

    public TextChannel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Returns the action that posts the text. */
    public MessageAction sendMessage(String text) {
        // Accepts any text; JDA throws IllegalArgumentException for empty text or text over the
        // message length limit.
        return new MessageAction(mentions -> post(new Message(text, null, mentions)));
    }

    /** Returns the action that posts the embed. */
    public MessageAction sendMessageEmbeds(MessageEmbed embed) {
        return new MessageAction(mentions -> post(new Message(null, embed, mentions)));
    }

    private void post(Message message) {
        posts.add(message);
        System.out.println("[Discord #" + name + "] " + (message.embed() == null ? message.content() : message.embed()));
    }
}
