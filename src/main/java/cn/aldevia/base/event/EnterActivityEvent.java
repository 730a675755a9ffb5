/*
 * Marker event that subclasses BaseEvent and carries no data of its own.
 */
package cn.aldevia.base.event;

import cn.aldevia.lib.android.core.common.events.BaseEvent;

public class EnterActivityEvent extends BaseEvent {
}
