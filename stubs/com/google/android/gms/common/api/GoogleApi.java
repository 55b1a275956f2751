// Stand-in for Play services base's GoogleApi. No Play services are asked: it builds its API's client
// on first use and runs each call on it at once, on the caller's thread.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi {
    private final Context context;
    private final Api api;
    private final Object options;
    private Api.Client client;

    /**
     * Settings are ignored here; the real GoogleApi uses them.
     */
    public GoogleApi(Context context, Api api, Object options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /** The task the call completes. */
    protected final Task doBestEffortWrite(TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        call.doExecute(client(), source);
        return source.getTask();
    }

    private synchronized Api.Client client() {
        if (client == null) {
            client = api.builder.buildClient(context, context.getMainLooper(), new ClientSettings(), options, null, null);
        }
        return client;
    }

    /** Only the default settings are used. */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
