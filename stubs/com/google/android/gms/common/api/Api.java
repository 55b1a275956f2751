// Stand-in for Play services base's Api: an API with the builder of its client (see README for why
// Play services base is not used itself).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api {
    final AbstractClientBuilder builder;

    /**
     * Name and key are dropped here; the real Api keeps them.
     */
    public Api(String name, AbstractClientBuilder builder, ClientKey key) {
        this.builder = builder;
    }

    public static final class ClientKey {
    }

    /** A client of a Play services API. */
    public interface Client {
    }

    /** Builds the API's client. */
    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionListener);
    }
}
