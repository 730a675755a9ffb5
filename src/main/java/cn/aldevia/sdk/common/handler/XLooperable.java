/*
 * Loop-thread abstraction the platform supplies. It exposes its thread, can be compared with other
 * loopers, and can stop looping.
 */
package cn.aldevia.sdk.common.handler;

/**
 * A message loop thread, as supplied by the platform wrapper.
 */
public interface XLooperable {

    Thread getXThread();

    boolean isCurrentXThread();

    boolean isSameXLooperable(XLooperable xLooperable);

    void quitXLooper();
}
