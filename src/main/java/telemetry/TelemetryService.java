package telemetry;

import android.util.Log;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * The client telemetry service: each telemetry record it is given goes to the log.
 */
final class TelemetryService {
   public final void logTelemetry(TelemetryData data) {
      // String concatenation turns a null record into the text null.
      Log.i("ClientTelemetry", "telemetry: " + data);
   }
}
