package cn.aldevia.park.common.eventbus;

/**
 * to unRegister SipAccount
 */

public class UnregisterSipEvent {
}
