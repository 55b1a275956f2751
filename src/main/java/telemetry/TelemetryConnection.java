/*
 * Acts as the Play services client for the client telemetry API; the service object it returns is
 * a local TelemetryService that writes each record to the log.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * The client of the client telemetry API that TelemetryClientFactory builds; its service is a
 * TelemetryService.
 */
final class TelemetryConnection extends GmsClient implements Api.Client {
   /**
    * Keeps none of its arguments in fields.
    */
   TelemetryConnection(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionListener) {
   }

   @Override
   protected final Object createServiceInterface() {
      // Builds a fresh, stateless TelemetryService on each call.
      return new TelemetryService();
   }
}
