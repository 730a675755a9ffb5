/*
 * Builds the PendingIntent that a push notification opens from its title, summary and extras.
 * Implementations may return null.
 */
package cn.aldevia.push.manager.service

import android.app.PendingIntent
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface IPushNotificationIntentProvider : IProvider {
    fun getPendingIntent(
        context: Context,
        title: String?,
        summary: String?,
        extraMap: Map<String, String>
    ): PendingIntent?
}
