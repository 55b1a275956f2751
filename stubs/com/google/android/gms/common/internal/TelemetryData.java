// Stand-in for Play services base's TelemetryData: one telemetry record.
package com.google.android.gms.common.internal;

public final class TelemetryData {
}
