/*
 * Loads and shows Google Mobile Ads native and interstitial ads, keeping them ready in static
 * state that all callers share. Native ads go through loadAndShowAd: a caller with both a listener
 * and an owner takes the oldest queued ad if it is less than an hour old, and otherwise a fresh
 * load starts. Each delivery then asks for a refill, which loads only when the queue is empty and
 * no load is flagged. Interstitials are preloaded into an AtomicReference with their load time,
 * shown only while under four hours old, and reloaded after each show, failure or expiry. Either
 * the "hideAd" preference or BaseApplication.adsEnabled being false stops new loads of both kinds.
 */
package garleto.christmasiconchanger.christmaswallapaper.adutils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;

public abstract class AdManager {

    /**
     * Each entry is Pair(NativeAd, Pair(load time in ms, AdCallbackWrapper)). loadAndShowAd takes
     * from the head, and deliverOrQueueAd appends.
     */
    private static final Queue pendingAdQueue = new ConcurrentLinkedQueue();
    /**
     * True while a native load started by loadAndShowAd is in flight. It is cleared on delivery or
     * failure, and counts as one pending ad when deciding whether to refill.
     */
    private static final AtomicBoolean isQueueLoading = new AtomicBoolean();
    /**
     * Holds Pair(InterstitialAd, load time in ms) or null. getAndSet(null) in
     * showPreloadedInterstitial means the same Pair can be taken only once.
     */
    private static final AtomicReference preloadedInterstitial = new AtomicReference();
    /**
     * Stops a second interstitial load from starting while one is in flight.
     */
    private static final AtomicBoolean isInterstitialLoading = new AtomicBoolean();
    /**
     * Counts showInterstitialEveryOther calls; an even count shows an ad.
     */
    public static final AtomicInteger adRequestCount = new AtomicInteger();

