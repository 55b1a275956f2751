/*
 * Runs a four-second countdown while an app-open ad loads. When the countdown finishes it asks
 * BaseApplication to show the ad and opens HomeActivity once the ad flow completes, finishing the
 * splash. If the Application is not a BaseApplication it goes home straight away.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import garleto.christmasiconchanger.christmaswallapaper.adutils.BaseApplication;

public class SplashScreenActivity extends AppCompatActivity {

    private long secondsRemaining;
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Call the function to start the countdown timer
        startCountdown(4);
    }

    private void startCountdown(long secondsRemaining) {
        // Loading starts before the timer so the ad has the full countdown to arrive.
        BaseApplication.getAppOpenAdManager().loadAd(this);
        countDownTimer = new CountDownTimer(secondsRemaining * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded up: 3999 ms gives 3 + 1 = 4, and 2500 ms gives 3.
                SplashScreenActivity.this.secondsRemaining = (millisUntilFinished / 1000) + 1;
            }

            @Override
            public void onFinish() {
                SplashScreenActivity.this.secondsRemaining = 0;
                Application application = getApplication();
                if (!(application instanceof BaseApplication)) {
                    Log.e("LOG_TAG", "Failed to cast application to BaseApplication.");
                    openHome();
                    return;
                }
                BaseApplication myApplication = (BaseApplication) application;
                myApplication.showAppOpenAd(SplashScreenActivity.this, new BaseApplication.OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                        openHome();
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the countdown ends neither shows the ad nor opens home.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void openHome() {
        Intent intent = new Intent(SplashScreenActivity.this,HomeActivity.class);
        startActivity(intent);
        // Finishing the splash keeps Back from returning to it from home.
        finish();
    }
}
