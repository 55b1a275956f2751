/*
 * Formats the current moment, or a given epoch time, as text through SimpleDateFormat, most
 * helpers in a time zone picked by ID. Each call builds its own formatter, so nothing is shared
 * between calls.
 */
package app.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class TimeFormatUtils {
    /**
     * Returns Calendar.AM only when the formatted text is exactly lower-case am; any other text
     * yields Calendar.PM.
     */
    public static int getAmPmIndex(String timeZoneId, String pattern) {
        Date time = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return simpleDateFormat.format(time).equals("am") ? Calendar.AM : Calendar.PM;
    }

    /**
     * Fixes year, month and day and sets hour and minute; seconds and milliseconds keep their
     * current values, since this set call leaves them untouched.
     */
    public static long getFixedDateMillis(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2021, Calendar.NOVEMBER, 6, hour, minute);
        return calendar.getTimeInMillis();
    }

    public static String formatNow(String pattern, String timeZoneId) {
        Date time = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return simpleDateFormat.format(time);
    }
    
    /**
     * The instant does not depend on calendarZoneId, so only timeZoneId changes the text.
     */
    public static String getGmtTime(String calendarZoneId, String timeZoneId, String pattern) {
        Date time = Calendar.getInstance(TimeZone.getTimeZone(calendarZoneId)).getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        String format = simpleDateFormat.format(time);
        Log.e("GTMTTIME", "getTimeAccordingToGMT: " + format);
        return format;
    }
    
    public static String formatNowInZone(String timeZoneId, String pattern) {
        Date time = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return simpleDateFormat.format(time);
    }

    /**
     * Formats in the device's default time zone.
     */
    public static String formatMillis(long timeInMillis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return sdf.format(cal.getTime());
    }
}
