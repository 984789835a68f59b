package github.scarsz.discordsrv.api.events;

/**
 * Stand-in for DiscordSRV's event that it has connected to Discord, fired by the stand-in server after the plug-ins are enabled.
 */
public class DiscordReadyEvent {
}
