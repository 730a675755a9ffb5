/*
 * Builds a dialog whose whole layout is made in code from a Builder's settings. The constructor
 * keeps the builder and builds a vertical layout of title, content or custom view, and a button
 * row. It then applies the cancel rules and the window attributes. Each button carries its
 * DialogAction as a tag, so the one onClick routes every press to the matching builder callback
 * and may dismiss. The view is made only once, in the constructor, so every Builder setter must
 * run before build. setContent writes back into the same builder, so the dialog and its builder
 * share state.
 */
package cn.aldevia.lib.android.component.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

/**
 * Dialog with a title, a text or custom view and up to two buttons, configured through Builder.
 * A custom view may hold the title and content text views (customTitle, customContentId).
 */
public class MaterialDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the dialog's lifetime: onClick reads the callbacks and autoDismiss from it, and
     * setContent updates its content.
     */
    protected final Builder builder;
    /**
     * Either the view found in the custom view by customTitleId or a plain TextView made here. It
     * stays null when a custom view is used without a title id and no title text is given.
     */
    private TextView titleView;
    /**
     * Null when a custom view has no content id, or the id is not found in it; content text then
     * has nowhere to show.
     */
    private TextView contentView;
    /**
     * The inflated layout or the given View, whichever Builder chose last; null for a plain text
     * dialog.
     */
    private View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context, builder.theme);
        this.builder = builder;
        // Must come before setContentView, as Android requires; it drops the framework title bar
        // because the title is drawn inside the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView());
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
        // Runs after setContentView so the window already exists when its attributes are changed.
        setupWindow();
    }

    /**
     * Adds children to root from top to bottom: an optional plain title, then the custom view or
     * the plain content, then the button row. A title found inside the custom view stays where
     * that layout puts it.
     */
    private View createView() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.backgroundColor);
        // Rounded to whole pixels by dp, e.g. density 2.75 gives 16 × 2.75 + 0.5 = 44.5, cast to
        // 44 px.
        int padding = dp(16);

        if (builder.customViewLayout != 0) {
            // root is passed as the parent with attachToRoot false, so the XML layout params are
            // made for a LinearLayout but the view is not added yet; it is added below.
            customView = LayoutInflater.from(context).inflate(builder.customViewLayout, root, false);
        } else {
            customView = builder.customView;
        }
        // addView throws IllegalStateException for a view that still has a parent, so detaching
        // here lets the same View instance be shown in a later dialog.
        if (customView != null && customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }

        View titleFrame = null;
        if (customView != null && builder.customTitleId != 0) {
            titleView = customView.findViewById(builder.customTitleId);
            if (builder.customTitleFrameId != 0) {
                titleFrame = customView.findViewById(builder.customTitleFrameId);
            }
        }
        // && binds tighter than ||, so a plain title is added only when none was found in a custom
        // view and either there is no custom view or title text was given. Example: a custom view,
        // no title id and no title gives no title at all; the same with a title gives a plain one
        // above the custom view.
        if (titleView == null && customView == null || titleView == null && builder.title != null) {
            titleView = new TextView(context);
            titleView.setPadding(padding, padding, padding, 0);
            titleView.setTextSize(18);
            root.addView(titleView);
        }
        if (titleView != null) {
            titleView.setText(builder.title);
            titleView.setGravity(builder.titleGravity.getGravityInt());
            if (builder.titleColor != null) {
                titleView.setTextColor(builder.titleColor);
            }
            // When the custom layout wraps its title in a frame, visibility and background go on
            // that frame, so the frame's space disappears with the text.
            View frame = titleFrame != null ? titleFrame : titleView;
            // An empty or null title hides the frame, including the plain title TextView of a
            // dialog built without a title.
            frame.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
            if (builder.titleBackgroundColor != null) {
                frame.setBackgroundColor(builder.titleBackgroundColor);
            }
        }

        if (customView != null) {
            if (builder.customContentId != 0) {
                contentView = customView.findViewById(builder.customContentId);
            }
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(customView);
                // Height 0 with weight 1 makes the scroll view take only the space left after the
                // title and buttons, so long content scrolls and the buttons stay visible.
                root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            } else {
                root.addView(customView);
            }
        } else {
            contentView = new TextView(context);
            contentView.setPadding(padding, padding, padding, padding);
            root.addView(contentView);
        }
        if (contentView != null) {
            contentView.setText(builder.content);
            contentView.setGravity(builder.contentGravity.getGravityInt());
            if (builder.contentColor != null) {
                contentView.setTextColor(builder.contentColor);
            }
            if (customView != null) {
                // Only content inside a custom view is hidden when empty; the plain content
                // TextView stays visible even with no text.
                contentView.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
            }
        }

        // The row exists when either text is non-null; an empty string still makes a button.
        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            if (builder.buttonBackgroundColor != null) {
                buttons.setBackgroundColor(builder.buttonBackgroundColor);
            }
            // Negative is added first so that it sits to the left of positive.
            if (builder.negativeText != null) {
                buttons.addView(createButton(DialogAction.NEGATIVE, builder.negativeText, builder.negativeColor), buttonParams());
            }
            if (builder.positiveText != null) {
                buttons.addView(createButton(DialogAction.POSITIVE, builder.positiveText, builder.positiveColor), buttonParams());
            }
            root.addView(buttons);
        }
        return root;
    }

    /**
     * Width 0 and weight 1 give every button an equal share of the row, e.g. two buttons on a 1000
     * px row get 500 px each, and one button fills it.
     */
    private LinearLayout.LayoutParams buttonParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * A null color keeps the button's default text color; all caps follows materialDesign.
     */
    private Button createButton(DialogAction action, CharSequence text, Integer color) {
        Button button = new Button(builder.context);
        button.setText(text);
        button.setAllCaps(builder.materialDesign);
        // Transparent, so the row's buttonBackgroundColor or the root color shows through.
        button.setBackgroundColor(0);
        if (color != null) {
            button.setTextColor(color);
        }
        button.setTag(action);
        button.setOnClickListener(this);
        return button;
    }

    /**
     * Later settings override earlier ones: windowGravity replaces the bottom gravity of
     * bottomStyle, and horizontalMargin replaces its full width.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Replaces the theme's window background, so only the root's backgroundColor is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        if (builder.windowAnimations != 0) {
            window.setWindowAnimations(builder.windowAnimations);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (builder.bottomStyle) {
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (builder.windowGravity != null) {
            lp.gravity = builder.windowGravity;
            lp.x = builder.windowX;
            lp.y = builder.windowY;
        }
        if (builder.horizontalMargin >= 0) {
            // Pixels, not dp: a 1080 px wide screen with margin 40 gives a 1000 px window; margin
            // 0 spans the whole width.
            lp.width = builder.context.getResources().getDisplayMetrics().widthPixels - 2 * builder.horizontalMargin;
        }
        window.setAttributes(lp);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel for positive values by adding 0.5
     * before the cast.
     */
    private int dp(int value) {
        return (int) (value * builder.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        DialogAction action = (DialogAction) v.getTag();
        // Only buttons from createButton have this listener, so the tag is always a DialogAction.
        SingleButtonCallback callback = action == DialogAction.POSITIVE ? builder.onPositive : builder.onNegative;
        if (callback != null) {
            // The callback runs before any dismiss, so it can still read the dialog's views or
            // call setContent.
            callback.onClick(this, action);
        }
        // With autoDismiss false the dialog stays open and the callback decides when to close it.
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Also stores the text in the builder, so a later build from the same builder shows it. The
     * text is hidden when empty only inside a custom view, the same rule as createView. Without a
     * content view only the builder changes.
     */
    public void setContent(CharSequence content) {
        builder.content = content;
        if (contentView != null) {
            contentView.setText(content);
            contentView.setVisibility(customView != null && TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        }
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    /**
     * Holds every setting as a mutable field that the MaterialDialog constructor reads once;
     * setters return this for chaining. Null Integer colors keep the default color, and int fields
     * use 0, or -1 for horizontalMargin, to mean not set.
     */
    public static class Builder {
        protected final Context context;
        /**
         * 0 makes the Dialog constructor use the context's default dialog theme.
         */
        protected int theme;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositive;
        protected SingleButtonCallback onNegative;
        protected boolean autoDismiss = true;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected boolean materialDesign = true;
        /**
         * A layout resource and a View exclude each other: each customView setter clears the
         * other, and createView checks the layout first.
         */
        protected int customViewLayout;
        protected View customView;
        protected boolean wrapInScrollView;
        protected int customContentId;
        protected int customTitleId;
        protected int customTitleFrameId;
        protected GravityEnum titleGravity = GravityEnum.START;
        protected GravityEnum contentGravity = GravityEnum.START;
        protected Integer titleColor;
        protected Integer contentColor;
        protected Integer positiveColor;
        protected Integer negativeColor;
        /**
         * Opaque white unless set.
         */
        protected int backgroundColor = 0xFFFFFFFF;
        protected Integer titleBackgroundColor;
        protected Integer buttonBackgroundColor;
        protected int windowAnimations;
        /**
         * Null keeps the gravity from the theme or from bottomStyle.
         */
        protected Integer windowGravity;
        protected int windowX;
        protected int windowY;
        /**
         * Below 0 leaves the window width alone.
         */
        protected int horizontalMargin = -1;
        protected boolean bottomStyle;
        protected DialogInterface.OnDismissListener dismissListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder theme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * getText keeps any styling spans of the resource string.
         */
        public Builder title(@StringRes int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(@StringRes int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(@StringRes int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeText(@StringRes int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        /**
         * Whether a button press also closes the dialog; true unless set.
         */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * false keeps the button texts as given instead of in capitals.
         */
        public Builder setMaterialDesign(boolean materialDesign) {
            this.materialDesign = materialDesign;
            return this;
        }

        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            this.customViewLayout = layoutRes;
            this.customView = null;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.customViewLayout = 0;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /**
         * The TextView inside the custom view that shows the content.
         */
        public Builder customContentId(@IdRes int contentId) {
            this.customContentId = contentId;
            return this;
        }

        /**
         * The TextView inside the custom view that shows the title and the frame hidden with it
         * when there is no title; 0 for none. The third id is not used.
         */
        public Builder customTitle(@IdRes int titleId, @IdRes int titleFrameId, int unused) {
            this.customTitleId = titleId;
            this.customTitleFrameId = titleFrameId;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder titleColorRes(@ColorRes int colorRes) {
            // Resolved at once with the context's resources, so the int is stored, not the
            // resource id.
            this.titleColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder contentColor(@ColorInt int color) {
            this.contentColor = color;
            return this;
        }

        public Builder contentColorRes(@ColorRes int colorRes) {
            return contentColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder positiveColor(@ColorInt int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder positiveColorRes(@ColorRes int colorRes) {
            return positiveColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder negativeColor(@ColorInt int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder backgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder backgroundColorRes(@ColorRes int colorRes) {
            return backgroundColor(ContextCompat.getColor(context, colorRes));
        }

        /**
         * Takes a color resource, while setButtonBackgroundLayoutColor takes a color int.
         */
        public Builder setTitleLayoutBackground(@ColorRes int colorRes) {
            this.titleBackgroundColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setButtonBackgroundLayoutColor(@ColorInt int color) {
            this.buttonBackgroundColor = color;
            return this;
        }

        /**
         * Window animation style for showing and closing.
         */
        public Builder setDialogShowCloseAnim(@StyleRes int animStyle) {
            this.windowAnimations = animStyle;
            return this;
        }

        /**
         * Window gravity and the x/y offsets from it.
         */
        public Builder WindowPosition(int gravity, int x, int y) {
            // Offsets are in pixels, measured from the edge that gravity names.
            this.windowGravity = gravity;
            this.windowX = x;
            this.windowY = y;
            return this;
        }

        /**
         * The window spans the screen less this margin on each side.
         */
        public Builder setDialogHorizontalMargin(int margin) {
            this.horizontalMargin = margin;
            return this;
        }

        /**
         * Full width at the bottom of the screen.
         */
        public Builder bottomStyle() {
            this.bottomStyle = true;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from this same builder, so setContent on one dialog changes
         * the content of later builds.
         */
        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        /**
         * Goes through build, so a subclass that overrides build is shown as that subclass.
         */
        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
