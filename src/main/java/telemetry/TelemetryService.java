package telemetry;

import a2.q_2;

import android.util.Log;

/**
 * The client telemetry service: each telemetry record it is given goes to the log.
 */
final class TelemetryService {
   public final void logTelemetry(q_2 data) {
      Log.i("ClientTelemetry", "telemetry: " + data);
   }
}
