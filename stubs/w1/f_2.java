// Stand-in for the Google Mobile Ads SDK's native ad loader and its builder (not served): every
// load fails.
package w1;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class f_2 {
    private final d_2 listener;

    private f_2(d_2 listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a(g_2 request) {
        if (listener != null) {
            m_2.fail(listener::e);
        }
    }

    public static class a_2 {
        private d_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        /** forNativeAd */
        public a_2 b(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        /** withAdListener */
        public a_2 c(d_2 listener) {
            this.listener = listener;
            return this;
        }

        /** build */
        public f_2 a() {
            return new f_2(listener);
        }
    }
}
