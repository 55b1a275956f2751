// Stand-in for Play services base's TelemetryData (not served): one telemetry record.
package a2;

public final class q_2 {
}
