package a2;

/** Stand-in for Play services base's TelemetryLoggingOptions (not served); nothing reads it here. */
public final class t_2 {
}
