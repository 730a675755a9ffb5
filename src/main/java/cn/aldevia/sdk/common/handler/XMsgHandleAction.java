/*
 * Callback that an XHandlerable calls for each message it delivers on its loop thread.
 */
package cn.aldevia.sdk.common.handler;

/**
 * Handles the messages an {@link XHandlerable} delivers; returns whether it handled the message.
 */
public interface XMsgHandleAction {

    boolean handleMessage(XHandlerable handlerable, XMessageable messageable);
}
