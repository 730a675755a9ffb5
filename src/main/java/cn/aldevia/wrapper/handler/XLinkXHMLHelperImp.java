/*
 * Singleton factory the SDK uses to build Android-backed handlers, messages and loopers. Every
 * getMessageable overload passes its arguments to the six-argument form, which fills a pooled
 * Message and wraps it. Depending on the call, a looper comes from the calling thread, a new
 * HandlerThread or the main thread.
 */
package cn.aldevia.wrapper.handler;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.aldevia.sdk.common.handler.XBundle;
import cn.aldevia.sdk.common.handler.XHMLHelperable;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLooperable;
import cn.aldevia.sdk.common.handler.XMessageable;

/**
 * 实现创建handle相关接口创建handle相关类
 */
public class XLinkXHMLHelperImp implements XHMLHelperable {
    private static XLinkXHMLHelperImp mInstance;
    public static synchronized XLinkXHMLHelperImp getInstance(){
        if (mInstance == null) mInstance = new XLinkXHMLHelperImp();
        return mInstance;
    }
    private XLinkXHMLHelperImp(){}
    @Override
    public XHandlerable getHandlerable(XLooperable xLooperable) {
        // A null argument or any type other than XLinkLooper gives a handler on the calling
        // thread's looper.
        if (xLooperable != null && xLooperable instanceof XLinkLooper){
            return  new XLinkHandler(((XLinkLooper)xLooperable).getLooper());
        }
        return new XLinkHandler();
    }

    @Override
    public XMessageable getMessageable(int id) {
        return getMessageable(id,null,0,0,null,null);
    }
    @Override
    public XMessageable getMessageable(int id, Object obj) {
        return getMessageable(id,obj,0,0,null,null);
    }
    @Override
    public XMessageable getMessageable(int id, Object obj, Runnable run, XBundle data) {
        return getMessageable(id,obj,0,0,run,data);
    }

    @Override
    public XMessageable getMessageable(int id, Object obj, int arg1, int arg2) {

        return getMessageable(id,obj,arg1,arg2,null,null);
    }
    @Override
    public XMessageable getMessageable(int id, Object obj, int arg1, int arg2, Runnable run, XBundle data) {
        // The target is null here; a handler sets itself as the target when it sends the message.
        // The Runnable becomes the message callback.
        Message msg = Message.obtain(null,run);
        msg.what = id;
        msg.obj = obj;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.setData(XLinkMessage.convertXBundle2Bundle(data));
        return new XLinkMessage(msg);
    }
    @Override
    public XLooperable newThreadLooperable(){
        // Three cases: a non-main thread that already has a looper reuses it; a thread without one
        // gets a looper prepared here; the main thread gets a new started HandlerThread, so the
        // result never wraps the main looper.
        Looper looper = Looper.myLooper();
        if(looper != null && looper != Looper.getMainLooper()){
            return new XLinkLooper(looper);
        }else if (looper == null){
            Looper.prepare();
            looper = Looper.myLooper();
            return new XLinkLooper(looper);
        }
        HandlerThread thread = new HandlerThread("looper");
        thread.start();
        return new XLinkLooper(thread);
    }
    @Override
    public XLooperable newIndependentLooperable() {
        // Starts a new thread on every call, whatever thread the caller is on.
        HandlerThread thread = new HandlerThread("independent thread");
        thread.start();
        return new XLinkLooper(thread);
    }
    private XLinkLooper mMainLooper;
    @Override
    public XLooperable getMainLooperable(){
        // The main-looper wrapper is created once and then shared by all callers.
        if (mMainLooper == null) {
            mMainLooper = new XLinkLooper(Looper.getMainLooper());
        }
        return mMainLooper;
    }
    @Override
    public Object prepareLooperable(XHandlerable xHandlerable, XLooperable xLooperable) {
        // Returns null and does not use its arguments.
        return null;
    }
    @Override
    public XLooperable getCurrentThreadLooper() {
        Looper looper = Looper.myLooper();
        // Creates a new wrapper on each call; returns null when the calling thread has no looper.
        if (looper != null) return new XLinkLooper(looper);
        return null;
    }
}
