/*
 * Login-success event carrying one AuthorizeInfoPlatform, which is set through the setter after
 * construction and read back by receivers.
 */
package com.aldevia.smartcloud.core.common.event.authorize;

import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 登录成功事件。
 */
public class AuthorizeSuccessEvent extends BaseEvent {

    /**
     * Stays null until setPlatform is called.
     */
    private AuthorizeInfoPlatform platform;

    public AuthorizeInfoPlatform getPlatform() {
        return platform;
    }

    public void setPlatform(AuthorizeInfoPlatform platform) {
        this.platform = platform;
    }
}
