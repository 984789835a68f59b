package github.scarsz.discordsrv.dependencies.jda.api;

import github.scarsz.discordsrv.dependencies.jda.api.entities.MessageEmbed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JDA's embed builder: it gathers the parts of an embed and builds it.
 */
public class EmbedBuilder {
    private final List<MessageEmbed.Field> fields = new ArrayList<>();
    private String title;
    private Color color;
    private String description;
    private String footer;

    public EmbedBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public EmbedBuilder setColor(Color color) {
        this.color = color;
        return this;
    }

    public EmbedBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public EmbedBuilder addField(String name, String value, boolean inline) {
        fields.add(new MessageEmbed.Field(name, value, inline));
        return this;
    }

    public EmbedBuilder setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    /**
     * Builds even an empty embed and checks no lengths; JDA's build throws IllegalStateException
     * for an empty embed.
     */
    public MessageEmbed build() {
        return new MessageEmbed(title, color, description, List.copyOf(fields), footer);
    }
}
