/*
 * A custom Toolbar that inflates its own left, center and right item layout into itself and
 * applies the CustomToolbar XML attributes through its public setters during construction. After
 * that it positions the title. The left item finishes the hosting activity by default until a
 * caller replaces its click listener. Right, minor-image and title clicks do nothing until
 * listeners are set. A static title gravity, set through setDefaultToolBarStyle with a
 * StyleConfig, is shared by every instance and read only while each toolbar is constructed, so it
 * must be set before the toolbars it should affect are created.
 */
package cn.aldevia.base.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.aldevia.base.R;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.DisplayUtils;

public class CustomerToolBar extends Toolbar {

    public static final int TITLE_GRAVITY_CENTER = 0;
    public static final int TITLE_GRAVITY_LEFT = 1;

    /**
     * Process-wide title alignment read by init; it starts at 0, which equals
     * TITLE_GRAVITY_CENTER, and changing it later leaves toolbars that are already built
     * untouched.
     */
    private static int titleGravity;

    /**
     * Holds the options passed to setDefaultToolBarStyle; the setter returns the same config so
     * calls can be chained.
     */
    public static class StyleConfig {
        private int titleTextGravity;

        public StyleConfig setTitleTextGravity(int titleTextGravity) {
            this.titleTextGravity = titleTextGravity;
            return this;
        }
    }

    /**
     * Copies only the title gravity out of the config into the static field; a null config throws.
     */
    public static void setDefaultToolBarStyle(StyleConfig styleConfig) {
        titleGravity = styleConfig.titleTextGravity;
    }

    public interface CustomToolbarClickListener {

        void onLeftItemClick(View v);


        void onRightItemClick(View v);


        void onCenterItemClick(View v);
    }
    /**
     * Because attachToRoot is true, the inflate call returns the root it attached to, so this
     * holds the toolbar itself, not the inflated layout root.
     */
    private View view;

    ImageView toolbarLeftImage;
    TextView toolbarLeftText;
    ConstraintLayout toolbarLeftItem;
    TextView toolbarCenterText;
    ImageView toolbarRightImage;
    TextView toolbarRightText;
    ImageView toolbarRightImageMinor;
    ConstraintLayout toolbarRightItem;
    ConstraintLayout llMain;
    ProgressBar loadingProgress;

