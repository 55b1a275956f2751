package telemetry;

import Z1.h_2;

import a2.t_2;

import android.content.Context;
import android.os.Looper;

final class TelemetryClientFactory extends Y1.a_2.a_3 {
   @Override
   public final Y1.a_2.f_2 b(Context context, Looper looper, a2.d_2 settings, Object options, Z1.c_2 connectionCallbacks, h_2 connectionListener) {
      t_2 telemetryOptions = (t_2)options;
      return new TelemetryConnection(context, looper, settings, telemetryOptions, connectionCallbacks, connectionListener);
   }
}
