/*
 * Default intent provider: it opens the app's launch activity and ignores the title, summary and
 * extras.
 */
package cn.aldevia.push.manager.service.impl

import android.app.PendingIntent
import android.content.Context

import cn.aldevia.push.manager.service.IPushNotificationIntentProvider

class DefaultPushNotificationIntentProvider : IPushNotificationIntentProvider {

    override fun getPendingIntent(
        context: Context,
        title: String?,
        summary: String?,
        extraMap: Map<String, String>
    ): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent.
        // It is updated in place rather than created anew for each notification.
        return PendingIntent.getActivity(
            context,
            0,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    override fun init(context: Context) {
    }

}
