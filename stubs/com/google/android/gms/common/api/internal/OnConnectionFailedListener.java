// Stand-in for Play services base's OnConnectionFailedListener; nothing calls it here.
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
