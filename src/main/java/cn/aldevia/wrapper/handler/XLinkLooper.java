/*
 * Wraps either a HandlerThread or a plain Looper for the SDK; when a thread is held, its looper
 * and thread take precedence over the stored Looper.
 */
package cn.aldevia.wrapper.handler;

import android.os.HandlerThread;
import android.os.Looper;

import cn.aldevia.sdk.common.handler.XLooperable;

public class XLinkLooper implements XLooperable{
    Looper mLooper;
    HandlerThread mThread;
    public XLinkLooper(HandlerThread thread){
        mThread = thread;
    }
    public XLinkLooper(Looper looper){
        mLooper = looper;
    }
    public Looper getLooper(){
        // A HandlerThread's looper is read on each call, and getLooper waits until the started
        // thread has prepared it.
        if (mThread != null) return mThread.getLooper();
        if (mLooper != null) return mLooper;
        return  null;
    }
    @Override
    public Thread getXThread() {
        if (mThread != null) return mThread;
        if (mLooper != null) return mLooper.getThread();
        return null;
    }

    @Override
    public boolean isCurrentXThread(){
        if (mThread != null) return mThread.getLooper() == Looper.myLooper();
        return mLooper == Looper.myLooper();
    }
    @Override
    public boolean isSameXLooperable(XLooperable xLooperable) {
        return (
                xLooperable != null &&
                xLooperable instanceof XLinkLooper &&
                ((XLinkLooper)xLooperable).getLooper() == getLooper()
                );
    }

    @Override
    public void quitXLooper() {
        // Quitting a held HandlerThread quits its looper, which ends that thread's loop.
        if (mThread != null) mThread.quit();
        else if (mLooper != null) mLooper.quit();
    }
}
