package telemetry;

import a2.q_2;
import a2.s_2;
import a2.t_2;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends Y1.d_2 implements s_2 {
   private static final Y1.a_2.g_2 CLIENT_KEY = new Y1.a_2.g_2();
   private static final Y1.a_2.a_3 CLIENT_BUILDER;
   private static final Y1.a_2 API;
   public static final int VERSION;

   static {
      VERSION = 0;
      CLIENT_BUILDER = new TelemetryClientFactory();
      API = new Y1.a_2("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
   }

   public TelemetryClient(Context context, t_2 options) {
      super(context, API, options, Y1.d_2.a_2.c);
   }

   @Override
   public final Task b(q_2 request) {
      com.google.android.gms.common.api.internal.c_2.a_2 builder = com.google.android.gms.common.api.internal.c_2.a();
      builder.d(k2.d_2.a);
      builder.c(false);
      builder.b(new TelemetryCallback(request));
      return this.d(builder.a());
   }
}
