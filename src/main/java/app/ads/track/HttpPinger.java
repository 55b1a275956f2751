package app.ads.track;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one GET request to a URL and drops the answer; a failure is only logged.
 */
final class HttpPinger {
    static void ping(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Sends the request and waits only for the status; the body is never read. A reply
                // that is not valid HTTP gives -1, which is logged as non-success.
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    Log.w("HttpPinger", "Received non-success response code " + code + " from pinging URL: " + url);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            Log.w("HttpPinger", "Error while pinging URL: " + url, e);
        }
    }
}
