// Stand-in for Play services base's TaskApiCall (not served): a call that hands a client and a task
// source to the remote call it was built with.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import Z1.i_2;

public final class c_2 {
    private final i_2 remoteCall;

    private c_2(i_2 remoteCall) {
        this.remoteCall = remoteCall;
    }

    /** builder. */
    public static a_2 a() {
        return new a_2();
    }

    /** Runs the call; GoogleApi's stand-in (Y1.d_2) does. */
    public void doExecute(Object client, TaskCompletionSource source) {
        remoteCall.a(client, source);
    }

    /** Stand-in for TaskApiCall.Builder: b run, c setAutoResolveMissingFeatures, d setFeatures, a build. */
    public static final class a_2 {
        private i_2 remoteCall;

        public void b(i_2 remoteCall) {
            this.remoteCall = remoteCall;
        }

        public void c(boolean autoResolveMissingFeatures) {
        }

        public void d(Feature... features) {
        }

        public c_2 a() {
            return new c_2(remoteCall);
        }
    }
}
