// Stand-in for Play services base's GoogleApi (not served). No Play services are asked: it builds
// its API's client on first use and runs each call on it at once, on the caller's thread.
package Y1;

import android.content.Context;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class d_2 {
    private final Context context;
    private final Y1.a_2 api;
    private final Object options;
    private Y1.a_2.f_2 client;

    public d_2(Context context, Y1.a_2 api, Object options, a_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /** doBestEffortWrite: the task the call completes. */
    protected final Task d(c_2 call) {
        TaskCompletionSource source = new TaskCompletionSource();
        call.doExecute(client(), source);
        return source.getTask();
    }

    private synchronized Y1.a_2.f_2 client() {
        if (client == null) {
            client = api.builder.b(context, context.getMainLooper(), new a2.d_2(), options, null, null);
        }
        return client;
    }

    /** Stand-in for GoogleApi.Settings; only the default ones (c) are used. */
    public static final class a_2 {
        public static final a_2 c = new a_2();
    }
}
