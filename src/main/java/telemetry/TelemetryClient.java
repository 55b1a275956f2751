/*
 * Play services client for logging telemetry. A static API named ClientTelemetry.API is registered
 * with TelemetryClientFactory as its connection builder, and log wraps each record in a
 * TelemetryCallback sent as a best-effort write.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi implements TelemetryLoggingClient {
   private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
   private static final Api.AbstractClientBuilder CLIENT_BUILDER;
   private static final Api API;
   public static final int VERSION;

   static {
      // TelemetryCallback reads this field, so the static setup below runs before any record is
      // sent.
      VERSION = 0;
      CLIENT_BUILDER = new TelemetryClientFactory();
      API = new Api("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
   }

   public TelemetryClient(Context context, TelemetryLoggingOptions options) {
      super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
   }

   @Override
   public final Task log(TelemetryData request) {
      TaskApiCall.Builder builder = TaskApiCall.builder();
      // Missing features are not resolved automatically for this call.
      builder.setFeatures(k2.d_2.a);
      builder.setAutoResolveMissingFeatures(false);
      builder.run(new TelemetryCallback(request));
      // The returned task is the one TelemetryCallback completes once the record has been handed
      // to the service.
      return this.doBestEffortWrite(builder.build());
   }
}
