/*
 * Adapts the SDK's handler interface to an Android Handler. Each X-prefixed call maps to the
 * matching Handler method, and messages travel as XLinkMessage wrappers around Message. Delivered
 * messages go to whichever XMsgHandleAction was set. The looper wrapper is created lazily from the
 * handler's own Looper and kept in step with it.
 */
package cn.aldevia.wrapper.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLooperable;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.common.handler.XMsgHandleAction;

/**
 * handle消息分发流转处理
 * SDK将调用该接口完成各个模块的消息处理
 */
public class XLinkHandler extends Handler implements XHandlerable {
    public XLinkHandler(){
        super();
    }

    public XLinkHandler (Callback callback){
        super(callback);
    }
    public XLinkHandler (Looper looper){
        super(looper);
    }
    public XLinkHandler (Looper looper, Callback callback){
        super(looper,callback);
    }

    XLinkLooper mXlooper ;
    @Override
    public  XLooperable getXLooper() {
        // The first call wraps the current Looper. Later calls reuse the wrapper but repoint its
        // looper field if it no longer matches, so callers see the handler's actual looper.
        if (mXlooper == null && getLooper() != null){
            mXlooper = new XLinkLooper(getLooper());
        }else if (mXlooper != null && mXlooper.mLooper != getLooper()){
            mXlooper.mLooper = getLooper();
        }
        return mXlooper;
    }
    @Override
    public  void releaseXHandler() {
        // With the action cleared, later deliveries are ignored by handleMessage; messages already
        // queued stay in the queue.
        mXlooper = null;
        mHandleAction = null;
    }
    @Override
    public  boolean hasXMessage(int what){
        return hasMessages(what);
    }

    @Override
    public  void removeXMessages(int what){
        removeMessages(what);
    }

    @Override
    public  void removeCallbacksAndXMessages(Object token){
        removeCallbacksAndMessages(token);
    }

    @Override
    public  void sendXMessage(XMessageable msg) {
        sendXMessageDelayed(msg,0);
    }
    @Override
    public  void sendEmptyXMessage(int what) {
        sendEmptyMessage(what);
    }
    @Override
    public  void postXRunnable(Runnable r){
        post(r);
    }
    @Override
    public  void postXRunnableDelayed(Runnable r, long delayMillis){
        postDelayed(r,delayMillis);
    }
    @Override
    public  void postXRunnableDelayed(final Runnable r,Object obj, long delayMillis){
        // The Runnable becomes the message callback, so Handler runs it directly on delivery
        // instead of passing the message to handleMessage. obj is a token that
        // removeCallbacksAndXMessages can match.
        Message msg = Message.obtain(this,r);
        msg.obj = obj;
        sendMessageDelayed(msg,delayMillis);
    }

    @Override
    public  void sendXMessageDelayed(XMessageable msg, long delayMillis){
        // Only an XLinkMessage carries an Android Message; any other XMessageable is not sent.
        if (msg instanceof XLinkMessage){
            Message message = ((XLinkMessage) msg).getMessage();
            sendMessageDelayed(message,delayMillis);
        }
    }


    XMsgHandleAction mHandleAction;
    @Override
    public  void setXHandleMsgAction(XMsgHandleAction action){
        mHandleAction = action;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each delivered Message is wrapped in a new XLinkMessage; with no action set, the message
        // is ignored.
        if (mHandleAction != null) mHandleAction.handleMessage(this,new XLinkMessage(msg));
    }
}
