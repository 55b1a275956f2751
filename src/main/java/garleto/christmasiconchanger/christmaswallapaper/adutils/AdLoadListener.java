package garleto.christmasiconchanger.christmaswallapaper.adutils;

import com.google.android.gms.ads.nativead.NativeAd;

import w1.m_2;

/**
 * onAdLoaded receives the ad with the wrapper created for its request.
 */
public interface AdLoadListener {
    void onAdFailedToLoad(m_2 loadAdError);

    void onAdLoaded(NativeAd unifiedNativeAd, AdCallbackWrapper adCallbackWrapper);
}
