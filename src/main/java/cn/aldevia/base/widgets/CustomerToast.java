/*
 * Singleton that shows toasts with a custom layout. Every public method ends in the private
 * showToast, which inflates a fresh item_customer_toast view against the context from CommonUtil,
 * writes the text into tv_content and shows a new Toast with it. The string-resource overloads
 * resolve their text first through the same context.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import cn.aldevia.base.R;
import cn.aldevia.base.utils.CommonUtil;

/**
 * Toast with the app's own look (item_customer_toast), shown with the application context.
 */
public class CustomerToast {

    /**
     * Created eagerly; the class holds no state, so one instance serves every caller.
     */
    private static final CustomerToast INSTANCE = new CustomerToast();

    private CustomerToast() {
    }

    public static CustomerToast getInstance() {
        return INSTANCE;
    }

    /**
     * The context is not kept: every toast uses the application context.
     */
    public static CustomerToast getInstance(Context context) {
        return INSTANCE;
    }

    public void show(CharSequence msg) {
        showShortToast(msg);
    }

    public void showShortToast(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showShortToast(@StringRes int resId) {
        showShortToast(CommonUtil.getContext().getText(resId));
    }

    public void showLongToast(CharSequence msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public void showLongToast(@StringRes int resId) {
        showLongToast(CommonUtil.getContext().getText(resId));
    }

    /**
     * Toasts last either about 2 or 3.5 seconds; a duration above 2000 ms gets the long one.
     */
    public void showToast(@StringRes int resId, int durationMillis) {
        // Example: 3000 ms gives LENGTH_LONG, while exactly 2000 ms or anything shorter gives
        // LENGTH_SHORT.
        showToast(CommonUtil.getContext().getText(resId), durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    private void showToast(CharSequence msg, int length) {
        Context context = CommonUtil.getContext();
        // A new view and a new Toast on every call, so text set here never reaches a toast already
        // on screen.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_toast, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(msg);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(length);
        toast.show();
    }
}
