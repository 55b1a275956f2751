package garleto.christmasiconchanger.christmaswallapaper.adutils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.MobileAds;

import java.util.Date;

import garleto.christmasiconchanger.christmaswallapaper.R;
import w1.l_2;
import w1.m_2;

/**
 * Holds the static app context and the single AppOpenAdManager; both stay null until onCreate
 * runs.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static boolean adsEnabled = true;
    private static Context appContext;
    private static AppOpenAdManager appOpenAdManager;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Keeps at most one app-open ad, reloading after each use; the flags stop overlapping loads
     * and shows.
     */
    public class AppOpenAdManager {
        private y1.a_2 appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        private boolean isAdAvailable() {
            // A held ad counts as usable for 4 hours after it loaded.
            return appOpenAd != null && wasLoadTimeWithinHours(4L);
        }

        /**
         * When no usable ad is held, the listener is told at once so the caller never waits, and a
         * load starts.
         */
        private void showAd(Activity activity, OnShowAdCompleteListener onShowAdComplete2) {
            if (this.isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                onShowAdComplete2.onShowAdComplete();
                loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                // Each callback body clears the held ad and the showing flag, notifies the
                // listener, and reloads, so one ad is shown at most once.
                this.appOpenAd.c(new l_2() {
                    @Override
                    public void e() {
                        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }

                    @Override
                    public void b() {

                        AppOpenAdManager.this.appOpenAd = null;
                        AppOpenAdManager.this.isShowingAd = false;
                        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                        onShowAdComplete2.onShowAdComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public void c(w1.b_2 adError) {
                        AppOpenAdManager.this.appOpenAd = null;
                        AppOpenAdManager.this.isShowingAd = false;
                        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.c());
                        onShowAdComplete2.onShowAdComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }
                });
                // Set before d(activity) is called, so a second showAd during the show is refused.
                this.isShowingAd = true;
                this.appOpenAd.d(activity);
            }
        }

        private boolean wasLoadTimeWithinHours(long numHours) {
            // 3,600,000 ms per hour; 4 hours allows 14,400,000 ms since loadTime.
            return new Date().getTime() - this.loadTime < 3600000 * numHours;
        }

        public void loadAd(Context context) {
            // Skips when a load is in flight or a fresh ad is already held.
            if (!this.isLoadingAd && !isAdAvailable()) {
                this.isLoadingAd = true;
                w1.g_2 request = new w1.g_2.a_2().g();
                y1.a_2.b(context, context.getResources().getString(R.string.open), request, 1, new y1.a_2.a_3() {
                    @Override
                    public void a(m_2 loadAdError) {
                        // A failed load only clears the flag; the next loadAd or showAd call
                        // retries.
                        AppOpenAdManager.this.isLoadingAd = false;
                        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.c());
                    }


                    @Override
                    public void b(Object object) {
                        onAdLoaded((y1.a_2) object);
                    }
                    public void onAdLoaded(y1.a_2 ad) {
                        AppOpenAdManager.this.appOpenAd = ad;
                        AppOpenAdManager.this.isLoadingAd = false;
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
        // Must be set before anything touches AdManager: its static prefs field reads
        // getAppContext() during class initialisation.
        appContext = getApplicationContext();
        appOpenAdManager = new AppOpenAdManager();

        // The status is ignored; the callback only preloads the interstitial.
        MobileAds.a(this, status -> preloadAdsAfterConsent(status));
    }

    private void preloadAdsAfterConsent(C1.b_2 status) {
        AdManager.preloadInterstitial(getApplicationContext());

    }



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppOpenAdManager getAppOpenAdManager() {
        return appOpenAdManager;
    }

    /**
     * Before onCreate has run, the manager is null and the listener is never called.
     */
    public void showAppOpenAd(Activity activity, OnShowAdCompleteListener onShowAdComplete2) {
        AppOpenAdManager appOpenAdManager2 = appOpenAdManager;
        if (appOpenAdManager2 != null) {
            appOpenAdManager2.showAd(activity, onShowAdComplete2);
        }
    }
}
