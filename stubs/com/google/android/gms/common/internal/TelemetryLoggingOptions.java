// Stand-in for Play services base's TelemetryLoggingOptions; nothing reads it here.
package com.google.android.gms.common.internal;

public final class TelemetryLoggingOptions {
}
