/*
 * Builds a dialog from an inflated layout with an icon, a type label, a message text and up to two
 * buttons, shown inside a custom-style CocoaDialog. The caller fills the Builder, and build()
 * applies defaults and calls a private constructor, which stores the context and hands everything
 * to init. init binds the views, wires the button clicks and creates the CocoaDialog that show,
 * dismiss and isShowing delegate to. Until init has run, dialog is null, so those three methods
 * depend on construction having finished.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.R;
import cn.aldevia.base.utils.DisplayUtils;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;

public class AlertDialog {

    /**
     * Created at the end of init; the click handlers read it only when a click happens, so they
     * reach the dialog that is built after them.
     */
    private CocoaDialog dialog;
    private Context mContext;

    private AlertDialog(Context context, int layoutRes, int iconRes, int backgroundRes, String alertTypeName, String alertContent, String buttonContent, OnClickListener onGoClickListener) {
        this.mContext = context;
        init(layoutRes, iconRes, backgroundRes, alertTypeName, alertContent, buttonContent, null, onGoClickListener);
    }

    /**
     * Same as the constructor above, but cancel-button clicks are also routed to
     * onCancelClickListener instead of the default dismiss.
     */
    private AlertDialog(Context context, int layoutRes, int iconRes, int backgroundRes, String alertTypeName, String alertContent, String buttonContent, OnClickListener onCancelClickListener, OnClickListener onGoClickListener) {
        this.mContext = context;
        init(layoutRes, iconRes, backgroundRes, alertTypeName, alertContent, buttonContent, onCancelClickListener, onGoClickListener);
    }

    /**
     * The layout must hold views with ids iv_icon, tv_alert_type, tv_content, btn_go (a
     * CommonIconButton) and btn_cancel, or the casts and the calls below fail.
     */
    private void init(int layoutRes, int iconRes, int backgroundRes, String alertTypeName, String alertContent, String buttonContent, OnClickListener onCancelClickListener,  OnClickListener onGoClickListener) {
        View rootView = LayoutInflater.from(mContext).inflate(layoutRes, null);
        ImageView iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
        TextView alertTypeView = (TextView) rootView.findViewById(R.id.tv_alert_type);
        TextView contentView = (TextView) rootView.findViewById(R.id.tv_content);
        CommonIconButton goBtn = (CommonIconButton) rootView.findViewById(R.id.btn_go);
        Button cancelBtn = (Button) rootView.findViewById(R.id.btn_cancel);
        // A resource id of 0 keeps whatever icon or background the layout defines; the Builder's
        // int fields start at 0.
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        if (backgroundRes != 0) {
            alertTypeView.setBackgroundResource(backgroundRes);
        }
        // The type label is hidden for null or empty text, and the Builder defaults it to "", so
        // it only shows after setAlertTypeName is called with a non-empty value.
        alertTypeView.setVisibility(TextUtils.isEmpty(alertTypeName) ? View.GONE : View.VISIBLE);
        alertTypeView.setText(alertTypeName);
        contentView.setText(alertContent);
        // Only null hides the go button; an empty string still shows it with no text. The Builder
        // leaves buttonContent null unless setButtonContent is called.
        if (buttonContent == null) {
            goBtn.setVisibility(View.GONE);
        } else {
            goBtn.setText(buttonContent);
        }
        // With a listener, the click is handed over and the dialog stays open unless the listener
        // dismisses it; with no listener, the click just closes the dialog.
        goBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoClickListener != null) {
                    onGoClickListener.onClick(AlertDialog.this);
                } else {
                    dialog.dismiss();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(AlertDialog.this);
                } else {
                    dialog.dismiss();
                }
            }
        });
        // The width is three quarters of the screen width, multiplied before dividing in int
        // arithmetic: 1080 px gives 810, and 1081 gives 3243 / 4 = 810. The height wraps the
        // content.
        dialog = new CocoaDialog.Builder(mContext, CocoaDialogStyle.custom)
                .setCustomWidth(DisplayUtils.getScreenWidth(mContext) * 3 / 4)
                .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCustomContentView(rootView)
                .build();

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Receives the wrapper rather than the inner CocoaDialog, so a listener can call dismiss or
     * isShowing on it.
     */
    public interface OnClickListener {
        void onClick(AlertDialog dialog);
    }

    /**
     * The setters return this for chaining; nothing is checked until build().
     */
    public static class Builder {
        private Context context;
        private int layoutRes;
        private int iconRes;
        private String alertTypeName = "";
        private String alertContent = "";
        private String buttonContent;
        private int backgroundRes;
        private OnClickListener onButtonClickListener;

        public Builder() {

        }

        /**
         * Throws when no context was set; a layoutRes of 0 falls back to R.layout.dialog_alert,
         * and that value is written back into the builder.
         */
        public AlertDialog build() {
            if (context == null) {
                throw new RuntimeException("context should not be null");
            }
            if (layoutRes == 0) {
                layoutRes = R.layout.dialog_alert;
            }

            // Only the go-button listener is passed on, so a cancel click always takes the default
            // path and closes the dialog.
            return new AlertDialog(
                    context,
                    layoutRes,
                    iconRes,
                    backgroundRes,
                    alertTypeName,
                    alertContent,
                    buttonContent,
                    onButtonClickListener
            );
        }
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setAlertTypeName(String alertTypeName) {
            this.alertTypeName = alertTypeName;
            return this;
        }

        public Builder setAlertContent(String alertContent) {
            this.alertContent = alertContent;
            return this;
        }

        public Builder setButtonContent(String buttonContent) {
            this.buttonContent = buttonContent;
            return this;
        }

        public Builder setOnButtonClickListener(OnClickListener onButtonClickListener) {
            this.onButtonClickListener = onButtonClickListener;
            return this;
        }

    }
}
