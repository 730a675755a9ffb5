/*
 * Delivers request events to a ResponseCallback on the thread of the given Looper. Each message's
 * what code picks onStart, onFinish, onSuccess or onFailure.
 */
package com.jd.smartcloudmobilesdk.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 异步请求结果处理
 */
class ResponseHandler extends Handler {
    public static final int START = 0;
    public static final int FINISH = 1;
    public static final int SUCCESS = 2;
    public static final int FAILURE = 3;
    private ResponseCallback mCallback;

    ResponseHandler(Looper looper, ResponseCallback callback) {
        super(looper);
        mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case START:
                mCallback.onStart();
                break;
            case FINISH:
                mCallback.onFinish();
                break;
            case SUCCESS:
                // For SUCCESS and FAILURE, msg.obj must be a String or the cast throws. A what
                // value outside 0 to 3 is ignored.
                mCallback.onSuccess((String) msg.obj);
                break;
            case FAILURE:
                mCallback.onFailure((String) msg.obj);
                break;
            default:
                break;
        }
    }
}
