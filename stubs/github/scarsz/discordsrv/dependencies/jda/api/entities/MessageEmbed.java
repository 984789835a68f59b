package github.scarsz.discordsrv.dependencies.jda.api.entities;

import java.awt.Color;
import java.util.List;

/**
 * Stand-in for JDA's message embed: what EmbedBuilder built, shown as a person sees it in Discord.
 */
public record MessageEmbed(String title, Color color, String description, List<Field> fields, String footer) {
    /** A field of an embed. */
    public record Field(String name, String value, boolean inline) {
    }

    /** Returns the embed as its title, colour, description, fields and footer, one a line. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("embed \"" + title + "\"");
        if (color != null) {
            text.append(String.format(" colour #%06X", color.getRGB() & 0xFFFFFF));
        }
        if (description != null) {
            text.append("\n    ").append(description);
        }
        fields.forEach(field -> text.append("\n    ").append(field.name()).append(": ").append(field.value()));
        if (footer != null) {
            text.append("\n    ").append(footer);
        }
        return text.toString();
    }
}
