/*
 * Handler registered with PushDelegate; returning true from either method consumes the push, so
 * later processors are skipped.
 */
package cn.aldevia.push;

import android.content.Context;

public interface IPushProcessor {
    boolean processPushNotification(Context context, IPushNotification notification);

    boolean processPushMessage(Context context, IPushMessage message);
}
