/*
 * Writes one error-level Android log line, label ===> message, under tag.
 */
package app.utils;

import android.util.Log;

public abstract class LogUtils {
    public static void logError(String tag, String label, String message) {
        Log.e(tag, label + " ===> " + message);
    }
}
