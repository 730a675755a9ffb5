/*
 * Marker event with no data, posted when user info changes.
 */
package cn.aldevia.base.event

import cn.aldevia.lib.android.core.common.events.BaseEvent

class UserInfoChangedEvent : BaseEvent()
