/*
 * Shows short or long toasts with a custom layout at the bottom centre, replacing any toast still
 * on screen. The public overloads resolve resource ids to text and pass a length flag to the
 * private toast, which does its work on the main thread.
 */
package cn.aldevia.lib.android.foundation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class XToast {
    /**
     * Only the main thread reads and writes this, inside the posted runnable, so each new toast
     * can cancel the one before it.
     */
    private static Toast mToast;

    private static String getString(Context c, int resId) {
        return c.getString(resId);
    }

    public static void toast(Context c, String msg){
        toast(c,msg,false);
    }
    public static void toast(Context c, int resId){
        toast(c,getString(c, resId),false);
    }

    public static void toastLong(Context c,int resId){
        toast(c,getString(c,resId),true);
    }

    public static void toastLong(Context c,String msg){
        toast(c,msg,true);
    }

    private static void toast(Context c, String msg, boolean asLong){
        // Posting to the main looper lets callers use this from any thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(c);
            LayoutInflater inflater = (LayoutInflater)
                    c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.layout_toast, null);
            // The inflated layout must contain a TextView with id android.R.id.message to receive
            // the text.
            TextView message = contentView.findViewById(android.R.id.message);
            message.setText(msg);
            mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            mToast.setMargin(0.0f, 0.18f);
            mToast.setDuration(asLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            mToast.setView(contentView);

            mToast.show();
        });
    }
}