    /**
     * Read when the class is initialized, so BaseApplication.onCreate must have set the app
     * context before AdManager is first used.
     */
    private static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext());


    public AdManager() {
    }

    /**
     * Any exception while swapping views is swallowed, leaving the frame as it was at that point.
     */
    public static void showViewInLayout(FrameLayout frameLayout, View view) {
        try {
            frameLayout.removeAllViews();
            frameLayout.addView(view);
            frameLayout.setVisibility(View.VISIBLE);
        } catch (Exception unused) {
        }
    }

    /**
     * With hours 1, an ad loaded 61 minutes ago is expired and one loaded 59 minutes ago is not.
     */
    private static boolean isExpired(long loadTime, int hours) {
        return new DateTime(loadTime).plusHours(hours).isBeforeNow();
    }

    /**
     * Called by the AdLoader when a native ad arrives. Refill loads, and loads whose owner is
     * gone, push the ad with the current time onto the queue; other loads hand the ad straight to
     * the listener. It then clears the loading flag and calls loadAndShowAd(null, null), which
     * starts a refill only if the queue is empty.
     */
    private static void deliverOrQueueAd(boolean isQueueLoad, LifecycleOwner lifecycleOwner, AdCallbackWrapper callbackWrapper, AdLoadListener adLoadListener, NativeAd nativeAd) {
        if (isQueueLoad || AdLifecycleUtils.isOwnerDestroyed(lifecycleOwner)) {
            pendingAdQueue.add(new Pair(nativeAd, new Pair(System.currentTimeMillis(), callbackWrapper)));
        } else {
            adLoadListener.onAdLoaded(nativeAd, callbackWrapper);
        }
        isQueueLoading.set(false);
        loadAndShowAd(null, null);
    }

    /**
     * Returns early if ads are hidden or off, an ad is already held, or a load is running.
     * getAndSet(true) claims the loading flag atomically, so two callers cannot both start a load,
     * and the flag is cleared on load, on failure or on any exception.
     */
    public static void preloadInterstitial(Context context) {
        try{
            if (!prefs.getBoolean("hideAd",false)){
                if (preloadedInterstitial.get() != null) return;
                if (!BaseApplication.adsEnabled) return;
                if (isInterstitialLoading.getAndSet(true)) return;

                String id = context.getResources().getString(R.string.inter);
                // The ad unit id comes from the caller's resources, but the load uses the
                // application context.
                InterstitialAd.load(BaseApplication.getAppContext(), id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        isInterstitialLoading.set(false);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stores the load time with the ad for the four-hour check in
                        // showPreloadedInterstitial.
                        preloadedInterstitial.set(new Pair(interstitialAd, System.currentTimeMillis()));
                        isInterstitialLoading.set(false);
                    }
                });
            }
        }catch (Exception e){
            isInterstitialLoading.set(false);
        }

    }

    /**
     * Casts context to Activity for the connection check, so a context that is not an Activity
     * throws ClassCastException. With no connection, the frame is hidden and false is returned.
     * Otherwise the result comes from loadAndShowAd, which returns false only when ads are off.
     */
    public static boolean showNativeAd(Context context, LifecycleOwner lifecycleOwner, FrameLayout frameLayout, boolean showMedia) {
        if (!AppUtils.hasInternetConnection((Activity) context)) {
            frameLayout.setVisibility(View.GONE);
            return false;
        }
        return loadAndShowAd(lifecycleOwner, new AdLoadListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd, AdCallbackWrapper adCallbackWrapper) {
                // Builds the ad view according to showMedia and swaps it into the frame.
                View createAdView = NativeAdViewFactory.createAdView(context, nativeAd, showMedia);
                frameLayout.removeAllViews();
                showViewInLayout(frameLayout, createAdView);
                // When the owner is destroyed, the ad is destroyed.
                AdLifecycleUtils.observeDestroy(lifecycleOwner, () -> {
                    nativeAd.destroy();
                });
            }
        });
    }

    /**
     * With both an owner and a listener, the caller wants an ad now; otherwise the call is a
     * refill. If the queue is empty, remove throws NoSuchElementException, the catch swallows it
     * and a direct load starts below. A refill returns early if an ad is queued or a load is
     * flagged.
     */
    public static boolean loadAndShowAd(LifecycleOwner lifecycleOwner, AdLoadListener adLoadListener) {
        if (prefs.getBoolean("hideAd",false)) return false;
        if (!BaseApplication.adsEnabled) return false;
       final boolean isQueueLoad = adLoadListener == null || lifecycleOwner == null;

        try {
            if (!isQueueLoad) {
                Pair pair = (Pair) pendingAdQueue.remove();
                // An expired ad is dropped, and the method calls itself to try the next queued ad,
                // or to start a load once the queue is empty.
                if (isExpired((Long) ((Pair) pair.second).first, 1)) {
                    loadAndShowAd(lifecycleOwner, adLoadListener);
                    return true;
                }
                adLoadListener.onAdLoaded((NativeAd) pair.first, (AdCallbackWrapper) ((Pair) pair.second).second);
                // Refills the queue now that one ad has been used.
                loadAndShowAd(null, null);
                return true;
            } else if (pendingAdQueue.size() + (isQueueLoading.get() ? 1 : 0) >= 1) {
                return true;
            }
        } catch (Exception unused) {
        }
        try {
            // Set before the load starts, so other refill calls see that a load is in flight.
            isQueueLoading.set(true);
            Context appContext = BaseApplication.getAppContext();
            String string = appContext.getString(R.string.ad_id_native);
            // A new wrapper with no inner callback travels with the ad and is completed when the
            // ad is clicked.
            AdCallbackWrapper adCallbackWrapper = new AdCallbackWrapper();
            // forNativeAd delivers through deliverOrQueueAd, capturing isQueueLoad, the owner and
            // the listener from this call.
            new AdLoader.Builder(appContext, string).forNativeAd(nativeAd -> deliverOrQueueAd(isQueueLoad, lifecycleOwner, adCallbackWrapper, adLoadListener, nativeAd)).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Refill loads have no listener to tell, so only direct loads report the
                    // failure.
                    if (!isQueueLoad) {
                        adLoadListener.onAdFailedToLoad(adError);
                    }
                    isQueueLoading.set(false);
                }

                @Override
                public void onAdClicked() {
                    adCallbackWrapper.onComplete();
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception unused2) {
        }
        // True means an ad was served or a load was attempted, not that an ad is on screen.
        return true;

    }

    /**
     * Same flow as showNativeAd, except that the ad view comes from
     * NativeAdViewFactory.createSecondaryAdView.
     */
    public static boolean showSecondaryNativeAd(Context context, LifecycleOwner lifecycleOwner, FrameLayout frameLayout, boolean showMedia) {
        if (!AppUtils.hasInternetConnection((Activity) context)) {
            frameLayout.setVisibility(View.GONE);
            return false;
        }
        return loadAndShowAd(lifecycleOwner, new AdLoadListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd, AdCallbackWrapper adCallbackWrapper) {
                View createAdView = NativeAdViewFactory.createSecondaryAdView(context, nativeAd, showMedia);
                frameLayout.removeAllViews();
                showViewInLayout(frameLayout, createAdView);
                AdLifecycleUtils.observeDestroy(lifecycleOwner, () -> {
                    nativeAd.destroy();
                });
            }
        });
    }

    public static void showInterstitialEveryOther(Activity activity) {
        // incrementAndGet gives 1, 2, 3 and so on, so the 2nd, 4th and 6th calls try to show an ad
        // and the odd-numbered calls do nothing.
        if (adRequestCount.incrementAndGet() % 2 == 0) {
            showPreloadedInterstitial(activity);
        }
    }

    /**
     * Takes the held ad and clears the slot in one step. A missing ad throws into the catch, which
     * starts a load. An ad over four hours old is dropped and a new load starts. Otherwise the ad
     * is shown, and a new one is preloaded when it is dismissed or fails to show.
     */
    public static void showPreloadedInterstitial(Activity activity) {
        Pair pair;
        try {
             pair = (Pair) preloadedInterstitial.getAndSet(null);
            if (pair == null) {
                throw new Exception("Ad is not loaded");
            } else if (isExpired((Long) pair.second, 4)) {
                preloadInterstitial(activity);
                return;
            } else {
               final  InterstitialAd interstitialAd = (InterstitialAd) pair.first;
                if (interstitialAd == null) {
                    throw new Exception("Ad is not loaded");
                }
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            preloadInterstitial(activity);
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            preloadedInterstitial.set(null);
                            preloadInterstitial(activity);

                    }
                });
                interstitialAd.show(activity);
            }
        } catch (Exception unused) {
            preloadInterstitial(activity);
        }
    }
}
