/*
 * Builds CocoaDialog instances: alerts from resource ids or strings with up to two actions in the
 * primary color, an action sheet with a cancel action and two options, and a loading dialog with a
 * custom spinner view. The short overloads fill in defaults and pass them to a few builder
 * methods. Each method returns the built dialog, and none of them calls show(). The loading
 * variant is wrapped in DialogDelegate, which keeps the message view so its text can change while
 * the dialog is up.
 */
package cn.aldevia.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import cn.aldevia.base.R;
import cn.aldevia.base.helper.StyleHelper;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.berwin.cocoadialog.CocoaDialogAction.OnClickListener;
import com.berwin.cocoadialog.CocoaDialogActionStyle;
import com.berwin.cocoadialog.CocoaDialogStyle;

public class DialogUtil {

    /**
     * A 0 resource id means no negative action; this chain never calls setCancelable, so
     * cancelability is whatever CocoaDialog defaults to.
     */
    public static CocoaDialog alert(Context context, int titleRes, int messageRes, int positiveRes) {
        return alert(context, titleRes, messageRes, positiveRes, 0, null, null);
    }

    /**
     * Forwards to the builder that sets cancelability explicitly, with no listener and no negative
     * action.
     */
    public static CocoaDialog alert(Context context, int titleRes, int messageRes, int positiveRes, boolean cancelable) {
        return alert(context, titleRes, messageRes, cancelable, positiveRes, 0, null, null);
    }

    public static CocoaDialog alert(Context context, int titleRes, int messageRes, int positiveRes, OnClickListener positiveListener) {
        return alert(context, titleRes, messageRes, positiveRes, 0, positiveListener, null);
    }

    public static CocoaDialog alert(Context context, int titleRes, int messageRes, boolean cancelable, int positiveRes, OnClickListener positiveListener) {
        return alert(context, titleRes, messageRes, cancelable, positiveRes, 0, positiveListener, null);
    }

