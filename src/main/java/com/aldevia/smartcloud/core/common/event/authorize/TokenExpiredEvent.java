package com.aldevia.smartcloud.core.common.event.authorize;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * Posted once when the smart-cloud token runs out while the user is logged in; the error code is
 * the one the cloud gave.
 */
public class TokenExpiredEvent extends BaseEvent {
}
