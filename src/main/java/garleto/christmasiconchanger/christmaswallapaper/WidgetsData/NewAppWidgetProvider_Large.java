/*
 * Drives the large home-screen widgets by gathering the calendar, countdown and clock models saved
 * for a widget id and handing them to UpdateService in one intent. Periodic onUpdate calls pass a
 * null intent and load every model type for each id. The custom ACTION_FROM_WIDGETLIST broadcast
 * loads only the flagged type, then opens HomeActivity. onReceive stores the broadcast's widget id
 * in a field before super.onReceive dispatches, and onDeleted depends on that order. onDeleted
 * publishes that id to UpdateService's static fields, clears the widget's preferences, and stops
 * the service once no widget of the three sizes remains.
 */
package garleto.christmasiconchanger.christmaswallapaper.WidgetsData;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import garleto.christmasiconchanger.christmaswallapaper.activitys.AddClockWidgetsActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.AddCountDownWidgetsActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.CalendarWidgetsListActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.HomeActivity;
import garleto.christmasiconchanger.christmaswallapaper.modul.CalendarWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.CountDownModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.World_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.services.UpdateService;

import app.utils.ClockHelper;

public class NewAppWidgetProvider_Large extends AppWidgetProvider {
    /**
     * Filled from the appWidgetId extra of the broadcast being handled (0 when absent), and read
     * by onDeleted instead of its appWidgetIds argument.
     */
    private int appWidgetId;

    /**
     * A null intent selects the refresh path: all three model types are loaded for the id, and
     * neither HomeActivity nor the toast is shown.
     */
    void updateWidget(Context context, AppWidgetManager appWidgetManager,
                      int appWidgetId) {
        updateViews(context, appWidgetManager, appWidgetId, null);
    }

