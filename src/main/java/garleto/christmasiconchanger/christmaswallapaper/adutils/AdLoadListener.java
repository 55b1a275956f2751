/*
 * AdManager uses this callback pair to report a failed native ad load, or a loaded ad together
 * with the wrapper that it completes when the ad is clicked.
 */
package garleto.christmasiconchanger.christmaswallapaper.adutils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public interface AdLoadListener {
    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded(NativeAd unifiedNativeAd, AdCallbackWrapper adCallbackWrapper);
}
