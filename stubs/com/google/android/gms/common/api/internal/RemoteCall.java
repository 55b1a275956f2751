// Stand-in for Play services base's RemoteCall: the work of a call on a client.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
