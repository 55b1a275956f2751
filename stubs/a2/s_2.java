// Stand-in for Play services base's TelemetryLoggingClient (not served): b logs a record.
package a2;

import com.google.android.gms.tasks.Task;

public interface s_2 {
    Task b(q_2 data);
}
