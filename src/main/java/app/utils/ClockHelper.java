/*
 * Static helpers for the app's widgets: one draws an analog clock dial and three hands into a
 * square bitmap for a time zone ID, others read battery state, turn zone IDs into display names,
 * tidy strings, list font assets and store widget settings as Gson JSON. The five save methods and
 * removeWidgetPrefs share one preferences file and the key appwidget_<id>, so the last write for
 * an id wins whatever its type.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Build;
import android.text.format.Time;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.modul.Battery.BatteryWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CalendarWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.CountDownModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.QuoteWidget;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.World_ClockModel;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

public abstract class ClockHelper {
    public static Bitmap createClockBitmap(Context context, String cityName, int whichView, int hourHandResId, int minuteHandResId, int secondHandResId, int clockFaceResId, int appWidgetId, int pluginDesignFlag) {
        float minutes;
        float hours;
        int width, height;
        Resources res;
        Bitmap bitmap;
        Canvas canvas;
        int x, y;

        Time now = new Time();
        now.setToNow();

        // cityName is used as a time zone ID, and TimeZone.getTimeZone falls back to GMT for an ID
        // it does not know; HH gives 0 to 23, SSS gives 0 to 999.
        int i_Hours = Integer.parseInt(TimeFormatUtils.formatNowInZone(cityName, "HH"));
        int i_Minutes = Integer.parseInt(TimeFormatUtils.formatNowInZone(cityName, "mm"));
        int i_Seconds = Integer.parseInt(TimeFormatUtils.formatNowInZone(cityName, "ss"));
        int i_MilliSeconds = Integer.parseInt(TimeFormatUtils.formatNowInZone(cityName, "SSS"));

        // Milliseconds are folded in so the second hand moves smoothly at 6 degrees per second:
        // 15.5 s gives 93 degrees.
        float seconds = i_Seconds+ (i_MilliSeconds/1000.0f);
        float fSecAngle = seconds*6.0f; // 360/60 = 6

        // From here whole seconds only feed the other hands; minutes becomes a fraction of a turn,
        // so at 10:30:00 it is 30 / 60 = 0.5 and hours is 10.5.
        seconds = i_Seconds;
        minutes = ((float) i_Minutes+(seconds/60.0f))/60.0f;
        hours = (float) i_Hours + minutes;


        res = context.getApplicationContext().getResources();
        float app_widget_height_width = (float) 100;
        float top_bg = app_widget_height_width;
        // Convert to Pixels according to your device
        top_bg = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, top_bg, res.getDisplayMetrics()) + 0.5f;
        // A 100 dp square, with 0.5 added before truncation to round: at density 2.0 the side is
        // (int) 200.5 = 200 px and the centre is (100, 100).
        width = height = (int) top_bg;
        int centerX = width / 2;
        int centerY = height / 2;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        boolean cansave = false;

        // Draw the Clock Face
        Drawable dialDrawable = res.getDrawable(R.drawable.clock_dial);

        int width2 = dialDrawable.getIntrinsicWidth();
        int height2 = dialDrawable.getIntrinsicHeight();

        // Only a dial larger than the bitmap is shrunk, never enlarged, by the smaller ratio about
        // the centre: a 400 x 300 px dial in 200 px gives min(0.5, 0.667) = 0.5. This save stays
        // open while the hands are drawn, so they shrink by the same factor.
        if (width < width2 || height < height2) {
            canvas.save();
            cansave = true;
            // Get the available scale
            float hScale = (float) width / width2;
            float vScale = (float) height / height2;
            float iconScale = Math.min(hScale, vScale);

            canvas.scale(iconScale, iconScale, centerX, centerY);
        }
        // The dial is drawn at its intrinsic size, centred on the bitmap centre; odd sizes lose a
        // pixel to the integer halves.
        top_bg = dialDrawable.getIntrinsicWidth();
        float left_bg = dialDrawable.getIntrinsicHeight();
        x = (int) top_bg;
        y = (int) left_bg;
        dialDrawable.setBounds(centerX - (x / 2), centerY - (y / 2), centerX + (x / 2), centerY + (y / 2));
        dialDrawable.draw(canvas);

        // Each hand sits between its own save and restore, so its rotation does not carry to the
        // next hand. The hour angle is hours / 12 of a turn: 10.5 gives 315 degrees, and 15.5
        // gives 465, which draws the same as 105.
        canvas.save();
        canvas.rotate(hours / 12.0f * 360.0f, centerX, centerY);
        Drawable whichViewDrawable = res.getDrawable(R.drawable.clock_hour_hand);
        width2 = whichViewDrawable.getIntrinsicWidth();
        height2 = whichViewDrawable.getIntrinsicHeight();
        // Each hand image is centred on the clock centre, so it turns about its own middle; at
        // zero degrees the unrotated image stands for twelve o'clock.
        whichViewDrawable.setBounds(centerX - (width2 / 2), centerY - (height2 / 2), centerX + (width2 / 2), centerY + (height2 / 2));
        whichViewDrawable.draw(canvas);
        canvas.restore();

        // Draw the Minute Hand
        canvas.save();
        canvas.rotate(minutes * 360, centerX, centerY);
        Drawable minuteDrawable = res.getDrawable(R.drawable.clock_minute_hand);
        width2 = minuteDrawable.getIntrinsicWidth();
        height2 = minuteDrawable.getIntrinsicHeight();
        minuteDrawable.setBounds(centerX - (width2 / 2), centerY - (height2 / 2), centerX + (width2 / 2), centerY + (height2 / 2));
        minuteDrawable.draw(canvas);
        canvas.restore();

        // Draw the Second Hand
        canvas.save();
        Drawable secondHandDrawable = res.getDrawable(R.drawable.clock_second_hand);
        width2 = secondHandDrawable.getIntrinsicWidth();
        height2 = secondHandDrawable.getIntrinsicHeight();
        secondHandDrawable.setBounds(centerX - (width2 / 2), centerY - (height2 / 2), centerX + (width2 / 2), centerY + (height2 / 2));
        canvas.rotate(fSecAngle, centerX, centerY);
        secondHandDrawable.draw(canvas);
        canvas.restore();

        canvas.save();
        if (cansave) {
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * Upper-cases only the first character; null or empty gives an empty string, and a string
     * already starting with a capital comes back as is.
     */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0)
            return "";
        char first = s.charAt(0);
        if (Character.isUpperCase(first))
            return s;
        else
            return Character.toUpperCase(first) + s.substring(1);
    }

    /**
     * Removes whatever widget type is stored under this id; apply() updates memory at once and
     * writes to disk in the background.
     */
    public static void removeWidgetPrefs(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE).edit();
        prefs.remove("appwidget_" + appWidgetId);
        prefs.apply();
    }

    /**
     * Charge as a percentage, 0 to 100; this BatteryManager property needs API level 21.
     */
    public static int getBatteryLevel(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }


    /**
     * Keeps the text after the first slash, underscores turned into spaces: "America/New_York"
     * gives "New York", "America/Argentina/Buenos_Aires" gives "Argentina/Buenos Aires". Text
     * without a slash comes back unchanged.
     */
    public static String getNameAfterSlash(String name) {
        if (name.contains("/")) {
            int index = name.indexOf('/');
            if (-1 != index) {
                name = name.substring(index + 1).replace("_", " ");
            }
        }
        return name;
    }

    /**
     * Keeps the text before the first slash: "America/New_York" gives "America". Text without a
     * slash comes back unchanged, underscores included.
     */
    public static String getNameBeforeSlash(String name) {
        if (name.contains("/")) {
            int index = name.indexOf('/');
            if (-1 != index) {
                name = name.substring(0, index).replace("_", " ");
            }
        }
        return name;
    }

    /**
     * Drops every occurrence of text: "GMT+05:30" less "GMT" gives "+05:30".
     */
    public static String removeText(String s, String text) {
        return s.replace(text, "");
    }

    /**
     * The prefix check is case-sensitive; a model already starting with the manufacturer is
     * returned alone, capitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }


    /**
     * Lists the files directly under the fonts asset folder as asset paths, so a.ttf becomes
     * fonts/a.ttf, and logs the first path.
     */
    public static ArrayList listFontPaths(Context context) {
        String[] fontFiles = null;
        ArrayList fontPaths = new ArrayList();

        try {
            fontFiles = context.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String fontName : fontFiles) {
            fontPaths.add("fonts/" + fontName);
        }

        LogUtils.logError("modelclock", "imagepath", "glide data setting" + fontPaths.get(0));
        return fontPaths;
    }

    public static boolean isCharging(Context context) {
        // A null receiver for the sticky battery broadcast just returns the last battery intent
        // without subscribing. A missing extra reads as -1, and any value but AC, USB or wireless,
        // including 0 for unplugged, counts as not charging.
        Intent ifilter = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = ifilter.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        return plugged == BatteryManager.BATTERY_PLUGGED_AC
                || plugged == BatteryManager.BATTERY_PLUGGED_USB
                || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    /**
     * split treats joiner as a regular expression, and every piece gets one trailing space:
     * ("New_York", "_") gives "New York ".
     */
    public static String splitAndJoin(String bad, String joiner) {
        String[] parts = bad.split(joiner);
        String string = "";
        for (String st : parts) {
            if (!st.equals(joiner)) {
                string += st + " ";
            }
        }

        return string;
    }

    public static void saveQuoteWidget(Context context, int appWidgetId, QuoteWidget _quotewidget) {
        // Serialised with Gson. Every widget type shares the key appwidget_<id>, so saving
        // one type replaces whatever was stored for that id.
        String json = new Gson().toJson(_quotewidget);
        SharedPreferences.Editor prefs = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE).edit();
        prefs.putString("appwidget_" + appWidgetId, json);
        prefs.apply();
    }

    /**
     * Same storage as saveQuoteWidget, replacing any earlier entry for the id.
     */
    public static void saveWorldClockWidget(Context context, int appWidgetId, World_ClockModel _clockmodel) {
        String json = new Gson().toJson(_clockmodel);
        SharedPreferences.Editor prefs = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE).edit();
        prefs.putString("appwidget_" + appWidgetId, json);
        prefs.apply();
    }

    public static void saveBatteryWidget(Context context, int appWidgetId, BatteryWidgetModel _batterymodel) {
        String json = new Gson().toJson(_batterymodel);
        SharedPreferences.Editor prefs = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE).edit();
        prefs.putString("appwidget_" + appWidgetId, json);
        prefs.apply();
    }

    public static void saveCalendarWidget(Context context, int appWidgetId, CalendarWidgetModel _calendar2) {
        String json = new Gson().toJson(_calendar2);
        SharedPreferences.Editor prefs = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE).edit();
        prefs.putString("appwidget_" + appWidgetId, json);
        prefs.apply();
    }

    public static void saveCountDownWidget(Context context, int appWidgetId, CountDownModel _countDowndata) {
        String json = new Gson().toJson(_countDowndata);
        SharedPreferences.Editor prefs = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE).edit();
        prefs.putString("appwidget_" + appWidgetId, json);
        prefs.apply();
    }

}
