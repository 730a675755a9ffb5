/*
 * Carries a tapped notification's title, summary and extra-map string as an event; newEvent
 * presets id and error to zero.
 */
package cn.aldevia.push.aliyun.event

import cn.aldevia.lib.android.core.common.events.BaseEvent

open class NotificationOpenedEvent : BaseEvent() {
    lateinit var title: String
    lateinit var summary: String
    lateinit var extraMap: String

    companion object {
        fun newEvent(): NotificationOpenedEvent {
            val event = NotificationOpenedEvent()
            event.id = 0
            event.error = 0
            return event
        }
    }
}
