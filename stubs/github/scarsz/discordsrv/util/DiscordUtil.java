package github.scarsz.discordsrv.util;

import github.scarsz.discordsrv.dependencies.jda.api.JDA;

/**
 * Stand-in for DiscordSRV's Discord helpers: the JDA stand-in that the stand-in server made.
 */
public class DiscordUtil {
    /** The connection to Discord, set by the host. */
    public static JDA jda;

    public static JDA getJda() {
        return jda;
    }
}
