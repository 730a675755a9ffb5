/*
 * Event carrying a single int type, which is 0 until setType is called.
 */
package com.aldevia.smartcloud.core.common.event.authorize;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class CoreClearAuthorizeEvent extends BaseEvent {

    private int type;

    public CoreClearAuthorizeEvent() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
