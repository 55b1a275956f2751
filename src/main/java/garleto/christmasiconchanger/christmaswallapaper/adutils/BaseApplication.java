/*
 * Stores the application context for static use, creates one AppOpenAdManager and initializes
 * Mobile Ads, then preloads an interstitial once initialization reports back. AppOpenAdManager
 * keeps one app open ad with its load time and treats it as available for four hours. It loads a
 * new ad after a dismissal, a failed show or a request made while no ad is ready. The activity
 * lifecycle callbacks and the ON_START handler have empty bodies. adsEnabled is a static switch
 * that AdManager reads.
 */
package garleto.christmasiconchanger.christmaswallapaper.adutils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Date;

import garleto.christmasiconchanger.christmaswallapaper.R;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * AdManager checks this before each native or interstitial load, and false stops new loads.
     */
    public static boolean adsEnabled = true;
    /**
     * Set in onCreate and null before that; AdManager's preferences field depends on it.
     */
    private static Context appContext;
    private static AppOpenAdManager appOpenAdManager;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Load and show state for one app open ad: isLoadingAd blocks duplicate loads, isShowingAd
     * blocks a second show, and loadTime marks the ad's age for expiry.
     */
    public class AppOpenAdManager {
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        /**
         * An ad older than four hours counts as unavailable even if it is held, which lets loadAd
         * replace it.
         */
        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeWithinHours(4L);
        }

        /**
         * If an ad is already showing, it does nothing and does not call the listener. If no
         * usable ad is held, it calls the listener at once so the caller can continue, and starts
         * a load. Otherwise it shows the ad and calls the listener once the ad is dismissed or
         * fails to show.
         */
        private void showAd(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            if (this.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // Clears the used ad so isAdAvailable becomes false and the loadAd call
                        // below goes ahead.
                        AppOpenAdManager.this.appOpenAd = null;
                        AppOpenAdManager.this.isShowingAd = false;
                        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                        onShowAdCompleteListener.onShowAdComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AppOpenAdManager.this.appOpenAd = null;
                        AppOpenAdManager.this.isShowingAd = false;
                        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        onShowAdCompleteListener.onShowAdComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }
                });
                // Set before show(activity) is called, so a second showAd during the show is refused.
                this.isShowingAd = true;
                this.appOpenAd.show(activity);
            }
        }

        /**
         * 3600000 ms is one hour, so numHours 4 gives a limit of 14,400,000 ms. numHours is a
         * long, so the product is computed in long arithmetic.
         */
        private boolean wasLoadTimeWithinHours(long numHours) {
            return new Date().getTime() - this.loadTime < 3600000 * numHours;
        }

        /**
         * Skips when a load is running or a fresh ad is held; the load asks for portrait
         * orientation and uses the ad unit id in R.string.open.
         */
        public void loadAd(Context context) {
            if (!this.isLoadingAd && !isAdAvailable()) {
                this.isLoadingAd = true;
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(context, context.getResources().getString(R.string.open), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AppOpenAdManager.this.isLoadingAd = false;
                        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                    }


                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenAdManager.this.appOpenAd = ad;
                        AppOpenAdManager.this.isLoadingAd = false;
                        // Recorded at load time so that wasLoadTimeWithinHours can expire the ad.
                        AppOpenAdManager.this.loadTime = new Date().getTime();
                        Log.d("AppOpenAdManager", "onAdLoaded.");
                    }
                });
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before AdManager is used, since its prefs field reads getAppContext when the
        // class is initialized.
        appContext = getApplicationContext();
        appOpenAdManager = new AppOpenAdManager();

        // Preloading waits for the initialization callback; the status passed on is not read.
        MobileAds.initialize(this, status -> preloadAdsAfterConsent(status));
    }

    private void preloadAdsAfterConsent(InitializationStatus status) {
        AdManager.preloadInterstitial(getApplicationContext());

    }



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Null until onCreate runs.
     */
    public static AppOpenAdManager getAppOpenAdManager() {
        return appOpenAdManager;
    }

    /**
     * Does nothing if onCreate has not yet created the manager, and in that case the listener is
     * not called.
     */
    public void showAppOpenAd(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        if (appOpenAdManager != null) {
            appOpenAdManager.showAd(activity, onShowAdCompleteListener);
        }
    }
}
