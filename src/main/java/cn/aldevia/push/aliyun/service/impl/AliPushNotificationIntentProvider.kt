package cn.aldevia.push.aliyun.service.impl

import android.app.PendingIntent
import android.content.Context

import cn.aldevia.push.aliyun.ui.AliOpenNotificationIntentActivity
import cn.aldevia.push.manager.service.IPushNotificationIntentProvider

class AliPushNotificationIntentProvider : IPushNotificationIntentProvider {
    override fun init(context: Context) {
        //do nothing
    }

    override fun getPendingIntent(context: Context, title: String?, summary: String?, extraMap: Map<String, String>): PendingIntent {
        // Each notification gets its own request code, so its pending intent is kept separate
        // from earlier ones; title and summary are ignored, only extraMap reaches the
        // activity.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), AliOpenNotificationIntentActivity.getIntent(context, extraMap), PendingIntent.FLAG_CANCEL_CURRENT)
    }
}
