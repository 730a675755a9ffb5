package com.aldevia.smartcloud.core.common.event.authorize;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * token过期事件。
 */
public class CoreTokenExpiredEvent extends BaseEvent {

}
