package a2;

/** Stand-in for Play services base's TelemetryData (not served): one telemetry record. */
public final class q_2 {
}
