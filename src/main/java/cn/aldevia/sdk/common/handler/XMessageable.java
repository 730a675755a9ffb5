/*
 * Message data read by an XMsgHandleAction: the id, the object, two ints, a runnable, and values
 * looked up by key, optionally typed with a default.
 */
package cn.aldevia.sdk.common.handler;

/**
 * A message sent through an {@link XHandlerable}.
 */
public interface XMessageable {

    int getMsgId();

    Object getObj();

    int getArg1();

    int getArg2();

    Runnable getRunnable();

    Object getValue(String key);

    <T> T getValue(Class<T> clazz, String key, T defaultValue);

    void release();
}
