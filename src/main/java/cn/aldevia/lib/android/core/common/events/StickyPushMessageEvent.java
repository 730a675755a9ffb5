package cn.aldevia.lib.android.core.common.events;

/**
 * A push notification the user opened, kept sticky until the main page opens the message centre.
 */
public class StickyPushMessageEvent extends PushMessageEvent {
}
