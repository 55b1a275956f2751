// Stand-in for Play services base's ClientSettings; nothing reads it here.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
