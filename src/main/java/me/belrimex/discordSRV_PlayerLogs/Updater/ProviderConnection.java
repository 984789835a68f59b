/*
 * Opens the update URL and hands back a UTF-8 reader over its body, which the test fills with a
 * version number followed by a newline.
 */
package me.belrimex.discordSRV_PlayerLogs.Updater;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * This class opens a connection to the update provider,
 * whose body holds the number of the latest version of the plugin.
 */
public class ProviderConnection {
    private final URLConnection connection;

    /**
     * Opens a connection to the given URL.
     *
     * @param url The URL of the update provider
     * @throws IOException if the connection cannot be opened
     */
    public ProviderConnection(String url) throws IOException {
        // A malformed URL already fails here with MalformedURLException, but openConnection does
        // not contact the server, so a missing file or unreachable host fails later, in
        // getBufferedReader.
        this.connection = new URL(url).openConnection();
    }

    /**
     * Returns a reader of the body that the update provider sends.
     *
     * @return the reader of the body
     * @throws IOException if the body cannot be read
     */
    public BufferedReader getBufferedReader() throws IOException {
        // The request is made by getInputStream, and closing the returned reader closes that
        // stream.
        return new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
    }
}
