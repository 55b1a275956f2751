// Stand-in for the Google Mobile Ads SDK's interstitial load callback (not served).
package J1;

import w1.m_2;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(m_2 loadAdError) {
    }

    /** onAdLoaded */
    public void b(Object interstitialAd) {
    }
}
