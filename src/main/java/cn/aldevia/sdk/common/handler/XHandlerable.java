/*
 * Handler contract the platform wrapper implements. A handler is tied to one XLooperable, accepts
 * messages and runnables to run now or after a delay, and can drop pending ones by message id or
 * by token. Delivered messages go to the action set through setXHandleMsgAction.
 */
package cn.aldevia.sdk.common.handler;

/**
 * A handler bound to an {@link XLooperable}: queues messages and runnables for its loop thread
 * and passes messages to its {@link XMsgHandleAction}.
 */
public interface XHandlerable {

    XLooperable getXLooper();

    void releaseXHandler();

    boolean hasXMessage(int what);

    void removeXMessages(int what);

    void removeCallbacksAndXMessages(Object token);

    void sendXMessage(XMessageable msg);

    void sendEmptyXMessage(int what);

    void postXRunnable(Runnable r);

    void postXRunnableDelayed(Runnable r, long delayMillis);

    void postXRunnableDelayed(Runnable r, Object obj, long delayMillis);

    void sendXMessageDelayed(XMessageable msg, long delayMillis);

    void setXHandleMsgAction(XMsgHandleAction action);
}
