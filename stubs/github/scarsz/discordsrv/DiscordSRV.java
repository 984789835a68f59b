package github.scarsz.discordsrv;

import github.scarsz.discordsrv.api.ApiManager;

/**
 * Stand-in for the DiscordSRV plug-in: its API, which the stand-in server (standin.Server) makes anew for each start.
 */
public class DiscordSRV {
    /** DiscordSRV's API, through which plug-ins subscribe to its events. */
    public static ApiManager api = new ApiManager();
}
