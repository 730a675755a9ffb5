/*
 * Handles a notification tap reported by the Alibaba popup helper, and also a notification-opened
 * event left sticky on the event bus. A shared once-only flag lets only the first of these two
 * paths navigate: the popup path reposts the message as a sticky event, closes all activities and
 * restarts at the splash screen, while the sticky path goes straight to the message centre.
 */
package cn.aldevia.push.aliyun.ui

import android.os.Handler
import android.os.Looper

import cn.aldevia.lib.android.component.application.XApplication
import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.lib.android.core.common.events.StickyPushMessageEvent
import cn.aldevia.lib.android.foundation.notification.XNotificationUtils
import cn.aldevia.push.aliyun.event.NotificationOpenedEvent
import cn.aldevia.push.manager.ui.PushMessageEnterActivity

import com.alibaba.sdk.android.push.popup.PopupNotifyClick

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 阿里云处理点击通知栏逻辑
 *
 */
class AliPushMessageEnterActivity : PushMessageEnterActivity() {

    /**
     * Starts true; the first compareAndSet to false wins, so a second source of the same tap only
     * finishes the activity.
     */
    private val isNotEventConsumed = AtomicBoolean(true)
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun initNotifyIntentData() {
        XNotificationUtils.cancelAll()
        PopupNotifyClick(PopupNotifyClick.OnNotificationOpenedListener { title, summary, extMap ->
            if (isNotEventConsumed.compareAndSet(true, false)) {
                val event = StickyPushMessageEvent.newEvent<StickyPushMessageEvent>(StickyPushMessageEvent::class.java, 0, 0)
                event.title = title
                event.summary = summary
                event.extPayload = extMap
                XApplication.getInstance().finishAllActivity()
                appContext.eventBusService.postSticky(event)
                XRouter.build("/SplashActivity/SplashActivity").navigation(this)
            }
            finish()
        }).onCreate(this, intent)

        // 若已有通知打开事件，则直接跳转到消息中心
        val event = appContext.eventBusService.getSticky(NotificationOpenedEvent::class.java)
        event?.run {
            // Removed before use so a later getSticky does not return the same event again.
            appContext.eventBusService.removeSticky(NotificationOpenedEvent::class.java)
            if (isNotEventConsumed.compareAndSet(true, false)) {
                XRouter.build("/ActivityMessageCentre/ActivityMessageCentre")
                        .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                        .withString("MessageCentreExtPayload", extraMap)
                        .navigation(this@AliPushMessageEnterActivity)
            }
            finish()
        }
        // Finishes the activity after 3000 ms even if neither path ran.
        mHandler.postDelayed({ finish() }, 3000)
    }

}
