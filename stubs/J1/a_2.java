// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served): every load fails.
package J1;

import android.app.Activity;
import android.content.Context;

import w1.g_2;
import w1.l_2;
import w1.m_2;

public abstract class a_2 {

    /** load */
    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        m_2.fail(loadCallback::a);
    }

    /** setFullScreenContentCallback */
    public abstract void c(l_2 callback);

    /** show */
    public abstract void e(Activity activity);
}
