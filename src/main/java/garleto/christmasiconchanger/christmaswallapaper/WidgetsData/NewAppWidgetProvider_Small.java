/*
 * Acts as the broadcast receiver for the small home-screen widget and turns each widget event into
 * a start request for UpdateService that carries the saved models for one widget id. onReceive
 * stores the id from the broadcast in a field. For the widget-list and auto-update actions it then
 * calls updateViews, and finally lets super.onReceive dispatch to onUpdate or onDeleted. onUpdate
 * passes no intent, so all five model types are looked up; a broadcast intent narrows the lookup
 * to one type chosen by its boolean extras. onDeleted reads the stored id and stops the service
 * once no small, medium or large widget remains.
 */
package garleto.christmasiconchanger.christmaswallapaper.WidgetsData;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import garleto.christmasiconchanger.christmaswallapaper.activitys.AddClockWidgetsActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.AddCountDownWidgetsActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.BatteryWidgetActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.CalendarWidgetsListActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.HomeActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.QuotesWidgetsListActivity;
import garleto.christmasiconchanger.christmaswallapaper.modul.Battery.BatteryWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CalendarWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.CountDownModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.QuoteWidget;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.World_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.services.UpdateService;

import app.utils.ClockHelper;

public class NewAppWidgetProvider_Small extends AppWidgetProvider  {

    /**
     * Set at the start of every onReceive from the "appWidgetId" extra (0 when absent). onDeleted,
     * which super.onReceive dispatches within the same call, reads it.
     */
    private int appWidgetId;

    /**
     * Used by onUpdate for periodic and first-time updates; the null intent makes updateViews try
     * every model type for the id.
     */
    void updateWidget(Context context, AppWidgetManager appWidgetManager,
                      int appWidgetId) {
        updateViews(context, appWidgetManager, appWidgetId, null);
    }