    /**
     * Delegates to the three-argument constructor, passing the style resource as its third
     * argument.
     */
    public CustomerToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.BasesCustomerToolBar);

    }

    public CustomerToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Must run before any setter is used, since every setter dereferences the child views found
     * here.
     */
    private void init(Context context, AttributeSet attrs) {
        // Attaching to this toolbar makes the inflated items its children, which lets the
        // following findViewById calls resolve them.
        view = LayoutInflater.from(context).inflate(R.layout.customer_toolbar, this, true);

        toolbarLeftImage = findViewById(R.id.toolbar_left_image);
        toolbarLeftText = findViewById(R.id.toolbar_left_text);
        toolbarLeftItem = findViewById(R.id.toolbar_left_item);
        toolbarCenterText = findViewById(R.id.toolbar_center_text);
        toolbarRightImage = findViewById(R.id.toolbar_right_image);
        toolbarRightImageMinor = findViewById(R.id.toolbar_right_image_minor);
        toolbarRightText = findViewById(R.id.toolbar_right_text);
        toolbarRightItem = findViewById(R.id.toolbar_right_item);
        llMain = findViewById(R.id.ll_main);
        loadingProgress = findViewById(R.id.toolbar_loading_progress);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
        //设置工具栏中心文本
        setCenterText(ta.getString(R.styleable.CustomToolbar_centerText));
        setCenterTextColor(ta.getColor(R.styleable.CustomToolbar_centerTextColor, ContextCompat.getColor(context, R.color.color_222222)));
        float centerTextSize = ta.getDimension(R.styleable.CustomToolbar_centerTextSize, getResources().getDimension(R.dimen.textTitleCenter));

        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // a second scaling by the sp factor.
        toolbarCenterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);

        //设置中心文本右边图片
        int resId = ta.getResourceId(R.styleable.CustomToolbar_centerTextRightImage, 0);
        // A missing attribute yields 0, which clears the end drawable; the 5dp drawable padding is
        // still set.
        setCenterTextRightImage(resId);

        //设置是否显示左边的按钮
        setLeftItemVisibility(ta.getBoolean(R.styleable.CustomToolbar_leftItemVisibility, true));
        //设置工具栏左边按钮是否可以被点击
        setLeftItemEnable(ta.getBoolean(R.styleable.CustomToolbar_leftItemEnable, true));
        //设置工具栏左边文本
        setLeftItemText(ta.getString(R.styleable.CustomToolbar_leftItemText));
        //设置工具栏左边文本颜色
        setLeftItemTextColor(ta.getColor(R.styleable.CustomToolbar_leftItemTextColor,
                ContextCompat.getColor(context, R.color.textTitleLeft)));
        //设置工具栏左边文本大小
        float leftTextSize = ta.getDimension(R.styleable.CustomToolbar_leftItemTextSize, getResources().getDimension(R.dimen.textTitleCenter));
        // Same pixel handling as the title; when the attribute is absent the left text falls back
        // to the title-size dimen.
        toolbarLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

        //设置工具栏左边文本图片
        setLeftItemTextImage(ta.getDrawable(R.styleable.CustomToolbar_leftItemTextImage));
        //设置工具栏左边图片
        setLeftItemImage(ta.getDrawable(R.styleable.CustomToolbar_leftItemImage));
        //设置工具栏右边可是否可见
        setRightItemVisibility(ta.getBoolean(R.styleable.CustomToolbar_rightItemVisibility, true));
        //设置工具栏右边按钮是否可以被点击
        setRightItemEnable(ta.getBoolean(R.styleable.CustomToolbar_rightItemEnable, true));
        //设置工具栏右边文本
        setRightItemText(ta.getString(R.styleable.CustomToolbar_rightItemText));

        // A color state list is preferred so per-state colors, such as a disabled color shown
        // after setRightItemEnable(false), survive; the plain color with its resource default is
        // used only when no list is returned.
        if (ta.getColorStateList(R.styleable.CustomToolbar_rightItemTextColor) != null){
            //设置工具栏右文本颜色
            setRightItemTextColor(ta.getColorStateList(R.styleable.CustomToolbar_rightItemTextColor));
        }else {
            //设置工具栏右文本颜色
            setRightItemTextColor(ta.getColor(R.styleable.CustomToolbar_rightItemTextColor,
                    ContextCompat.getColor(context, R.color.textTitleRight)));
        }

        //设置工具栏右文本大小
        float rightTextSize = ta.getDimension(R.styleable.CustomToolbar_rightItemTextSize, getResources().getDimension(R.dimen.textTitleRight));
        toolbarRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        //设置工具栏右图片按钮
        setRightItemImage(ta.getDrawable(R.styleable.CustomToolbar_rightItemImage));
        //设置工具栏右边第二个图片
        setRightItemImageMinor(ta.getDrawable(R.styleable.CustomToolbar_rightItemImageMinor));
        // The tint setters reach setImageTintList, which exists from API 21; an absent attribute
        // reads as 0, and the int overloads skip 0, so the icons stay untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置左边图标颜色
            setLeftItemIconColorTint(ta.getColor(R.styleable.CustomToolbar_leftItemIconColorTint, 0));
            //设置右边图标颜色
            setRightItemIconColorTint(ta.getColor(R.styleable.CustomToolbar_rightItemIconColorTint, 0));
        }
        // Recycled only after every attribute has been read; the TypedArray must not be read after
        // this.
        ta.recycle();


        // Default back behaviour, replaced entirely by setOnLeftItemClick. BaseActivity is tested
        // first so it gets finishActivityLIRO instead of plain finish; a context that is neither
        // type makes the click do nothing.
        toolbarLeftItem.setOnClickListener(v -> {
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).finishActivityLIRO();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }

        });

        // The title's params are cast to RelativeLayout.LayoutParams, so the title must sit
        // directly inside a RelativeLayout in customer_toolbar or this cast throws.
        ViewGroup.LayoutParams lp = toolbarLeftItem.getLayoutParams();
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) toolbarCenterText.getLayoutParams();
        // Left alignment: the left item shrinks to its content and the title drops horizontal
        // centering, keeping only vertical centering, so its horizontal place comes from its
        // remaining layout rules.
        if (titleGravity == TITLE_GRAVITY_LEFT) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            toolbarLeftItem.setLayoutParams(lp);
            rl.removeRule(RelativeLayout.CENTER_IN_PARENT);
            rl.addRule(RelativeLayout.CENTER_VERTICAL);
            toolbarCenterText.setLayoutParams(rl);
        } else {
            // Centered alignment: the left item gets a fixed 100dp width and the title is centered
            // in its parent; removing the other mode's rule first keeps the two modes from
            // combining.
            lp.width = DisplayUtils.dip2px(100);
            toolbarLeftItem.setLayoutParams(lp);
            rl.removeRule(RelativeLayout.CENTER_VERTICAL);
            rl.addRule(RelativeLayout.CENTER_IN_PARENT);
            toolbarCenterText.setLayoutParams(rl);
        }
    }


    /**
     * Replaces the default finish-activity listener installed in init.
     */
    public void setOnLeftItemClick(OnClickListener listener) {
        toolbarLeftItem.setOnClickListener(listener);
    }


    /**
     * Listens on the whole right container rather than on the right image or text individually.
     */
    public void setOnRightItemClick(OnClickListener listener) {
        toolbarRightItem.setOnClickListener(listener);
    }


    public void setOnRightItemMinorClick(OnClickListener listener) {
        toolbarRightImageMinor.setOnClickListener(listener);
    }


    public void setOnCenterClick(OnClickListener listener) {
        toolbarCenterText.setOnClickListener(listener);
    }


    public void setCenterText(String centerText) {
        toolbarCenterText.setText(centerText);
    }


    /**
     * Resolves the string through the context; an id that does not exist throws
     * Resources.NotFoundException.
     */
    public void setCenterText(int resId) {
        toolbarCenterText.setText(getContext().getString(resId));
    }


    public void setCenterTextColor(@ColorInt int color) {
        toolbarCenterText.setTextColor(color);
    }

    /**
     * Paints the inner llMain layout instead of the toolbar view itself, so the color follows the
     * inflated content.
     */
    @Override
    public void setBackgroundColor(int color) {
        llMain.setBackgroundColor(color);
    }


    /**
     * resId goes in the relative end slot, so it sits after the title in both left-to-right and
     * right-to-left layouts; 0 removes it. The dp_5 dimension is truncated to whole pixels by the
     * cast.
     */
    public void setCenterTextRightImage(int resId) {
        toolbarCenterText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
        toolbarCenterText.setCompoundDrawablePadding((int) getContext().getResources().getDimension(R.dimen.dp_5));
    }


    /**
     * INVISIBLE rather than GONE keeps the item's space, so the title does not shift when the item
     * hides.
     */
    public void setLeftItemVisibility(boolean visibility) {
        toolbarLeftItem.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Container and both children are toggled together so the children render their disabled state
     * and the container stops taking clicks.
     */
    public void setLeftItemEnable(boolean enable) {
        toolbarLeftItem.setEnabled(enable);
        toolbarLeftImage.setEnabled(enable);
        toolbarLeftText.setEnabled(enable);
    }


    public void setLeftItemText(String leftText) {
        toolbarLeftText.setText(leftText);
    }


    public void setLeftItemText(int resId) {
        toolbarLeftText.setText(getContext().getString(resId));
    }


    /**
     * Uses the absolute left slot, while the Drawable overload uses the relative start slot; the
     * two place the image differently only in right-to-left layouts.
     */
    public void setLeftItemTextImage(int resId) {
        toolbarLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftItemTextImage(Drawable drawable) {
        toolbarLeftText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }


    public void setLeftItemTextColor(@ColorInt int color) {
        toolbarLeftText.setTextColor(color);
    }

    /**
     * 0 is treated as no tint and ignored, so fully transparent black cannot be applied through
     * this overload; any other value, e.g. 0xFFFF0000, becomes a single-color ColorStateList.
     */
    public void setLeftItemIconColorTint(@ColorInt int iconColorTint) {
        if (iconColorTint != 0) {
            setLeftItemIconColorTint(ColorStateList.valueOf(iconColorTint));
        }
    }

    /**
     * setImageTintList exists only from API 21. Below API 21 the call has no effect, as in the
     * right-side overload.
     */
    public void setLeftItemIconColorTint(ColorStateList iconColorTint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setImageColorTint(toolbarLeftImage, iconColorTint);
        }
    }


    public void setLeftItemImage(int resId) {
        toolbarLeftImage.setImageResource(resId);
    }


    public void setLeftItemImage(Drawable drawable) {
        toolbarLeftImage.setImageDrawable(drawable);
    }


    /**
     * Same INVISIBLE rule as the left item, so the right side keeps its space when hidden.
     */
    public void setRightItemVisibility(boolean visibility) {
        toolbarRightItem.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }


    public void setRightItemEnable(boolean enable) {
        toolbarRightItem.setEnabled(enable);
        toolbarRightImage.setEnabled(enable);
        toolbarRightText.setEnabled(enable);
    }


    public void setRightItemText(String rightText) {
        toolbarRightText.setText(rightText);
    }


    public void setRightItemText(int resId) {
        toolbarRightText.setText(getContext().getString(resId));
    }


    /**
     * Hides only the right text; the right container and its click listener stay active.
     */
    public void setRightItemTextVisibility(boolean visible) {
        toolbarRightText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    public void setRightItemTextColor(@ColorInt int color) {
        toolbarRightText.setTextColor(color);
    }


    public void setRightItemTextColor(ColorStateList color) {
        toolbarRightText.setTextColor(color);
    }


    /**
     * Same 0-as-unset rule as the left overload.
     */
    public void setRightItemIconColorTint(@ColorInt int iconColorTint) {
        if (iconColorTint != 0) {
            setRightItemIconColorTint(ColorStateList.valueOf(iconColorTint));
        }
    }


    /**
     * Tints both right images with the same list; below API 21 nothing happens.
     */
    public void setRightItemIconColorTint(ColorStateList iconColorTint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setImageColorTint(toolbarRightImage, iconColorTint);
            setImageColorTint(toolbarRightImageMinor, iconColorTint);
        }
    }


    public void setRightItemImage(int resId) {
        toolbarRightImage.setImageResource(resId);
    }


    public void setRightItemImage(Drawable drawable) {
        toolbarRightImage.setImageDrawable(drawable);
    }


    public void setRightItemImageVisibility(boolean visible) {
        toolbarRightImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    public void setRightItemImageMinor(int resId) {
        toolbarRightImageMinor.setImageResource(resId);
    }


    public void setRightItemImageMinor(Drawable drawable) {
        toolbarRightImageMinor.setImageDrawable(drawable);
    }


    /**
     * Takes a raw View visibility constant such as VISIBLE, INVISIBLE or GONE, unlike the boolean
     * setters.
     */
    public void setRightItemImageMinorVisible(int visibility) { toolbarRightImageMinor.setVisibility(visibility); }

    /**
     * Shows with VISIBLE and hides with GONE, so unlike the item toggles the spinner frees its
     * space when hidden.
     */
    public void showToolbarLoading() {
        loadingProgress.setVisibility(VISIBLE);
    }

    public void hideToolbarLoading() {
        loadingProgress.setVisibility(GONE);
    }

    /**
     * Exposes the live title view; changes made through it bypass the setters above.
     */
    public TextView getToolbarCenterText() {
        return toolbarCenterText;
    }

    /**
     * setImageTintList needs API 21; both callers check the SDK level before calling.
     */
    private void setImageColorTint(ImageView imageView, ColorStateList iconColorTint) {
        imageView.setImageTintList(iconColorTint);
    }

    /**
     * Converts dp to pixels, rounding half away from zero: with density 2.0, 10.3 gives 20.6 + 0.5
     * = 21.1, truncated to 21, and -10.3 gives -21.
     */
    private int getDimenPix(float value) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (scale * value + (value >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * Same rounding as getDimenPix but with scaledDensity, so the user's font scale is included.
     */
    private int getSpDimenPix(float value) {
        float scaleDensity = getResources().getDisplayMetrics().scaledDensity;
        return (int) (scaleDensity * value + (value >= 0 ? 1 : -1) * 0.5f);
    }

}
