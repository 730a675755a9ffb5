package com.aldevia.smartcloud.core.common.event.authorize;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 登录成功事件。
 */
public class CoreAuthorizeSuccessEvent extends BaseEvent {
}
