/*
 * Shows short and long toasts through one shared instance, always with the context that
 * CommonUtil.getContext() returns, so callers need no activity. Toast.makeText has to run on a
 * thread with a Looper, normally the main thread.
 */
package cn.aldevia.base.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toasts shown with the application context.
 */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void shortToast(String msg) {
        Toast.makeText(CommonUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void shortToast(@StringRes int resId) {
        Toast.makeText(CommonUtil.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void longToast(@StringRes int resId) {
        Toast.makeText(CommonUtil.getContext(), resId, Toast.LENGTH_LONG).show();
    }
}
