package telemetry;

import Z1.i_2;

import a2.q_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryCallback implements i_2 {
   public final q_2 request;

   public TelemetryCallback(q_2 request) {
      this.request = request;
   }

   @Override
   public final void a(Object client, Object taskSource) {
      q_2 request = this.request;
      a2.c_2 connection = (TelemetryConnection)client;
      TaskCompletionSource completionSource = (TaskCompletionSource)taskSource;
      // Reading the static field makes sure TelemetryClient is initialized.
      int version = TelemetryClient.VERSION;
      ((TelemetryService)connection.D()).logTelemetry(request);
      // Completes the task with a null result only after logTelemetry returns; an exception from
      // the log call skips completion.
      completionSource.setResult((Object)null);
   }
}