    /**
     * Loads saved models for one widget id, copies each non-null model into an intent for
     * UpdateService, and starts the service. With a non-null intent, only the first set flag among
     * calendar, countdown and worldclock decides which single model is loaded. For example, an
     * intent with both the calendar and countdown flags loads just the calendar model. With no
     * flag set, nothing is loaded, yet the service still starts with only APPID and FROM.
     */
    public void updateViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Intent intent) {

        CalendarWidgetModel calendarWidgetModel = null;
        CountDownModel countDownModel = null;
        World_ClockModel clockModel = null;


        /*==================================  Get Saved Widget Models ====================================*/
        if (intent != null) {
            if ((intent.getBooleanExtra("action_with_calendar", false))) {

                //==================================  Get Save Calender Widget Model  ==================================
                calendarWidgetModel = CalendarWidgetsListActivity.loadWidgetModel(context, appWidgetId);

            } else if ((intent.getBooleanExtra("action_with_countdown", false))) {

                //==================================  Get Save CountDown Widget Model  ============================
                countDownModel = AddCountDownWidgetsActivity.loadCountDownModel(context, appWidgetId);

            } else if ((intent.getBooleanExtra("action_with_worldclock", false))) {

                //==================================  Get Save Clock Widget Model  ====================================
                clockModel = AddClockWidgetsActivity.loadSavedModel(context, appWidgetId);

            }

            Log.e("updateViews_large", " if updateViews:---11");
        } else {
            //==================================  Get Save Calender Widget Model ====================================
            calendarWidgetModel = CalendarWidgetsListActivity.loadWidgetModel(context, appWidgetId);

            //==================================  Get Save CountDown Widget Model ====================================
            countDownModel = AddCountDownWidgetsActivity.loadCountDownModel(context, appWidgetId);

            //==================================  Get Save Clock Widget Model ====================================
            clockModel = AddClockWidgetsActivity.loadSavedModel(context, appWidgetId);

            Log.e("updateViews_large", " else updateViews:---12");
        }

        Log.e("updateViews_large", "nora--updateViews:---11---" + calendarWidgetModel);
        Log.e("updateViews_large", "nora--updateViews:---22---" + countDownModel);
        Log.e("updateViews_large", "nora--updateViews:---44---" + clockModel);

        // APPID and FROM go into every request; FROM carries "large" so the service knows which
        // size sent it.
        Intent updateServiceIntent = new Intent(context, UpdateService.class);
        updateServiceIntent.putExtra("APPID", appWidgetId);
        updateServiceIntent.putExtra("FROM", "large");

        //==================================  Put Calender Widget Model ====================================
        if (calendarWidgetModel != null) {
            updateServiceIntent.putExtra("SERVICE_CALENDARODEL", calendarWidgetModel);

            Log.e("updateViews_large", "*calendarModel");
        }

        //==================================  Put CountDown Widget Model  ===================================
        if (countDownModel != null) {

            // The click marker is added only on the widget-list path, so periodic refreshes of a
            // countdown widget never carry it.
            if (intent != null) {
                updateServiceIntent.putExtra("IFFROMCLICKWIDGET", true);
            }
            updateServiceIntent.putExtra("SERVICE_COUNTDOWNMODEL", countDownModel);

            Log.e("updateViews_large", "*countDownModel");
        }

        //==================================  Put Clock Widget Model ====================================
        if (clockModel != null) {

            updateServiceIntent.putExtra("SERVICE_CLOCKMODEL", clockModel);

            Log.e("updateViews_large", "*clockModel");
        }


        // From Android O, a service started in the background has to go through
        // startForegroundService, which requires the service to call startForeground soon after
        // starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, updateServiceIntent);
        } else {
            context.startService(updateServiceIntent);
        }

        // Periodic onUpdate refreshes end here; only a widget added from the widget list opens
        // home and shows the toast.
        if (intent == null) return;
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        context.startActivity(new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        //===================================  Xiaomi POCO F1 // Xiaomi M2010J19CI = Skip this Toast Message  ==================================
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (!ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1") && !ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI"))) {

            // The toast also needs Android O or later, so on older versions it never appears,
            // whatever the device.
            Toast.makeText(context, "Widget added successfully ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles removal of large widgets by using the id stored in onReceive rather than
     * appWidgetIds.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Log.e("updateViews_large", " onDeleted appWidgetIds.length:---11---" + appWidgetIds.length);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] smallIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                context.getPackageName() + ".WidgetsData.NewAppWidgetProvider_Small"));
        int[] mediumIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                context.getPackageName() + ".WidgetsData.NewAppWidgetProvider_Medium"));
        int[] largeIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                context.getPackageName() + ".WidgetsData.NewAppWidgetProvider_Large"));

        // Only the length is used: it counts the remaining small, medium and large widgets. For
        // example, 1 + 0 + 0 gives 1, so the service keeps running.
        int[] finalIds = new int[smallIds.length + mediumIds.length + largeIds.length];

        Log.e("updateViews_large", " onDeleted finalIds.length:---11---" + finalIds.length);

        // Hands the removed id and its size to UpdateService through static fields, then clears
        // that id's saved preferences.
        UpdateService.removeWidgetId = this.appWidgetId;
        UpdateService.widgetSource = "large";
        Log.e("updateViews_large", " onDeleted removeWidgetId:---12---" + UpdateService.removeWidgetId);
        ClockHelper.removeWidgetPrefs(context, this.appWidgetId);

        // The service is stopped only when no widget of any of the three sizes remains.
        if (finalIds.length == 0) {
            Log.e("updateViews_large", "onDeleted:  length 0");
            context.stopService(new Intent(context, UpdateService.class));
        }
    }

    @Override
    public void onDisabled(Context context) {
        // Called when the last widget of its type is deleted
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        // Called when the first widget of its type is created
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Stored before super.onReceive so that the onDeleted call it dispatches sees this
        // broadcast's id.
        this.appWidgetId = intent.getIntExtra("appWidgetId", 0);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The custom action takes the flagged single-model path. super.onReceive still runs
        // afterward and handles the standard widget actions.
        if (intent.getAction() != null && intent.getAction().equals("ACTION_FROM_WIDGETLIST")) {
            Log.e("updateViews_large", "onReceive:  appWId ::: " + appWidgetId);

            updateViews(context, appWidgetManager, appWidgetId, intent);
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        Log.e("updateViews_large", "onUpdate appWidgetIds.length:---11---" + appWidgetIds.length);

        // Each id is refreshed separately, so n widgets start the service n times.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);

        }
        // The base onUpdate is called after every id has been sent to the service.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

}
