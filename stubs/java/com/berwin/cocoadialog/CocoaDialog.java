// Stand-in for com.berwin.cocoadialog (not served): iOS-like alert and action-sheet dialogs, and custom-content dialogs, built from plain views.
package com.berwin.cocoadialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CocoaDialog extends Dialog {
    private static final int ACTION_COLOR = 0xFF007AFF;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    private final Builder builder;

    private CocoaDialog(Builder builder) {
        super(builder.context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        this.builder = builder;
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
        if (builder.onDismissListener != null) {
            setOnDismissListener(builder.onDismissListener);
        }
        setContentView(builder.style == CocoaDialogStyle.actionSheet ? createSheet() : createAlert());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int gravity = Gravity.CENTER;
            if (builder.style == CocoaDialogStyle.actionSheet) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
                gravity = Gravity.BOTTOM;
            } else if (builder.style == CocoaDialogStyle.custom) {
                width = builder.customWidth;
                height = builder.customHeight;
                gravity = builder.customGravity;
            } else {
                width = dp(270);
            }
            window.setLayout(width, height);
            window.setGravity(gravity);
            int anim = builder.animStyle != 0 ? builder.animStyle
                    : builder.style == CocoaDialogStyle.actionSheet ? R.style.Animation_CocoaDialog_ActionSheet : 0;
            if (anim != 0) {
                window.setWindowAnimations(anim);
            }
        }
    }

    private View createAlert() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.style == CocoaDialogStyle.custom) {
            if (builder.customContentView != null) {
                ViewParent parent = builder.customContentView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(builder.customContentView);
                }
                root.addView(builder.customContentView, new LinearLayout.LayoutParams(
                        builder.customWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (builder.actions.isEmpty()) {
                return root;
            }
        }
        root.setBackground(rounded(Color.WHITE));
        addTexts(root, 17);
        List<CocoaDialogAction> actions = builder.actions;
        if (actions.isEmpty()) {
            return root;
        }
        root.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(actions.size() == 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int i = 0; i < actions.size(); i++) {
            if (i > 0) {
                buttons.addView(divider(), actions.size() == 2
                        ? new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            LinearLayout.LayoutParams params = actions.size() == 2
                    ? new LinearLayout.LayoutParams(0, dp(44), 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
            buttons.addView(button(actions.get(i)), params);
        }
        root.addView(buttons);
        return root;
    }

    private View createSheet() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(8), 0, dp(8), dp(8));
        LinearLayout main = new LinearLayout(context);
        main.setOrientation(LinearLayout.VERTICAL);
        main.setBackground(rounded(Color.WHITE));
        boolean hasTexts = addTexts(main, 13);
        LinearLayout cancel = new LinearLayout(context);
        cancel.setOrientation(LinearLayout.VERTICAL);
        cancel.setBackground(rounded(Color.WHITE));
        for (CocoaDialogAction action : builder.actions) {
            LinearLayout block = action.getStyle() == CocoaDialogActionStyle.cancel ? cancel : main;
            if (block.getChildCount() > 0) {
                block.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            block.addView(button(action), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        }
        if (hasTexts || main.getChildCount() > 0) {
            root.addView(main);
        }
        if (cancel.getChildCount() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(8);
            root.addView(cancel, params);
        }
        return root;
    }

    private boolean addTexts(LinearLayout parent, int titleSize) {
        boolean sheet = builder.style == CocoaDialogStyle.actionSheet;
        boolean added = false;
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = text(builder.title, titleSize, sheet ? Color.GRAY : Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(dp(16), dp(16), dp(16), TextUtils.isEmpty(builder.message) ? dp(16) : dp(4));
            parent.addView(title);
            added = true;
        }
        if (!TextUtils.isEmpty(builder.message)) {
            TextView message = text(builder.message, 13, sheet ? Color.GRAY : Color.DKGRAY);
            message.setPadding(dp(16), added ? 0 : dp(16), dp(16), dp(16));
            parent.addView(message);
            added = true;
        }
        return added;
    }

    private TextView button(final CocoaDialogAction action) {
        boolean isSheet = builder.style == CocoaDialogStyle.actionSheet;
        TextView button = text(action.getTitle(), isSheet ? 18 : 17, action.getColor(ACTION_COLOR));
        if (action.getStyle() == CocoaDialogActionStyle.cancel) {
            button.setTypeface(Typeface.DEFAULT_BOLD);
        }
        button.setClickable(true);
        button.setOnClickListener(v -> {
            dismiss();
            if (action.getListener() != null) {
                action.getListener().onClick(CocoaDialog.this);
            }
        });
        return button;
    }

    private TextView text(CharSequence value, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private View divider() {
        View view = new View(getContext());
        view.setBackgroundColor(DIVIDER_COLOR);
        return view;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(12));
        return drawable;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context context;
        private final CocoaDialogStyle style;
        private final List<CocoaDialogAction> actions = new ArrayList<>();
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnDismissListener onDismissListener;
        private View customContentView;
        private int customWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int customHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int customGravity = Gravity.CENTER;
        private int animStyle;

        public Builder(Context context, CocoaDialogStyle style) {
            this.context = context;
            this.style = style == null ? CocoaDialogStyle.alert : style;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.title = titleRes == 0 ? null : context.getString(titleRes);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageRes) {
            this.message = messageRes == 0 ? null : context.getString(messageRes);
            return this;
        }

        public Builder addAction(CocoaDialogAction action) {
            actions.add(action);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder setCustomContentView(View view) {
            this.customContentView = view;
            return this;
        }

        public Builder setCustomWidth(int width) {
            this.customWidth = width;
            return this;
        }

        public Builder setCustomHeight(int height) {
            this.customHeight = height;
            return this;
        }

        public Builder setCustomGravity(int gravity) {
            this.customGravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public CocoaDialog build() {
            return new CocoaDialog(this);
        }
    }
}