    /**
     * Positive is added before negative, so actions appear in that order; each id of 0 skips its
     * action, and a dialog with both 0 has no actions.
     */
    public static CocoaDialog alert(Context context, int titleRes, int messageRes, int positiveRes, int negativeRes, OnClickListener positiveListener, OnClickListener negativeListener) {
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.alert);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        if (positiveRes != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(positiveRes), CocoaDialogActionStyle.normal, CommonUtil.getColor(R.color.colorPrimary), positiveListener));
        }
        if (negativeRes != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(negativeRes), CocoaDialogActionStyle.normal, CommonUtil.getColor(R.color.colorPrimary), negativeListener));
        }
        return builder.build();
    }

    /**
     * Same as the builder above, except that setCancelable is applied from the argument.
     */
    public static CocoaDialog alert(Context context, int titleRes, int messageRes, boolean cancelable, int positiveRes, int negativeRes, OnClickListener positiveListener, OnClickListener negativeListener) {
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.alert);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        builder.setCancelable(cancelable);
        if (positiveRes != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(positiveRes), CocoaDialogActionStyle.normal, CommonUtil.getColor(R.color.colorPrimary), positiveListener));
        }
        if (negativeRes != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(negativeRes), CocoaDialogActionStyle.normal, CommonUtil.getColor(R.color.colorPrimary), negativeListener));
        }
        return builder.build();
    }

    public static CocoaDialog alert(Context context, String title, String message, String positive) {
        return alert(context, title, message, positive, null, null, null);
    }

    public static CocoaDialog alert(Context context, String title, String message, String positive, OnClickListener positiveListener) {
        return alert(context, title, message, positive, null, positiveListener, null);
    }

    /**
     * String alerts without a cancelable argument default to cancelable true.
     */
    public static CocoaDialog alert(Context context, String title, String message, String positive, String negative, OnClickListener positiveListener, OnClickListener negativeListener) {
        return alert(context, title, message, true, positive, negative, positiveListener, negativeListener);
    }

    /**
     * Empty or null strings skip their action, mirroring the 0-id rule of the resource overloads.
     */
    public static CocoaDialog alert(Context context, String title, String message, boolean cancelable, String positive, String negative, OnClickListener positiveListener, OnClickListener negativeListener) {
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.alert);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (!TextUtils.isEmpty(positive)) {
            builder.addAction(new CocoaDialogAction(positive, CocoaDialogActionStyle.normal, CommonUtil.getColor(R.color.colorPrimary), positiveListener));
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.addAction(new CocoaDialogAction(negative, CocoaDialogActionStyle.normal, CommonUtil.getColor(R.color.colorPrimary), negativeListener));
        }
        return builder.build();
    }

    /**
     * Actions here use the library's default colors rather than colorPrimary, and the cancel
     * action uses the cancel style; each 0 id omits its action.
     */
    public static CocoaDialog actionSheet(Context context, int titleRes, int messageRes, int cancelRes, int firstRes, int secondRes, OnClickListener cancelListener, OnClickListener firstClickListener, OnClickListener secondClickListener) {
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.actionSheet);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        if (cancelRes != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(cancelRes), CocoaDialogActionStyle.cancel, cancelListener));
        }
        if (firstRes != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(firstRes), CocoaDialogActionStyle.normal, firstClickListener));
        }
        if (secondRes != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(secondRes), CocoaDialogActionStyle.normal, secondClickListener));
        }
        return builder.build();
    }

    public static DialogDelegate loading(Context context, boolean cancelable) {
        return loading(context, null, cancelable);
    }

    public static DialogDelegate loading(Context context, String message, boolean cancelable) {
        return loading(context, message, cancelable, null, null, null, null);
    }

    public static DialogDelegate loading(Context context, String message, boolean cancelable, String positive, OnClickListener positiveListener) {
        return loading(context, message, cancelable, positive, null, positiveListener, null);
    }

    public static DialogDelegate loading(Context context, String message, boolean cancelable, String positive, String negative, OnClickListener positiveListener, OnClickListener negativeListener) {
        // Inflating with a null parent drops the root's XML layout params, which is why margins
        // are set in code below when a message is shown.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ProgressBar pbLoading = view.findViewById(R.id.pb_loading);
        TextView tvMessage = view.findViewById(R.id.tv_loading);
        // The spinner drawable is tinted with the primary color from StyleHelper; if it cannot be
        // loaded, the layout's own indicator is kept.
        Drawable drawable = CommonUtil.getDrawable(R.drawable.drawable_loading);
        if (drawable != null) {
            DrawableCompat.setTint(drawable, StyleHelper.getInstance().getPrimaryColor());
            pbLoading.setIndeterminateDrawable(drawable);
        }
        // Only with a message does the view get 20-dimen margins (getDimenAsDp already returns
        // pixels) and a mutated white rounded background; a spinner-only dialog keeps the layout's
        // defaults.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
            int padding = (int) CommonUtil.getDimenAsDp(R.dimen.dp_20);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(padding, padding, padding, padding);
            view.setLayoutParams(layoutParams);
            view.setBackground(CommonUtil.getDrawable(R.drawable.smart_home_shape_bg_corner_white).mutate());
        }
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.custom).setCustomContentView(view).setCancelable(cancelable);
        if (!TextUtils.isEmpty(positive)) {
            builder.addAction(new CocoaDialogAction(positive, CocoaDialogActionStyle.normal, positiveListener));
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.addAction(new CocoaDialogAction(negative, CocoaDialogActionStyle.normal, negativeListener));
        }
        CocoaDialog dialog = builder.build();
        // Dim amount 0 leaves the screen behind undarkened; the window can be null, hence the
        // check.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0f);
        }
        return new DialogDelegate(dialog, tvMessage);
    }

    /**
     * Forwards show, cancel and dismiss to the wrapped CocoaDialog. setMessage changes only the
     * text: the message view is made visible by loading only when an initial message was given.
     */
    public static class DialogDelegate implements DialogInterface {

        private CocoaDialog dialog;
        private TextView tvMessage;

        public DialogDelegate(CocoaDialog dialog, TextView tvMessage) {
            this.dialog = dialog;
            this.tvMessage = tvMessage;
        }

        /**
         * Returns the same object as getDialog, typed as CocoaDialog for library-specific calls.
         */
        public CocoaDialog getCocoDialog() {
            return dialog;
        }

        public Dialog getDialog() {
            return dialog;
        }

        public void setMessage(String message) {
            if (tvMessage != null) {
                tvMessage.setText(message);
            }
        }

        public void show() {
            getDialog().show();
        }

        public boolean isShowing() {
            return getDialog().isShowing();
        }

        @Override
        public void cancel() {
            getDialog().cancel();
        }

        @Override
        public void dismiss() {
            getDialog().dismiss();
        }
    }
}
