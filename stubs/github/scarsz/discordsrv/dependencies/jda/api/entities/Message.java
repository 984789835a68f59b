package github.scarsz.discordsrv.dependencies.jda.api.entities;

import java.util.Collection;

/**
 * Stand-in for a JDA message: a post in a text channel, its text or embed, and the mentions that it
 * allows (null: Discord's default).
 */
public record Message(String content, MessageEmbed embed, Collection<MentionType> allowedMentions) {
    /** Stand-in for the kinds of mention that a message may allow: the plug-in allows none, so none is named. */
    public enum MentionType {
    }
}
