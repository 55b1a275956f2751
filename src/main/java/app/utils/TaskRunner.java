package app.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shows the loading state, runs call() on a background thread and hands its result to
 * setDataAfterLoading on the main thread.
 */
public class TaskRunner {
    /**
     * One thread, so queued callbacks run one at a time in submission order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void executeAsync(DataLoader.Callback callback) {
        // Runs on the caller's thread, so call executeAsync from the main thread.
        callback.setUiForLoading();
        executor.execute(() -> {
            Object result = callback.call();
            handler.post(() -> callback.setDataAfterLoading(result));
        });
    }

    public void execute(DataLoader.Callback callback) {
        executeAsync(callback);
    }

    public void run(DataLoader.Callback callback) {
        executeAsync(callback);
    }
}
