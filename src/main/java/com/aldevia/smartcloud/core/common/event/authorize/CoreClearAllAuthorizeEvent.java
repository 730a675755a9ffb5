package com.aldevia.smartcloud.core.common.event.authorize;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 清除所有授权信息事件。
 */
public class CoreClearAllAuthorizeEvent extends BaseEvent {
}
