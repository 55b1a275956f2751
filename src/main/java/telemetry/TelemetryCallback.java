/*
 * Sends one telemetry record over a connected Play services client: it gets the bound
 * TelemetryService from the TelemetryConnection, calls logTelemetry with the record, and completes
 * the task with a null result. TelemetryClient.log wraps each record in one of these.
 */
package telemetry;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryCallback implements RemoteCall {
   public final TelemetryData request;

   public TelemetryCallback(TelemetryData request) {
      this.request = request;
   }

   @Override
   public final void accept(Object client, Object taskSource) {
      // Both casts assume the arguments are the connection built by TelemetryClientFactory and the
      // task's completion source.
      GmsClient connection = (TelemetryConnection)client;
      TaskCompletionSource completionSource = (TaskCompletionSource)taskSource;
      // Reading the static field makes sure TelemetryClient is initialized.
      int version = TelemetryClient.VERSION;
      ((TelemetryService)connection.getService()).logTelemetry(request);
      // The task completes only after logTelemetry returns without throwing.
      completionSource.setResult(null);
   }
}
