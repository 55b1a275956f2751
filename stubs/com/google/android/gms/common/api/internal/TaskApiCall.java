// Stand-in for Play services base's TaskApiCall: a call that hands a client and a task source to the
// remote call it was built with.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCall {
    private final RemoteCall remoteCall;

    private TaskApiCall(RemoteCall remoteCall) {
        this.remoteCall = remoteCall;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Runs the call; GoogleApi's stand-in does. */
    public void doExecute(Object client, TaskCompletionSource source) {
        remoteCall.accept(client, source);
    }

    public static final class Builder {
        private RemoteCall remoteCall;

        public void run(RemoteCall remoteCall) {
            this.remoteCall = remoteCall;
        }

        /**
         * Dropped here, as are features; the real builder keeps both.
         */
        public void setAutoResolveMissingFeatures(boolean autoResolveMissingFeatures) {
        }

        public void setFeatures(Feature... features) {
        }

        public TaskApiCall build() {
            return new TaskApiCall(remoteCall);
        }
    }
}
