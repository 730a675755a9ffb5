/*
 * Gives the v5 package its own name for the core event-notify type, adding nothing.
 */
package cn.aldevia.sdk.v5.model;

import cn.aldevia.sdk.core.model.XLinkCoreEventNotify;

public class EventNotify extends XLinkCoreEventNotify {
}