    /**
     * Collects the saved models for appWidgetId, packs the non-null ones into an UpdateService
     * intent and starts the service. When a widget-list action arrives (non-null intent that is
     * not AUTO_UPDATE), it also opens HomeActivity.
     */
    public void updateViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Intent intent) {
        CalendarWidgetModel calendarWidgetModel = null;
        CountDownModel countDownModel = null;
        BatteryWidgetModel batteryWidgetModel = null;
        World_ClockModel clockModel = null;
        QuoteWidget quoteWidget = null;

        // With an intent, only the first true flag in the order calendar, countdown, battery,
        // world clock, quote picks a model. With no matching flag, all five stay null and the
        // service gets only APPID and FROM.
        if (intent != null) {
            if (intent.getBooleanExtra("action_with_calendar", false)) {
                calendarWidgetModel = CalendarWidgetsListActivity.loadWidgetModel(context, appWidgetId);
            } else if (intent.getBooleanExtra("action_with_countdown", false)) {
                countDownModel = AddCountDownWidgetsActivity.loadCountDownModel(context, appWidgetId);
            } else if (intent.getBooleanExtra("action_with_battery", false)) {
                batteryWidgetModel = BatteryWidgetActivity.loadModel(context, appWidgetId);
            } else if (intent.getBooleanExtra("action_with_worldclock", false)) {
                clockModel = AddClockWidgetsActivity.loadSavedModel(context, appWidgetId);
            } else if (intent.getBooleanExtra("action_with_quote", false)) {
                quoteWidget = QuotesWidgetsListActivity.getQuoteWidget(context, appWidgetId);
            }
            Log.e("updateViews_small", " if updateViews:---11" );
        } else {
            // Without an intent the widget's type is unknown here, so every loader is asked;
            // normally only the one that saved data for this id returns non-null.
            calendarWidgetModel = CalendarWidgetsListActivity.loadWidgetModel(context, appWidgetId);
            countDownModel = AddCountDownWidgetsActivity.loadCountDownModel(context, appWidgetId);
            batteryWidgetModel = BatteryWidgetActivity.loadModel(context, appWidgetId);
            clockModel = AddClockWidgetsActivity.loadSavedModel(context, appWidgetId);
            quoteWidget = QuotesWidgetsListActivity.getQuoteWidget(context, appWidgetId);
            Log.e("updateViews_small", " else updateViews:---12" );
        }

        Log.e("updateViews_small", "nora--updateViews:---11---" + calendarWidgetModel);
        Log.e("updateViews_small", "nora--updateViews:---22---" + countDownModel);
        Log.e("updateViews_small", "nora--updateViews:---33---" + batteryWidgetModel);
        Log.e("updateViews_small", "nora--updateViews:---44---" + clockModel);
        Log.e("updateViews_small", "nora--updateViews:---55---" + quoteWidget);

        // APPID and FROM "small" are always sent, so the service can tell which widget size and id
        // to draw even when no model was found.
        Intent updateServiceIntent = new Intent(context, UpdateService.class);
        updateServiceIntent.putExtra("APPID", appWidgetId);
        updateServiceIntent.putExtra("FROM", "small");
        if(calendarWidgetModel != null)
        {
            updateServiceIntent.putExtra("SERVICE_CALENDARODEL", calendarWidgetModel);
            Log.e("updateViews_small", "*calendarModel");
        }

        if(countDownModel != null)
        {
            // The click marker is set only for countdown widgets, and only when the update came
            // from a broadcast rather than onUpdate.
            if(intent != null)
            {
                updateServiceIntent.putExtra("IFFROMCLICKWIDGET", true);
            }
            updateServiceIntent.putExtra("SERVICE_COUNTDOWNMODEL", countDownModel);
            Log.e("updateViews_small", "*countDownModel");
        }

        if(batteryWidgetModel != null)
        {
            updateServiceIntent.putExtra("SERVICE_BATTERYMODEL", batteryWidgetModel);
            Log.e("updateViews_small", "*batteryWidgetModel");
        }
        if(clockModel != null)
        {
            updateServiceIntent.putExtra("SERVICE_CLOCKMODEL", clockModel);
            Log.e("updateViews_small", "*clockModel");
        }

        if(quoteWidget != null)
        {
            updateServiceIntent.putExtra("SERVICE_QUOTEWIDGET", quoteWidget);
            Log.e("updateViews_small", "*quoteWidget");
        }

        // From API 26 a background start must go through startForegroundService; older versions
        // use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, updateServiceIntent);
        } else {
            context.startService(updateServiceIntent);
        }

        // Periodic and auto updates end here; only a widget added from the widget list opens home
        // and shows the toast.
        if (intent == null || "AUTO_UPDATE".equals(intent.getAction())) return;
        // FLAG_ACTIVITY_NEW_TASK is required because the context here is a receiver context, not
        // an activity.
        Intent newIntent = new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newIntent);

        // No confirmation toast on these devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1") && !ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI")) {
                Toast.makeText( context, "Widget added successfully ",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // appWidgetIds is only logged; the id actually removed comes from the appWidgetId field
        // filled in onReceive.
        Log.e("updateViews_small", " onDeleted appWidgetIds.length:---11---" + appWidgetIds.length);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Each ComponentName is built from the package name plus the provider class path, so all
        // three sizes are counted, not just this one.
        int[] smallIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                context.getPackageName().concat(".WidgetsData.NewAppWidgetProvider_Small")));
        int[] mediumIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                context.getPackageName().concat(".WidgetsData.NewAppWidgetProvider_Medium")));
        int[] largeIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                context.getPackageName().concat(".WidgetsData.NewAppWidgetProvider_Large")));

        // Only the array's length is used: it is the number of widgets of any size still placed,
        // and its contents stay zero.
        int[] finalIds = new int[(smallIds.length + mediumIds.length + largeIds.length)];

        Log.e("updateViews_small", " onDeleted finalIds.length:---11---" + finalIds.length);

        // Uses the widget id captured in onReceive
        UpdateService.removeWidgetId = appWidgetId;
        // These static fields on UpdateService are written before the prefs are removed, marking
        // which id and size the service should drop.
        UpdateService.widgetSource = "small";
        Log.e("updateViews_small", " onDeleted removeWidgetId:---12---" + UpdateService.removeWidgetId);
        ClockHelper.removeWidgetPrefs(context, appWidgetId);

        // Example: deleting the last small widget while one medium widget remains gives 0 + 1 + 0
        // = 1, so the service keeps running; it stops only at 0.
        if (finalIds.length == 0) {
            Log.e("updateViews_small", "onDeleted:  length 0");
            context.stopService(new Intent(context, UpdateService.class));
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // "appWidgetId" is the same key as AppWidgetManager.EXTRA_APPWIDGET_ID, so a platform
        // delete broadcast also fills this field.
        appWidgetId = intent.getIntExtra("appWidgetId", 0);
        Log.e("updateViews_small", "onReceive:  appWidgetId ::: "+appWidgetId);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Custom actions are handled here with the intent; the standard update and delete actions
        // reach onUpdate and onDeleted through super.onReceive below.
        if ("ACTION_FROM_WIDGETLIST".equals(intent.getAction()) || "AUTO_UPDATE".equals(intent.getAction())) {
            updateViews(context, appWidgetManager, appWidgetId, intent);
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.e("updateViews_small", "onUpdate appWidgetIds.length:---11---" + appWidgetIds.length);
        // Each id is updated separately, with no intent, so every id triggers its own service
        // start.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
