// Stand-in for Play services base's TelemetryLoggingOptions (not served); nothing reads it here.
package a2;

public final class t_2 {
}
