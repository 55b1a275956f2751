package notification;

import android.app.NotificationChannel;

/**
 * Builds notification channels; callers check for API 26 before calling.
 */
public abstract class NotificationChannelFactory {
    /**
     * importance takes one of the NotificationManager IMPORTANCE_ constants.
     */
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
