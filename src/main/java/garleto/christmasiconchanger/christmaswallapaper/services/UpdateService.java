/*
 * Keeps home-screen widgets drawn from a foreground service. Each start intent carries a widget
 * id, a size in its "FROM" extra and one serialized model, and the matching branch builds
 * RemoteViews and pushes them through AppWidgetManager. Calendar and battery widgets redraw
 * through Handler loops. World clocks redraw through a java.util.Timer per start, held in the
 * field for its size. Countdowns use the inner CountdownWidgetTimer, which also posts a
 * notification at the end. Every loop stops itself once the static removeWidgetId equals its own
 * widget id, and quote widgets and the click targets that open AllWidgetsActivity are set once per
 * start.
 */
package garleto.christmasiconchanger.christmaswallapaper.services;

import notification.NotificationChannelFactory;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.activitys.AllWidgetsActivity;
import garleto.christmasiconchanger.christmaswallapaper.activitys.HomeActivity;
import garleto.christmasiconchanger.christmaswallapaper.modul.Battery.BatteryWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CalendarWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.CountDownModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.QuoteWidget;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.World_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import app.utils.TimeFormatUtils;
import app.utils.ClockHelper;

public class UpdateService extends Service {
    /**
     * Set to the service itself in onCreate, which the lifecycle runs before any onStartCommand.
     * The runnables, timer tasks and the inner CountdownWidgetTimer read it because they have no
     * context of their own.
     */
    Context context;
    /**
     * This is the one per-widget stop signal shared by every update loop in the process. Each loop
     * compares it with its own widget id on its next pass and ends once they match. It holds a
     * single id at a time, so a loop only sees whatever value is current when its own pass runs.
     */
    public static int removeWidgetId;
    /**
     * Each start command overwrites it with its "FROM" extra. The clock timer tasks read it only
     * for their log lines, so those lines show the size of the latest start, not of the task's own
     * widget.
     */
    public static String widgetSource;
    /**
     * Each clock start creates a new Timer and replaces the field for its size. Every TimerTask
     * keeps its own local reference for cancelling itself, and onDestroy cancels only the Timers
     * these fields hold at that moment.
     */
    Timer largeTimer, mediumTimer, smallTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("UpdateService", "onCreate");
        context = this;
    }

    /**
     * Picks a branch by the size in "FROM", then by the first non-null model in this order: large
     * tests calendar, countdown and clock; medium adds quote; small tests calendar, countdown,
     * battery, clock and quote. Each start adds its own loop and leaves earlier ones running, so
     * two starts for one widget id give that widget two loops.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("UpdateService", "onStartCommand");

        // On Android 8 and later the channel must exist before the notification below is posted.
        // startForeground must run on every start, so both come before the early return for a null
        // intent.
        createForegroundChannel();
        Intent notificationIntent = new Intent(this, HomeActivity.class);

        // Apps targeting Android 12 or later must state a PendingIntent's mutability, hence
        // FLAG_IMMUTABLE. FLAG_UPDATE_CURRENT reuses a matching PendingIntent and refreshes its
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The channel id has to match the one created in createForegroundChannel, or the
        // notification has no channel on Android 8 and later.
        Notification notification = new NotificationCompat.Builder(this, "ForegroundServiceChannel")
                .setContentTitle("Christmas Theme: Icon Pack ")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();

        // Start the service in the foreground
        startForeground(1221, notification);
        // A sticky restart after the process was killed passes no intent, so there is no widget
        // to draw.
        if (intent == null) return START_STICKY;

        // A missing APPID extra yields 0 and a missing model extra yields null, which moves the
        // choice to the next branch. The casts throw ClassCastException if an extra of that name
        // holds a different Serializable type.
        int appId = intent.getIntExtra("APPID", 0);
        CalendarWidgetModel calendarWidgetModel = (CalendarWidgetModel) intent.getSerializableExtra("SERVICE_CALENDARODEL");
        // When true, the countdown branches start no timer and push only the static layout with
        // title and click target.
        boolean ifFromClickWidget = intent.getBooleanExtra("IFFROMCLICKWIDGET", false);
        CountDownModel countDownModel = (CountDownModel) intent.getSerializableExtra("SERVICE_COUNTDOWNMODEL");
        World_ClockModel clockModel = (World_ClockModel) intent.getSerializableExtra("SERVICE_CLOCKMODEL");
        BatteryWidgetModel batteryWidgetModel = (BatteryWidgetModel) intent.getSerializableExtra("SERVICE_BATTERYMODEL");
        QuoteWidget quoteWidget = (QuoteWidget) intent.getSerializableExtra("SERVICE_QUOTEWIDGET");
        widgetSource = intent.getStringExtra("FROM");

        Log.e("UpdateService", "appId :: " + appId);
        Log.e("UpdateService", "ifFromClickWidget :: " + ifFromClickWidget);
        Log.e("UpdateService", "from :: " + widgetSource);


        // The size is matched ignoring case, so "Large" and "LARGE" also select this branch; a
        // null or unknown size reaches the final else.
        if (widgetSource != null && widgetSource.equalsIgnoreCase("large")) {
            if (calendarWidgetModel != null) {
                // The stored "month" and "year" preferences choose which month the grid shows.
                // When a key is absent, the current month or year is used instead.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                // Created on the thread running onStartCommand, which is the main thread for a
                // Service. The runnable and its two-hour reposts therefore run on the main looper.
                Handler viewUpdateHandler = new Handler();
                // The posted runnable runs only after onStartCommand returns. The full
                // updateAppWidget further down, which sets a layout holding just the click target,
                // therefore lands first, and this partial update then merges the grid onto it. In
                // the reverse order the full update would replace the grid.
                viewUpdateHandler.post(new Runnable() {
                    // Created once and reused by every repeat of this runnable, so each pass must
                    // empty the grid container before adding the header and week rows again.
                    final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.calender_large_widget_layout);
                    final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

                    @Override
                    public void run() {
                        boolean changeMonth = false;
                        Calendar calendar = Calendar.getInstance();
                        // Today's day of year and year are read before calendar is moved to the
                        // stored month, so the today test below still refers to the real date.
                        int today = calendar.get(Calendar.DAY_OF_YEAR);
                        int thisYear = calendar.get(Calendar.YEAR);
                        int month;
                        if (!changeMonth) {
                            month = sharedPreferences.getInt("month", calendar.get(Calendar.MONTH));
                            int year = sharedPreferences.getInt("year", calendar.get(Calendar.YEAR));
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.YEAR, year);
                        } else {
                            month = calendar.get(Calendar.MONTH);
                        }
                        // tv_month shows the stored month, while txt_monthname and txt_year always
                        // come from the current time in the default zone. The two differ whenever
                        // a different month is stored.
                        remoteViews.setTextViewText(R.id.tv_month, DateFormat.format("MMMM yyyy", calendar));
                        TimeZone tz = TimeZone.getDefault();
                        remoteViews.setTextViewText(R.id.txt_monthname, TimeFormatUtils.formatNow("MMMM", tz.getID()));
                        remoteViews.setTextViewText(R.id.txt_year, TimeFormatUtils.formatNow("yyyy", tz.getID()));

                        if (!changeMonth) {
                            // Moving to the 1st makes the next step count back from the weekday on
                            // which the month begins.
                            calendar.set(Calendar.DATE, 1);
                        }
                        // Calendar.SUNDAY is 1, so adding 1 - DAY_OF_WEEK lands on the Sunday on
                        // or before the 1st. For a month whose 1st is a Wednesday (DAY_OF_WEEK 4)
                        // this adds -3, and for a Sunday it adds 0. Every grid therefore starts on
                        // a Sunday, matching weekday name index 1 below.
                        calendar.add(Calendar.DATE, 1 - calendar.get(Calendar.DAY_OF_WEEK)); //trouver juste avant
                        remoteViews.removeAllViews(R.id.widget_calendar_month_calendar);
                        RemoteViews weekdayNames = new RemoteViews(context.getPackageName(), R.layout.week_calendar_widget_layout);
                        // getShortWeekdays is indexed by the Calendar day constants, with Sunday
                        // at 1 and index 0 unused, hence the loop from 1 to 7. Only the first
                        // character of each name is shown.
                        final String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
                        for (int i = 1; i <= 7; i++) {
                            RemoteViews dayname = new RemoteViews(context.getPackageName(), R.layout.calendar_widget_day_name);
                            dayname.setTextViewText(android.R.id.text1, String.valueOf(weekdays[i].charAt(0)));
                            dayname.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, 12f);
                            weekdayNames.addView(R.id.widget_week_days, dayname);
                        }
                        remoteViews.addView(R.id.widget_calendar_month_calendar, weekdayNames);
                        // Six rows of seven cells give 42 days. That covers the widest case of six
                        // leading days plus a 31-day month (37 cells), and the remaining cells
                        // show days of the following month.
                        for (int j = 0; j < 6; j++) {
                            RemoteViews week = new RemoteViews(context.getPackageName(), R.layout.calendar_widget_week);
                            for (int i = 0; i < 7; i++) {
                                // The grid spans at most three consecutive months, so comparing
                                // the month number alone separates the stored month's cells from
                                // the leading and trailing ones.
                                boolean isThisMonth = calendar.get(Calendar.MONTH) == month;
                                // "Today" is matched by day of year and year, so a stored month of
                                // another year has no today.
                                boolean isToday = isThisMonth && calendar.get(Calendar.DAY_OF_YEAR) == today && calendar.get(Calendar.YEAR) == thisYear;
                                boolean isFirstOfTheMonth = calendar.get(Calendar.DAY_OF_MONTH) == 1;
                                // Picks one of three layouts: today, other days of the shown
                                // month, or days of a neighbouring month.
                                int dayLayout = isToday ? R.layout.calendar_widget_day_item_today : isThisMonth ? R.layout.calendar_widget_day_item_selected : R.layout.calendar_widget_day_item;
                                RemoteViews day = new RemoteViews(context.getPackageName(), dayLayout);
                                day.setTextViewText(android.R.id.text1, Integer.toString(calendar.get(Calendar.DAY_OF_MONTH)));
                                // Tints each cell's background image with the model's d_textcolor
                                // through ImageView.setColorFilter(int).
                                day.setInt(R.id.iv_background, "setColorFilter", calendarWidgetModel.getD_textcolor());
                                day.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, 10f);
                                if (isFirstOfTheMonth) {
                                    // The 1st of any month in the grid, the shown month or the
                                    // next one, also gets a short month label in its cell.
                                    day.setTextViewText(R.id.tv_month, DateFormat.format("MMM", calendar));
                                }
                                week.addView(R.id.widget_week_days, day);
                                // Advances one day per cell. calendar is a fresh instance on every
                                // pass, so the six weeks it moves forward never carry into the
                                // next run.
                                calendar.add(Calendar.DATE, 1);
                            }
                            remoteViews.addView(R.id.widget_calendar_month_calendar, week);
                        }
                        remoteViews.setViewVisibility(R.id.left, View.GONE);
                        remoteViews.setViewVisibility(R.id.right, View.GONE);
                        remoteViews.setViewVisibility(R.id.tv_previous, View.GONE);
                        // A partial update, so it merges with the click target that the full
                        // update below has already set.
                        widgetManager.partiallyUpdateAppWidget(appId, remoteViews);
                        // Reposts itself every 1000 * 60 * 120 = 7,200,000 ms (two hours) until its
                        // widget is removed.
                        if (removeWidgetId != appId) viewUpdateHandler.postDelayed(this, 1000 * 60 * 120);
                    }
                });

                // This full update carries only the click target and replaces the widget's whole
                // layout, which is why it must run before the posted runnable's partial update.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calender_large_widget_layout);
                Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                clicIntent.putExtra("appWidgetId",appId);
                clicIntent.putExtra("ModelClock", calendarWidgetModel);
                clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Sets the intent's data to its own URI form, which includes the int appWidgetId
                // extra. Intents for different widgets therefore differ under filterEquals, and
                // request code 0 still yields a separate PendingIntent per widget. Without this,
                // FLAG_UPDATE_CURRENT would overwrite one shared PendingIntent's extras.
                clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));

                PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                        clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);
                AppWidgetManager.getInstance(context).updateAppWidget(appId, views);

                }
        else if (countDownModel != null) {
                // Nothing is drawn unless the model's list is present and non-empty; the list's
                // contents are never read here.
                if (countDownModel.getSingleBatteryWidgetModelList() != null) {
                    List<?> countDownList = countDownModel.getSingleBatteryWidgetModelList();
                    Log.e("UpdateService", "updateQuoteWidget: " + countDownList.size());
                    if (!countDownList.isEmpty()) {
                        // The countdown layout is built twice: remoteView goes to the timer for
                        // every tick, and views is pushed immediately below.
                        RemoteViews remoteView = new RemoteViews(this.context.getPackageName(), R.layout.countdown_large_widget_layout);
                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                        if (!ifFromClickWidget) {
                            // The remaining time is the target minus now in milliseconds, for
                            // example 90,000 for a target 90 seconds ahead, with a tick every 1000
                            // ms. A target already in the past gives zero or less, and
                            // CountDownTimer then calls onFinish straight from start without any
                            // tick.
                            new CountdownWidgetTimer(countDownModel,
                                    countDownModel.getTimeinterval().getTime() - new Date().getTime(), 1000, remoteView, widgetManager, appId).start();
                            Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                            clicIntent.putExtra("appWidgetId", appId);
                            clicIntent.putExtra("ModelClock", countDownModel);
                            clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));

                            PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                                    clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            // This click target is set on the views the timer pushes with each
                            // tick's full update, so it survives those updates.
                            remoteView.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);

                        }

                        // Pushed at once with the title and click target. When no timer is
                        // started, as after a widget click, this is the only update the widget
                        // gets from this start.
                        RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.countdown_large_widget_layout);
                        if (countDownModel.getTitletext() != null) {
                            views.setTextViewText(R.id.txt_datecount, countDownModel.getTitletext());
                        }
                        Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                        clicIntent.putExtra("appWidgetId", appId);
                        clicIntent.putExtra("ModelClock", countDownModel);
                        clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));

                        PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                                clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        views.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);
                        AppWidgetManager clockwidgetManager = getSystemService(AppWidgetManager.class);
                        clockwidgetManager.updateAppWidget(appId, views);
                    }
                }
        } else if (clockModel != null) {
                // A new Timer is created per start. Its task runs at once (delay 0), then every
                // 1000 ms on the Timer's own background thread, so updateWorldClockLarge runs off
                // the main thread.
                largeTimer = new Timer();
                Timer timer = largeTimer;
                largeTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        // Once this widget is marked removed, both the task and its whole Timer
                        // are cancelled. The redraw below still runs in this last pass.
                        if (removeWidgetId == appId) {

                            Log.e("UpdateService", "----" + widgetSource + " timer cancel() removeWidgetId:---- : " + removeWidgetId);
                            cancel();
                            timer.cancel();
                        }
                        UpdateService.this.updateWorldClockLarge(appId, clockModel);
                    }
                }, 0, 1000);
            }
            } else if (widgetSource != null && widgetSource.equalsIgnoreCase("medium")) {
                // Builds the same Sunday-first six-week grid as the large calendar, but with the
                // medium layout. It also writes today's weekday name and day number, and leaves
                // cell text sizes to the layouts.
                if (calendarWidgetModel != null) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    Handler viewUpdateHandler = new Handler();
                    viewUpdateHandler.post(new Runnable() {
                        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.calander_medium_widget_layout);
                        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

                        @Override
                        public void run() {
                            boolean changeMonth = false;
                            Calendar calendar = Calendar.getInstance();
                            int today = calendar.get(Calendar.DAY_OF_YEAR);
                            int thisYear = calendar.get(Calendar.YEAR);
                            int month;

                            if (!changeMonth) {
                                month = sharedPreferences.getInt("month", calendar.get(Calendar.MONTH));
                                int year = sharedPreferences.getInt("year", calendar.get(Calendar.YEAR));
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.YEAR, year);
                            } else {
                                month = calendar.get(Calendar.MONTH);
                            }
                            remoteViews.setTextViewText(R.id.tv_month, DateFormat.format("MMMM yyyy", calendar));
                            TimeZone tz = TimeZone.getDefault();
                            remoteViews.setTextViewText(R.id.txt_monthname, TimeFormatUtils.formatNow("MMMM", tz.getID()));
                            remoteViews.setTextViewText(R.id.txt_dayName, TimeFormatUtils.formatNow("EEEE", tz.getID()));
                            remoteViews.setTextViewText(R.id.txt_datecount, TimeFormatUtils.formatNow("dd", tz.getID()));

                            if (!changeMonth) {
                                calendar.set(Calendar.DATE, 1);
                            }
                            calendar.add(Calendar.DATE, 1 - calendar.get(Calendar.DAY_OF_WEEK));
                            remoteViews.removeAllViews(R.id.widget_calendar_month_calendar);
                            RemoteViews weekdayNames = new RemoteViews(context.getPackageName(), R.layout.week_calendar_widget_layout);
                            final String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
                            for (int i = 1; i <= 7; i++) {
                                RemoteViews dayname = new RemoteViews(context.getPackageName(), R.layout.calendar_widget_day_name);
                                dayname.setTextViewText(android.R.id.text1, String.valueOf(weekdays[i].charAt(0)));
                                weekdayNames.addView(R.id.widget_week_days, dayname);
                            }
                            remoteViews.addView(R.id.widget_calendar_month_calendar, weekdayNames);
                            for (int j = 0; j < 6; j++) {
                                RemoteViews week = new RemoteViews(context.getPackageName(), R.layout.calendar_widget_week);
                                for (int i = 0; i < 7; i++) {
                                    boolean isThisMonth = calendar.get(Calendar.MONTH) == month;
                                    boolean isToday = isThisMonth && calendar.get(Calendar.DAY_OF_YEAR) == today && calendar.get(Calendar.YEAR) == thisYear;
                                    boolean isFirstOfTheMonth = calendar.get(Calendar.DAY_OF_MONTH) == 1;
                                    int dayLayout = isToday ? R.layout.calendar_widget_day_item_today : isThisMonth ? R.layout.calendar_widget_day_item_selected : R.layout.calendar_widget_day_item;
                                    RemoteViews day = new RemoteViews(context.getPackageName(), dayLayout);
                                    day.setTextViewText(android.R.id.text1, Integer.toString(calendar.get(Calendar.DAY_OF_MONTH)));
                                    day.setInt(R.id.iv_background, "setColorFilter", calendarWidgetModel.getD_textcolor());
                                    if (isFirstOfTheMonth) {
                                        day.setTextViewText(R.id.tv_month, DateFormat.format("MMM", calendar));
                                    }
                                    week.addView(R.id.widget_week_days, day);
                                    calendar.add(Calendar.DATE, 1);
                                }
                                remoteViews.addView(R.id.widget_calendar_month_calendar, week);
                            }
                            // Hides the navigation views, so the grid can't be paged from the
                            // widget.
                            remoteViews.setViewVisibility(R.id.left, View.GONE);
                            remoteViews.setViewVisibility(R.id.right, View.GONE);
                            remoteViews.setViewVisibility(R.id.tv_previous, View.GONE);
                            widgetManager.partiallyUpdateAppWidget(appId, remoteViews);
                            if (removeWidgetId != appId) viewUpdateHandler.postDelayed(this, 1000 * 60 * 120);
                        }
                    });

                    // Like the large calendar, this full update runs before the posted runnable
                    // and therefore does not erase its grid.
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calander_medium_widget_layout);
                    Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                    clicIntent.putExtra("appWidgetId",appId);
                    clicIntent.putExtra("ModelClock", calendarWidgetModel);
                    clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));

                    PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                            clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    views.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);

                    AppWidgetManager clockwidgetManager = AppWidgetManager.getInstance(this);
                    clockwidgetManager.updateAppWidget(appId, views);


                } else if (countDownModel != null) {
                    // Works like the large countdown branch with the medium layout: timer only
                    // when not from a click, then an immediate full update with title and click
                    // target.
                    if (countDownModel.getSingleBatteryWidgetModelList() != null && !countDownModel.getSingleBatteryWidgetModelList().isEmpty()) {
                        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.countdown_medium_widget_layout);

                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                        if (!ifFromClickWidget) {
                            new CountdownWidgetTimer(countDownModel,
                                    countDownModel.getTimeinterval().getTime() - new Date().getTime(), 1000, remoteView, widgetManager, appId).start();
                            Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                            clicIntent.putExtra("appWidgetId", appId);
                            clicIntent.putExtra("ModelClock", countDownModel);
                            clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));

                            PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                                    clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            remoteView.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);
                        }
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.countdown_medium_widget_layout);
                        if (countDownModel.getTitletext() != null) {
                            views.setTextViewText(R.id.txt_datecount, countDownModel.getTitletext());
                        }
                        Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                        clicIntent.putExtra("appWidgetId", appId);
                        clicIntent.putExtra("ModelClock", countDownModel);
                        clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));

                        PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                                clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        views.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);
                        AppWidgetManager clockwidgetManager = getSystemService(AppWidgetManager.class);
                        clockwidgetManager.updateAppWidget(appId, views);
                    }
                } else if (clockModel != null) {
                    // Works like the large clock branch: a fresh Timer ticking every second that
                    // calls updateWorldClockMedium until removeWidgetId matches.
                    mediumTimer = new Timer();
                    Timer timer = mediumTimer;
                    mediumTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            if (removeWidgetId == appId) {

                                Log.e("UpdateService", "----" + widgetSource + " timer cancel() removeWidgetId:---- : " + removeWidgetId);
                                cancel();
                                timer.cancel();
                            }
                            UpdateService.this.updateWorldClockMedium(appId, clockModel);
                        }
                    }, 0, 1000);
                } else if (quoteWidget != null) {

                    // Drawn once with no update loop. The asset bitmap at the model's path becomes
                    // the image, and the click intent carries the model under "ModelQuote" instead
                    // of "ModelClock".
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.quotes_widget_medium);

                    Bitmap loadedBitmap = AppUtils.loadAssetBitmap(this, quoteWidget.getPath());
                    Log.e("UpdateService", "onStartCommand: " + loadedBitmap);
                    remoteViews.setImageViewBitmap(R.id.image, loadedBitmap);
                    Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                    clicIntent.putExtra("appWidgetId", appId);
                    clicIntent.putExtra("ModelQuote", quoteWidget);
                    clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));
                    PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                            clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    remoteViews.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);

                    AppWidgetManager clockwidgetManager = getSystemService(AppWidgetManager.class);
                    clockwidgetManager.updateAppWidget(appId, remoteViews);
                }

            } else if (widgetSource != null && widgetSource.equalsIgnoreCase("small")) {
                // Draws no month grid. Each pass writes three text fields from the current time in
                // the default zone, attaches the click target again and applies them as a partial
                // update.
                if (calendarWidgetModel != null) {
                    Handler viewUpdateHandler = new Handler();
                    viewUpdateHandler.post(new Runnable() {
                        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.calander_small_widget_layout);
                        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

                        @Override
                        public void run() {
                            TimeZone tz = TimeZone.getDefault();
                            remoteViews.setTextViewText(R.id.txt_datecount, TimeFormatUtils.formatNow("dd", tz.getID()));
                            remoteViews.setTextViewText(R.id.txt_month_name, TimeFormatUtils.formatNow("EEEE", tz.getID()));
                            remoteViews.setTextViewText(R.id.txt_dayname, TimeFormatUtils.formatNow("MMMM", tz.getID()));

                            Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                            clicIntent.putExtra("appWidgetId", appId);
                            clicIntent.putExtra("ModelClock", calendarWidgetModel);
                            // NEW_TASK combined with CLEAR_TASK clears the task the activity is
                            // started into before launching it. The large and medium calendar and
                            // countdown intents use NEW_TASK alone.
                            clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));
                            PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                                    clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            remoteViews.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);
                            widgetManager.partiallyUpdateAppWidget(appId, remoteViews);
                            // Every two hours this pass rewrites the date text and the click
                            // target again, as a partial update, until the widget is removed.
                            if (removeWidgetId != appId) viewUpdateHandler.postDelayed(this, 1000 * 60 * 120);

                        }
                    });
                    // Runs before the posted runnable, so the runnable's partial update merges its
                    // texts onto this click-only layout.
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calander_small_widget_layout);
                    Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                    clicIntent.putExtra("appWidgetId", appId);
                    clicIntent.putExtra("ModelClock", calendarWidgetModel);
                    clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));
                    PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                            clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    views.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);

                    AppWidgetManager clockwidgetManager = getSystemService(AppWidgetManager.class);
                    clockwidgetManager.updateAppWidget(appId, views);


                } else if (countDownModel != null) {
                    // Works like the larger countdown branches with the small layout; only the
                    // intent flags add CLEAR_TASK.
                    if (countDownModel.getSingleBatteryWidgetModelList() != null && !countDownModel.getSingleBatteryWidgetModelList().isEmpty()) {
                        RemoteViews remoteView = new RemoteViews(this.context.getPackageName(), R.layout.countdown_small_widget_layout);
                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                        if (!ifFromClickWidget) {
                            new CountdownWidgetTimer(countDownModel,
                                    countDownModel.getTimeinterval().getTime() - new Date().getTime(), 1000, remoteView, widgetManager, appId).start();
                            Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                            clicIntent.putExtra("appWidgetId", appId);
                            clicIntent.putExtra("ModelClock", countDownModel);
                            clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));

                            PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                                    clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            remoteView.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);
                        }

                        RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.countdown_small_widget_layout);
                        if (countDownModel.getTitletext() != null) {
                            views.setTextViewText(R.id.txt_datecount, countDownModel.getTitletext());
                        }
                        Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                        clicIntent.putExtra("appWidgetId", appId);
                        clicIntent.putExtra("ModelClock", countDownModel);
                        clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));

                        PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                                clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        views.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);
                        AppWidgetManager clockwidgetManager = getSystemService(AppWidgetManager.class);
                        clockwidgetManager.updateAppWidget(appId, views);
                    }
                } else if (batteryWidgetModel != null) {
                    // The battery branch exists only for the small size; it starts a
                    // once-per-second loop in updateBatteryWidget.
                    updateBatteryWidget(appId, batteryWidgetModel);
                } else if (clockModel != null) {

                    // Works like the large clock branch: a fresh Timer ticking every second that
                    // calls updateWorldClockSmall until removeWidgetId matches.
                    smallTimer = new Timer();
                    Timer timer = smallTimer;
                    smallTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            if (removeWidgetId == appId) {

                                Log.e("UpdateService", "----" + widgetSource + " timer cancel() removeWidgetId:---- : " + removeWidgetId);
                                cancel();
                                timer.cancel();
                            }
                            UpdateService.this.updateWorldClockSmall(appId, clockModel);
                        }
                    }, 0, 1000);
                } else if (quoteWidget != null) {


                    // Drawn once, like the medium quote, with the small layout and no update loop.
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.quotes_widget_small);

                    Bitmap loadedBitmap = AppUtils.loadAssetBitmap(this, quoteWidget.getPath());
                    remoteViews.setImageViewBitmap(R.id.image, loadedBitmap);
                    Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                    clicIntent.putExtra("appWidgetId", appId);
                    clicIntent.putExtra("ModelQuote", quoteWidget);
                    clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));
                    PendingIntent clicpendingIntent = PendingIntent.getActivity(context, 0,
                            clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    remoteViews.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);

                    AppWidgetManager clockwidgetManager = getSystemService(AppWidgetManager.class);
                    clockwidgetManager.updateAppWidget(appId, remoteViews);
                }
            } else {
                // Only logs. The service stays in the foreground and still returns START_STICKY,
                // but no widget is drawn.
                Log.e("UpdateService", "from is null check code ");
            }
        return START_STICKY;
    }

    /**
     * Redraws all four clocks of the large layout from the first entry of the large timezone list.
     * That entry's inner list must hold at least four clocks, because indices 0 to 3 are read
     * without checks. A null list leaves the widget untouched. It runs once a second, so every
     * call builds fresh RemoteViews and four bitmaps.
     */
    private void updateWorldClockLarge(int appId, World_ClockModel clockModel) {
        Log.e("UpdateService", " updateWorldClockLarge");
        if (clockModel != null) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.largeclocklayout);
            // Shows the clock content view and hides the placeholder view that the layout can show
            // instead.
            remoteViews.setViewVisibility(R.id.rl_view_with, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.rllarge_no_enuff, View.GONE);

            if (clockModel.getAdapter_TimezoneLargeList() != null) {
                List<Single_ClockModel> model = clockModel.getAdapter_TimezoneLargeList().get(0).getAdapter_TimezoneList();

                // the colour scheme of each clock depends on the time-of-day marker of its zone
                if (TimeFormatUtils.getAmPmIndex(model.get(0).getTimezoneId(), "a") == 0) {

                    // Two colour sets are used. When getAmPmIndex gives 0 the bitmap gets -1 first
                    // and trans_bg for the next three colours; otherwise it gets black first and
                    // -1 for those three. Both sets pass largeclockClr fifth.
                    remoteViews.setImageViewBitmap(R.id.imgclockProfile1, ClockHelper.createClockBitmap(this, model.get(0).getTimezoneId(), -1, ContextCompat.getColor(this, R.color.trans_bg)
                            , ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                } else {
                    remoteViews.setImageViewBitmap(R.id.imgclockProfile1,
                            ClockHelper.createClockBitmap(this, model.get(0).getTimezoneId(), ContextCompat.getColor(this, R.color.black),
                                    -1, -1, -1, ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                }
                remoteViews.setTextViewText(R.id.txcityNameWithgmt, model.get(0).getStateorCity());

                if (TimeFormatUtils.getAmPmIndex(model.get(1).getTimezoneId(), "a") == 0) {
                    remoteViews.setImageViewBitmap(R.id.imgclockProfile2, ClockHelper.createClockBitmap(this, model.get(1).getTimezoneId(), -1, ContextCompat.getColor(this, R.color.trans_bg),
                            ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                } else {
                    remoteViews.setImageViewBitmap(R.id.imgclockProfile2,
                            ClockHelper.createClockBitmap(this, model.get(1).getTimezoneId(), ContextCompat.getColor(this, R.color.black),
                                    -1, -1, -1, ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                }
                remoteViews.setTextViewText(R.id.txcityNameWithgmt2, model.get(1).getStateorCity());

                if (TimeFormatUtils.getAmPmIndex(model.get(2).getTimezoneId(), "a") == 0) {
                    remoteViews.setImageViewBitmap(R.id.imgclockProfile3, ClockHelper.createClockBitmap(this, model.get(2).getTimezoneId(), -1, ContextCompat.getColor(this, R.color.trans_bg),
                            ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                } else {
                    remoteViews.setImageViewBitmap(R.id.imgclockProfile3,
                            ClockHelper.createClockBitmap(this, model.get(2).getTimezoneId(), ContextCompat.getColor(this, R.color.black),
                                    -1, -1, -1, ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                }
                remoteViews.setTextViewText(R.id.txcityNameWithgmt3, model.get(2).getStateorCity());

                if (TimeFormatUtils.getAmPmIndex(model.get(3).getTimezoneId(), "a") == 0) {
                    remoteViews.setImageViewBitmap(R.id.imgclockProfile4, ClockHelper.createClockBitmap(this, model.get(3).getTimezoneId(), -1, ContextCompat.getColor(this, R.color.trans_bg),
                            ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                } else {
                    remoteViews.setImageViewBitmap(R.id.imgclockProfile4,
                            ClockHelper.createClockBitmap(this, model.get(3).getTimezoneId(), ContextCompat.getColor(this, R.color.black),
                                    -1, -1, -1, ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                }
                remoteViews.setTextViewText(R.id.txcityNameWithgmt4, model.get(3).getStateorCity());

                Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                clicIntent.putExtra("appWidgetId", appId);
                clicIntent.putExtra("ModelClock", clockModel);
                clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));
                // Here the request code is the widget id, and the data URI also differs per
                // widget, so each clock widget keeps its own PendingIntent.
                PendingIntent clicpendingIntent = PendingIntent.getActivity(context, appId,
                        clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);

                AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
                widgetManager.updateAppWidget(appId, remoteViews);
            }
        }
    }


    /**
     * Works like the large version but reads getAdapter_TimezoneList, again requiring four
     * entries. Besides each clock and city, it writes the weekday name in that zone, the city a
     * second time and the model's GMT text.
     */
    private void updateWorldClockMedium(int appId, World_ClockModel clockModel) {

        Log.e("UpdateService", " updateWorldClockMedium");
        if (clockModel != null) {
            if (clockModel.getAdapter_TimezoneList() != null) {
                List<Single_ClockModel> model = clockModel.getAdapter_TimezoneList().get(0).getAdapter_TimezoneList();
                RemoteViews remoteView = new RemoteViews(this.getPackageName(), R.layout.clock_medium_layout);
                if (TimeFormatUtils.getAmPmIndex(model.get(0).getTimezoneId(), "a") == 0) {
                    remoteView.setImageViewBitmap(R.id.imgclockProfile1, ClockHelper.createClockBitmap(this, model.get(0).getTimezoneId(), -1, ContextCompat.getColor(this, R.color.trans_bg)
                            , ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                } else {
                    remoteView.setImageViewBitmap(R.id.imgclockProfile1,
                            ClockHelper.createClockBitmap(this, model.get(0).getTimezoneId(), ContextCompat.getColor(this, R.color.black),
                                    -1, -1, -1, ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                }
                remoteView.setTextViewText(R.id.txcityNameWithgmt, model.get(0).getStateorCity());
                // The weekday is formatted in the clock's own zone, so a zone already past
                // midnight shows the next day's name.
                remoteView.setTextViewText(R.id.txtimezoneDay, TimeFormatUtils.formatNowInZone(model.get(0).getTimezoneId(), "EEEE"));
                remoteView.setTextViewText(R.id.txcitytimeWithgmt, model.get(0).getStateorCity());
                remoteView.setTextViewText(R.id.txtimezoneGmt, model.get(0).getGmt());
                if (TimeFormatUtils.getAmPmIndex(model.get(1).getTimezoneId(), "a") == 0) {
                    remoteView.setImageViewBitmap(R.id.imgclockProfile2, ClockHelper.createClockBitmap(this, model.get(1).getTimezoneId(), -1
                            , ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                } else {
                    remoteView.setImageViewBitmap(R.id.imgclockProfile2,
                            ClockHelper.createClockBitmap(this, model.get(1).getTimezoneId(), ContextCompat.getColor(this, R.color.black),
                                    -1, -1, -1, ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                }
                remoteView.setTextViewText(R.id.txcityNameWithgmt2, model.get(1).getStateorCity());
                remoteView.setTextViewText(R.id.txtimezoneDay2, TimeFormatUtils.formatNowInZone(model.get(1).getTimezoneId(), "EEEE"));
                remoteView.setTextViewText(R.id.txcitytimeWithgmt2, model.get(1).getStateorCity());
                remoteView.setTextViewText(R.id.txtimezoneGmt2, model.get(1).getGmt());
                if (TimeFormatUtils.getAmPmIndex(model.get(2).getTimezoneId(), "a") == 0) {
                    remoteView.setImageViewBitmap(R.id.imgclockProfile3, ClockHelper.createClockBitmap(this, model.get(2).getTimezoneId(), -1
                            , ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                } else {
                    remoteView.setImageViewBitmap(R.id.imgclockProfile3,
                            ClockHelper.createClockBitmap(this, model.get(2).getTimezoneId(), ContextCompat.getColor(this, R.color.black),
                                    -1, -1, -1, ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                }
                remoteView.setTextViewText(R.id.txcityNameWithgmt3, model.get(2).getStateorCity());
                remoteView.setTextViewText(R.id.txtimezoneDay3, TimeFormatUtils.formatNowInZone(model.get(2).getTimezoneId(), "EEEE"));
                remoteView.setTextViewText(R.id.txcitytimeWithgmt3, model.get(2).getStateorCity());
                remoteView.setTextViewText(R.id.txtimezoneGmt3, model.get(2).getGmt());
                if (TimeFormatUtils.getAmPmIndex(model.get(3).getTimezoneId(), "a") == 0) {
                    remoteView.setImageViewBitmap(R.id.imgclockProfile4, ClockHelper.createClockBitmap(this, model.get(3).getTimezoneId(), -1
                            , ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.trans_bg), ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                } else {
                    remoteView.setImageViewBitmap(R.id.imgclockProfile4,
                            ClockHelper.createClockBitmap(this, model.get(3).getTimezoneId(), ContextCompat.getColor(this, R.color.black),
                                    -1, -1, -1, ContextCompat.getColor(this, R.color.largeclockClr), 0, 0));
                }
                remoteView.setTextViewText(R.id.txcityNameWithgmt4, model.get(3).getStateorCity());
                remoteView.setTextViewText(R.id.txtimezoneDay4, TimeFormatUtils.formatNowInZone(model.get(3).getTimezoneId(), "EEEE"));
                remoteView.setTextViewText(R.id.txcitytimeWithgmt4, model.get(3).getStateorCity());
                remoteView.setTextViewText(R.id.txtimezoneGmt4, model.get(3).getGmt());
                // Visibility is set after the four clocks, with the same pair of views as in the
                // large layout.
                remoteView.setViewVisibility(R.id.rl_view_with, View.VISIBLE);
                remoteView.setViewVisibility(R.id.rllarge_no_enuff, View.GONE);


                Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
                clicIntent.putExtra("appWidgetId", appId);
                clicIntent.putExtra("ModelClock", clockModel);
                clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));
                PendingIntent clicpendingIntent = PendingIntent.getActivity(context, appId,
                        clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                remoteView.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);

                AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
                widgetManager.updateAppWidget(appId, remoteView);

            }
        }
    }

    /**
     * Draws a single clock from getClockModel. clockModel itself is not null-checked here; the
     * calling branch only schedules this when it is non-null. If getClockModel is null, only the
     * click target is set and the visibility of the content views stays as the layout defines it.
     */
    private void updateWorldClockSmall(int appId, World_ClockModel clockModel) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.clock_small_layout);
        Log.e("UpdateService", "updateWorldClockSmall");

        if (clockModel.getClockModel() != null) {

            if (TimeFormatUtils.getAmPmIndex(clockModel.getClockModel().getTimezoneId(), "a") == 0) {
                remoteViews.setImageViewBitmap(R.id.imgclockProfile, ClockHelper.createClockBitmap(context, clockModel.getClockModel().getTimezoneId(), -1, ContextCompat.getColor(context, R.color.trans_bg),
                        ContextCompat.getColor(context, R.color.trans_bg), ContextCompat.getColor(context, R.color.trans_bg), ContextCompat.getColor(context, R.color.largeclockClr), 0, 0));
            } else {
                remoteViews.setImageViewBitmap(R.id.imgclockProfile, ClockHelper.createClockBitmap(context, clockModel.getClockModel().getTimezoneId(),
                        ContextCompat.getColor(context, R.color.black), -1, -1, -1, ContextCompat.getColor(context, R.color.largeclockClr), 0, 0));
            }
            remoteViews.setTextViewText(R.id.txcityName, clockModel.getClockModel().getStateorCity());
            remoteViews.setTextViewText(R.id.txt_gmt, clockModel.getClockModel().getGmt());
            remoteViews.setViewVisibility(R.id.rl_view_with, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.rllarge_no_enuff, View.GONE);
        }

        Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
        clicIntent.putExtra("appWidgetId", appId);
        clicIntent.putExtra("ModelClock", clockModel);
        clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent clicpendingIntent = PendingIntent.getActivity(context, appId,
                clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        widgetManager.updateAppWidget(appId, remoteViews);


    }


    /**
     * Per-widget countdown driven by CountDownTimer. Each tick recomputes the remaining time from
     * the model's target date and the current time, writes days, hours, minutes and seconds into
     * one RemoteViews object and pushes it with a full update. As an inner class it uses the
     * service's context for the finish notification. Its callbacks arrive on the looper of the
     * thread that created it, here the main thread.
     */
    public class CountdownWidgetTimer extends CountDownTimer {
        /**
         * The same RemoteViews object is rewritten and pushed on every tick. onStartCommand built
         * it, with the click target already set when the start was not from a click.
         */
        private final RemoteViews views;
        public CountDownModel model;
        public AppWidgetManager widgetManager;
        public int widgetId;


        /**
         * millisInFuture is the time left until the target in milliseconds, passed on to
         * CountDownTimer, so its own onFinish comes at the target.
         */
        public CountdownWidgetTimer(CountDownModel countDownModel, long millisInFuture, int countDownInterval, RemoteViews views, AppWidgetManager widgetManager, int widgetId) {
            super(millisInFuture, countDownInterval);
            this.widgetId = widgetId;
            this.widgetManager = widgetManager;
            this.views = views;
            this.model = countDownModel;
        }

        @Override
        public void onFinish() {
            Log.e("UpdateService", "----onFinish:----");

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // NotificationChannel exists only from Android 8 (API 26). Creating a channel that
            // already exists does not duplicate it, so repeating this on every finish is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = NotificationChannelFactory.create("channel-01",
                        "Channel Name", NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(channel);
            }


            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context,
                            "channel-01")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                            .setContentText("Your timer is finished");


            // Creates an explicit intent for an Activity in your app
            Intent resultIntent = new Intent(context, AllWidgetsActivity.class);

            // addNextIntentWithParentStack first adds any parent activities declared for
            // AllWidgetsActivity, so Back from the notification's target follows that chain.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(resultPendingIntent);

            // mId allows you to update the notification later on.
            int mId = 1;
            mNotificationManager.notify(mId, mBuilder.build());
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long diff;


            Date endTime = model.getTimeinterval();
            Date startTime = new Date();
            if (!startTime.after(endTime)) {

                diff = endTime.getTime() - startTime.getTime();

                // Splits diff into whole days, hours, minutes and seconds by dividing and
                // subtracting in turn. For 93,784,000 ms this gives 1 day (leaving 7,384,000), 2
                // hours (leaving 184,000), 3 minutes (leaving 4,000) and 4 seconds. The largest
                // product, 86,400,000, fits in an int.
                long diffDays = diff / (24 * 60 * 60 * 1000);
                diff -= diffDays * (24 * 60 * 60 * 1000);

                long diffHours = diff / (60 * 60 * 1000);
                diff -= diffHours * (60 * 60 * 1000);

                long diffMinutes = diff / (60 * 1000);
                diff -= diffMinutes * (60 * 1000);

                long diffSeconds = diff / 1000;

                Log.e("UpdateService", "onTick: " + widgetId + "========" + String.format("%02d", diffSeconds));
                // %02d pads to two digits, so 4 shows as "04"; 100 days or more print all their
                // digits.
                views.setTextViewText(R.id.days, String.format("%02d", diffDays));
                views.setTextViewText(R.id.hours, String.format("%02d", diffHours));
                views.setTextViewText(R.id.minutes, String.format("%02d", diffMinutes));
                views.setTextViewText(R.id.seconds, String.format("%02d", diffSeconds));
                widgetManager.updateAppWidget(widgetId, views);
                // cancel stops further ticks and CountDownTimer's own onFinish. The current tick
                // still completes, including the zero check below.
                if (UpdateService.removeWidgetId == widgetId) {
                    Log.e("UpdateService", "----countdown cancel() removeWidgetId:---- : " + removeWidgetId);
                    cancel();
                }
                // All four parts are zero only when less than one second remains, because the
                // seconds are rounded down. That tick calls onFinish directly instead of waiting
                // for CountDownTimer's end.
                if (diffDays == 0 && diffHours == 0 && diffMinutes == 0 && diffSeconds == 0) {
                    Log.e("UpdateService", "----conditions:----");
                    onFinish();
                }
            }


        }
    }

    /**
     * Starts a once-per-second battery redraw on a Handler and pushes the click target once. It
     * does nothing when the model's list is null; the list is read only for that check and the log
     * line.
     */
    private void updateBatteryWidget(int appId, BatteryWidgetModel batteryWidgetModel) {
        Log.e("UpdateService", "updateBatteryWidget:---33---" + batteryWidgetModel.getSingleBatteryWidgetModelList());
        if (batteryWidgetModel.getSingleBatteryWidgetModelList() != null) {

            // Bound to the looper of the calling thread, which is the main thread when called from
            // onStartCommand.
            Handler viewUpdateHandler = new Handler();
            viewUpdateHandler.post(new Runnable() {

                @Override
                public void run() {
                    // Fresh RemoteViews are built each pass and applied as a partial update, so
                    // the click target from the full update below stays in place.
                    RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.battery_indicator_layout);
                    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

                    // The progress maximum is 100, so the level from ClockHelper.getBatteryLevel
                    // is shown as a percentage. The text reads the level again and adds a percent
                    // sign.
                    remoteView.setProgressBar(R.id.progress, 100, ClockHelper.getBatteryLevel(context), false);
                    remoteView.setTextViewText(R.id.progress_txt, ClockHelper.getBatteryLevel(context) + "%");
                    if (ClockHelper.isCharging(context)) {
                        remoteView.setViewVisibility(R.id.charging_image, View.VISIBLE);
                    } else {
                        remoteView.setViewVisibility(R.id.charging_image, View.GONE);
                    }
                    widgetManager.partiallyUpdateAppWidget(appId, remoteView);
                    // The next pass is posted before the removal check on purpose. removeCallbacks
                    // drops every pending post of this runnable, including the one just made;
                    // posting after the check would keep the loop alive.
                    viewUpdateHandler.postDelayed(this, 1000);

                    if (UpdateService.removeWidgetId == appId) {

                        Log.e("UpdateService", "----battery runnable stop removeWidgetId:---- : " + removeWidgetId);
                        viewUpdateHandler.removeCallbacks(this);
                    }
                }
            });

            // This click-only full update runs before the first posted pass, so the partial
            // updates add the battery views onto it.
            RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.battery_indicator_layout);

            Intent clicIntent = new Intent(context, AllWidgetsActivity.class);
            clicIntent.putExtra("appWidgetId", appId);
            clicIntent.putExtra("ModelClock", batteryWidgetModel);
            clicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            clicIntent.setData(Uri.parse(clicIntent.toUri(Intent.URI_INTENT_SCHEME)));

            // The widget id is the request code here, so each battery widget keeps its own
            // PendingIntent.
            PendingIntent clicpendingIntent = PendingIntent.getActivity(context, appId,
                    clicIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.rv_main, clicpendingIntent);

            AppWidgetManager clockwidgetManager = AppWidgetManager.getInstance(this);
            clockwidgetManager.updateAppWidget(appId, views);
            Log.e("UpdateService", "if updateBatteryWidget");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (smallTimer != null) {
            smallTimer.cancel();
        }
        if (mediumTimer != null) {
            mediumTimer.cancel();
        }
        if (largeTimer != null) {
            largeTimer.cancel();
        }
    }

    /**
     * Channels exist only from Android 8 (API 26); older versions skip this, and the builder's
     * channel id is ignored there. Creating an existing channel again does not duplicate it, so
     * this can run on every start.
     */
    private void createForegroundChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelFactory.create("ForegroundServiceChannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
