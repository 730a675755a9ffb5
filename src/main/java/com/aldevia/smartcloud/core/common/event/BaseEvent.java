/*
 * Exposes the inherited error value, unchanged, under the name error code for every event here
 * that extends it.
 */
package com.aldevia.smartcloud.core.common.event;

/**
 * Base of the smart-cloud events; they travel on the app's event bus service. The error given to
 * newEvent reads back as the error code.
 */
public class BaseEvent extends cn.aldevia.lib.android.core.common.events.BaseEvent {

    public int getErrorCode() {
        return getError();
    }
}
