/*
 * Tests UpdateService with a small countdown widget: a finished notification is posted only once
 * the target time is reached, and a sticky restart with no intent still returns START_STICKY.
 * startCountdown sets the model in the static currentModel before creating the widget, so the
 * provider and the service it starts can read it; finishedCount counts the notifications on
 * channel-01.
 */
package garleto.christmasiconchanger.christmaswallapaper.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Small;
import garleto.christmasiconchanger.christmaswallapaper.activitys.AddCountDownWidgetsActivity;
import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.CountDownModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.SingleCountDownWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    /**
     * Counts every notification posted through the shadow NotificationManager on that channel, so
     * earlier countdowns in the same test count as well.
     */
    private static int finishedCount() {
        Application app = RuntimeEnvironment.getApplication();
        int n = 0;
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("channel-01".equals(notification.getChannelId())) n++;
        }
        return n;
    }

    /** A small countdown widget placed after a pin request, which hands the model on in currentModel. */
    private static void startCountdown(long millisAhead) {
        CountDownModel model = new CountDownModel(new ArrayList<>());
        // One widget model with the background "bg" is enough for the service to draw the widget.
        model.getSingleBatteryWidgetModelList().add(new SingleCountDownWidgetModel("bg"));
        model.setTimeinterval(new Date(new Date().getTime() + millisAhead));
        AppUtils.resetActivityInstances();
        AddCountDownWidgetsActivity.currentModel = model;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(NewAppWidgetProvider_Small.class, R.layout.countdown_small_widget_layout);
        Intent intent = shadowOf(app).getNextStartedService();
        // Starts the service with the intent the provider started, with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void countdownPostsFinishedAtItsTargetOnly() {
        // The manifest declares neither a foreground service type (needed from target 34 for
        // startForeground) nor the queries that the app pickers need from target 30.
        assertTrue(RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R);
        // Forty days ahead minus the 21 days skipped still leaves 19 days, so nothing has finished
        // yet.
        startCountdown(Duration.ofDays(40).toMillis());
        shadowOf(Looper.getMainLooper()).idle();
        // 21 days pass at once, without running every one-second tick.
        ShadowSystemClock.advanceBy(Duration.ofDays(21));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, finishedCount());

        // A target 3000 ms ahead, with 4 s of main-loop time, is passed by 1 s, so exactly one
        // finished notification exists, and the 40-day countdown still adds none.
        startCountdown(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, finishedCount());
    }

    @Test
    public void stickyRestartWithoutAnIntentStaysUp() {
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // A null intent with START_FLAG_RETRY and start id 2 must still return START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 2));
    }
}
