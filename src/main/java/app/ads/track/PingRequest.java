/*
 * Runs as a thread that builds a ping URL from a fixed base address, adds each map entry as a
 * query parameter, and hands the result to HttpPinger.
 */
package app.ads.track;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

final class PingRequest extends Thread {
    final Map params;

    PingRequest(AdClient client, Map map) {
        this.params = map;
    }

    @Override
    public final void run() {
        Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        for (String key : (Set<String>) this.params.keySet()) {
            // Keys and values are cast to String, so any other type throws ClassCastException
            // here.
            builder.appendQueryParameter(key, (String) this.params.get(key));
        }
        HttpPinger.ping(builder.build().toString());
    }
}
