package telemetry;

import a2.d_2;
import a2.t_2;

import android.content.Context;
import android.os.Looper;

/**
 * The client of the client telemetry API that TelemetryClientFactory builds; its service is a
 * TelemetryService.
 */
final class TelemetryConnection extends a2.c_2 implements Y1.a_2.f_2 {
   TelemetryConnection(Context context, Looper looper, d_2 settings, t_2 options, Z1.c_2 connectionCallbacks, Z1.h_2 connectionListener) {
   }

   @Override
   protected final Object createServiceInterface() {
      return new TelemetryService();
   }
}
