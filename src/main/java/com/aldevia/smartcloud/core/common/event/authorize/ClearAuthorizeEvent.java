/*
 * Event asking to clear authorization data for one AuthorizeInfoPlatform, which the sender sets
 * through the setter after construction.
 */
package com.aldevia.smartcloud.core.common.event.authorize;

import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 清除授权信息事件。
 */
public class ClearAuthorizeEvent extends BaseEvent {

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
