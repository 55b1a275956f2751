// Stand-in for Play services base's ConnectionCallbacks; nothing calls it here.
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
