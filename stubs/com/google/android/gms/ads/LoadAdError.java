// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served). Every load of the stand-in ends
// in this error, as there is no ad server.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Runs the failure on the main thread, as the SDK calls back there. */
    public static void fail(java.util.function.Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(new LoadAdError(3, "No fill: no ad server")));
    }
}
