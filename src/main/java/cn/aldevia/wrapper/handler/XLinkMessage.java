/*
 * Wraps an Android Message so the SDK can read its fields and extra data without Android types.
 * XBundle data is stored in the Message's Bundle as one string under a single key. It is parsed
 * back on the first lookup and then cached.
 */
package cn.aldevia.wrapper.handler;

import android.os.Bundle;
import android.os.Message;

import cn.aldevia.sdk.common.handler.XBundle;
import cn.aldevia.sdk.common.handler.XMessageable;

/**
 * 消息体实现 供SDK收发消息调用
 */
public class XLinkMessage implements XMessageable {
    private Message mMsg;
    private XBundle mBundle;
    public static final String KEY_XLINK_XBUNDLE = "key_xlink_xbundle";
    public static Bundle convertXBundle2Bundle(XBundle data){
        Bundle bundle = null;
        if (data != null){
            // The XBundle is serialized with toString and restored with XBundle.fromString, so the
            // two must remain inverses; null data gives a null Bundle.
            String dataStr = data.toString();
            bundle = new Bundle();
            bundle.putString(KEY_XLINK_XBUNDLE,dataStr);
        }
        return bundle;
    }
    public static XBundle convertBundle2XBundle(Bundle bundle){
        XBundle data = null;
        if (bundle != null){
            String dataStr = bundle.getString(KEY_XLINK_XBUNDLE);
            data = XBundle.fromString(dataStr);
        }
        return data;
    }
    public XLinkMessage(){
        mMsg = Message.obtain();
    }
    public XLinkMessage(Message msg){
        mMsg = msg;
    }
    public Message getMessage(){
        return mMsg;
    }
    @Override
    public int getMsgId() {
        return mMsg.what;
    }

    @Override
    public Object getObj() {
        return mMsg.obj;
    }

    @Override
    public int getArg1() {
        return mMsg.arg1;
    }

    @Override
    public int getArg2() {
        return mMsg.arg2;
    }

    @Override
    public Runnable getRunnable() {
        return mMsg.getCallback();
    }

    @Override
    public Object getValue(String key) {
        if (key != null && mMsg.getData() != null){
            // The parsed XBundle is cached, so changes made to the Message's data after the first
            // lookup are not seen.
            if (mBundle == null){
                mBundle = convertBundle2XBundle(mMsg.getData());
            }
            if (mBundle != null){
                return  mBundle.get(key);
            }
        }
        return null;
    }

    @Override
    public <T> T getValue(Class<T> clazz, String key, T defaultValue) {
        Object obj = getValue(key);
        // The class must match exactly; a subclass or a different boxed type returns defaultValue.
        // Example: a stored Integer requested as Long.class gives the default.
        if (obj != null && obj.getClass() == clazz){
            return (T) obj;
        }
        return defaultValue;
    }
    @Override
    public void release() {
        // The old Message returns to the pool and a fresh empty one replaces it, so the wrapper
        // can be used again.
        mMsg.recycle();
        mMsg = Message.obtain();
    }
}
