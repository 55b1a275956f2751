/*
 * Builds the connection for the telemetry API. Play services calls buildClient when a
 * TelemetryClient connects, and the options are cast and passed, with the looper, settings and
 * callbacks, to a new TelemetryConnection.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

final class TelemetryClientFactory extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionListener) {
      // Fails with ClassCastException if options of another type are supplied.
      TelemetryLoggingOptions telemetryOptions = (TelemetryLoggingOptions)options;
      return new TelemetryConnection(context, looper, settings, telemetryOptions, connectionCallbacks, connectionListener);
   }
}
