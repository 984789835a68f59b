package github.scarsz.discordsrv.dependencies.jda.api;

/**
 * Stand-in for JDA's Discord permissions: those that the plug-in grants.
 */
public enum Permission {
    /**
     * JDA defines many more constants.
     */
    VIEW_CHANNEL, MESSAGE_HISTORY, MESSAGE_MANAGE, MESSAGE_READ, MESSAGE_WRITE
}
