/*
 * Posts and cancels notifications on one channel, which the constructor creates on Android O and
 * later. The builder and the id persist between calls. getBuilder replaces the builder,
 * setNotifyId picks the id, and notify posts the current builder under that id, so reusing an id
 * updates the earlier notification. Until setNotifyId is called the id is 0.
 */
package cn.aldevia.base.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts notifications on the app's default channel: fill getBuilder(), set the id, then notify.
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "default";

    private final Context mContext;
    private final NotificationManager mManager;
    private NotificationCompat.Builder mBuilder;
    private int mNotifyId;

    public NotificationUtil(Context context) {
        // Holding the application context keeps this helper from holding on to an activity.
        mContext = context.getApplicationContext();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not fail, so constructing this helper
            // again is harmless. The channel is named after the app label and uses high
            // importance.
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * A new builder for the next notification.
     */
    public NotificationCompat.Builder getBuilder() {
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        return mBuilder;
    }

    public void setNotifyId(int notifyId) {
        mNotifyId = notifyId;
    }

    /**
     * Posts what the builder holds; a tap starts the activity of the intent, if any.
     */
    public void notify(Intent intent) {
        // Nothing is posted before getBuilder has been called.
        if (mBuilder == null) {
            return;
        }
        if (intent != null) {
            // The id doubles as the PendingIntent request code, so notifications with different
            // ids keep separate intents. FLAG_UPDATE_CURRENT replaces the extras of an earlier
            // intent with the same id. Android 12 and later require a mutability flag such as
            // FLAG_IMMUTABLE.
            mBuilder.setContentIntent(PendingIntent.getActivity(mContext, mNotifyId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        mManager.notify(mNotifyId, mBuilder.build());
    }

    public void cancel(int notifyId) {
        mManager.cancel(notifyId);
    }
}
