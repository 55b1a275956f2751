package app.ads.track;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * Client of the advertising id service, bound through a service connection. A TimeoutWatcher
 * that sees it left waiting too long makes it let go of the service.
 */
final class AdClient {
    private final Context context;
    private ServiceConnection connection;

    AdClient(Context context, ServiceConnection connection) {
        this.context = context;
        this.connection = connection;
    }

    // Unbinds from the service once; a later call finds nothing left to unbind.
    synchronized void handleTimeout() {
        if (connection != null) {
            context.unbindService(connection);
            // Clearing the field turns a repeat call into a no-op instead of a second
            // unbindService, which Android rejects for a connection that is no longer bound.
            connection = null;
        }
    }
}
