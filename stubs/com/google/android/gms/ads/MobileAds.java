// Stand-in for the Google Mobile Ads SDK (not served by any registry), as this app calls it. There is
// no ad server here: initialisation completes at once and every ad load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {

    /** initialize: reports completion on the main thread. */
    public static void a(Context context, C1.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new C1.b_2()));
    }
}
