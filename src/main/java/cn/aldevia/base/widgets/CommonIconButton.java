/*
 * A FrameLayout that inflates a fixed layout holding a background container, a leading icon, a
 * centre icon, two decoration images and a text view, and styles them as a stroke, solid or
 * unstyled button. The constructors all end in init, which reads XML attributes into an
 * AttrHolder, filling gaps from android: attributes, and then applies style, text, icons, padding
 * and decoration margins. Class-wide static defaults set through setDefaultButtonStyle supply
 * backgrounds, decorations, colors and text style for the solid and stroke styles. setStyle is the
 * central step that chooses colors and background, and the public setters return this so calls can
 * be chained.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import cn.aldevia.base.R;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ViewUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通用图标按钮，可设置图标和文字
 * <p>
 * 可用配置属性：
 * [btn_icon:图标的图片资源]、
 * [btn_background:背景图片的图片资源]、
 * [btn_text:按钮的文字]、
 * [btn_style:实心、边框、无样式]、
 * [btn_text_style:字体风格]、
 * [btn_text_color:文字颜色]、
 * [android:text:文字]、
 * [android:textColor:文字颜色]
 */
public class CommonIconButton extends FrameLayout
{
    /**
     * Values of btn_style are compared against these. An unset attribute reads as 0 (stroke), and
     * any value other than 0 or 1 falls through to the unstyled branch.
     */
    public static final int STYLE_BUTTON_STROKE = 0;
    public static final int STYLE_BUTTON_SOLID = 1;
    public static final int STYLE_BUTTON_NONE = 2;

    // 文字风格
    public static final int STYLE_BUTTON_TEXT_NORMAL = Typeface.NORMAL;
    /**
     * These equal the Typeface style ints, so setTextStyle can hand them straight to
     * TextView.setTypeface.
     */
    public static final int STYLE_BUTTON_TEXT_BOLD = Typeface.BOLD;
    public static final int STYLE_BUTTON_TEXT_ITALIC = Typeface.ITALIC;
    public static final int STYLE_BUTTON_TEXT_BOLD_ITALIC = Typeface.BOLD_ITALIC;

    /**
     * With SOURCE retention this only checks at lint and compile time; nothing stops another int
     * at runtime.
     */
    @IntDef({STYLE_BUTTON_TEXT_NORMAL, STYLE_BUTTON_TEXT_BOLD, STYLE_BUTTON_TEXT_ITALIC, STYLE_BUTTON_TEXT_BOLD_ITALIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextStyle
    {
    }


    // 按钮背景
    private static int sSoldDrawRes = R.drawable.selector_btn_common;
    /**
     * These statics are shared by every instance. They are used only when a button's own
     * btn_background_solid or btn_background_stroke attribute is absent.
     */
    private static int sStrokeDrawRes = R.drawable.shape_common_icon_button_stroke;
    /**
     * A value of 0 means there is no default decoration; initAttr loads one only when the id is
     * nonzero.
     */
    private static int sSoldLeftDecorationDrawRes = 0;
    private static int sSoldRightDecorationDrawRes = 0;
    // 文字风格
    private static int sButtonTextStyle = STYLE_BUTTON_TEXT_NORMAL;
    // 颜色状态
    private static ColorStateList sSoldTextColor;
    /**
     * These start null. The first init fills the text colors from StyleHelper, and the icon tints
     * fall back to the text colors, unless setDefaultButtonStyle set them earlier.
     */
    private static ColorStateList sStrokeTextColor;
    private static ColorStateList sSoldIconTintColor;
    private static ColorStateList sStrokeIconTintColor;


    /**
     * Receives the button background and all padding, including padding passed to setPadding.
     */
    private View vBgContainer;
    private ImageView ivIcon;
    private TextView tvText;
    // 装饰相关
    private ImageView ivLeftDecoration;
    private ImageView ivRightDecoration;
    /**
     * Hidden whenever its drawable is null, so it takes no space unless btn_center_icon or
     * setCenterIconDrawable gives one.
     */
    private ImageView ivCenterIcon;

    // 当前样式等
    private int currentStyle;

    /**
     * Assigned in both branches of init, so setters that read it (setText, setStyle,
     * setDisableDecorateDrawable) never find it null after construction.
     */
    private AttrHolder attrHolder;

    /**
     * A zero resource id or null color leaves the current default unchanged, so a partial config
     * overrides only what it sets. Buttons already styled keep their look until setStyle runs on
     * them again.
     */
    public static void setDefaultButtonStyle(@NonNull StyleConfig config)
    {
        if (config.soldStyleBackgroundDrawableRes != 0) {
            sSoldDrawRes = config.soldStyleBackgroundDrawableRes;
        }
        if (config.strokeStyleBackgroundDrawableRes != 0) {
            sStrokeDrawRes = config.strokeStyleBackgroundDrawableRes;
        }

        if (config.soldStyleLeftDecorationDrawableRes != 0) {
            sSoldLeftDecorationDrawRes = config.soldStyleLeftDecorationDrawableRes;
        }
        if (config.soldStyleRightDecorationDrawableRes != 0) {
            sSoldRightDecorationDrawRes = config.soldStyleRightDecorationDrawableRes;
        }

        if (config.soldTextColor != null) {
            sSoldTextColor = config.soldTextColor;
        }
        if (config.strokeTextColor != null) {
            sStrokeTextColor = config.strokeTextColor;
        }

        if (config.soldIconTintColor != null) {
            sSoldIconTintColor = config.soldIconTintColor;
        }
        if (config.strokeIconTintColor != null) {
            sStrokeIconTintColor = config.strokeIconTintColor;
        }

        // Copied unconditionally, so a config that never calls setButtonTextStyle resets the
        // default to 0, which is Typeface.NORMAL.
        sButtonTextStyle = config.btnTextStyle;
    }

    public CommonIconButton(Context context)
    {
        // Delegates to the three-argument constructor with no attributes, so init takes its
        // no-attrs branch.
        this(context, null);
    }

    public CommonIconButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CommonIconButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Must follow super; it inflates the children that every other method dereferences.
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonIconButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        // Children get the same enabled state so their state-based drawables and color lists, such
        // as the selector backgrounds, show the disabled look.
        vBgContainer.setEnabled(enabled);
        ivIcon.setEnabled(enabled);
        tvText.setEnabled(enabled);
        ivLeftDecoration.setEnabled(enabled);
        ivRightDecoration.setEnabled(enabled);
        ivCenterIcon.setEnabled(enabled);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom)
    {
        // Padding goes to the inner container, not this frame, so the content is inset inside the
        // drawn background.
        vBgContainer.setPadding(left, top, right, bottom);
    }

    private void init(Context context, AttributeSet attrs)
    {
        if (isInEditMode()) {
            // 此处只用于预览的时候，保证预览可以正常使用
            CommonUtil.setDebugContext(getContext().getApplicationContext());
        }
        // attachToRoot is true, so the inflated views become children of this frame and the
        // findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.view_empty_rect_with_icon, this, true);

        vBgContainer = findViewById(R.id.cl_view_empty_rect_container);
        ivIcon = findViewById(R.id.iv_view_empty_icon);
        ivLeftDecoration = findViewById(R.id.iv_view_left_decoration);
        ivRightDecoration = findViewById(R.id.iv_view_right_decoration);
        ivCenterIcon = findViewById(R.id.iv_view_center_icon);
        tvText = findViewById(R.id.tv_view_empty_text);

        // Only filled when nothing was configured, so colors from setDefaultButtonStyle are not
        // overwritten.
        if (sSoldTextColor == null) {
            sSoldTextColor = StyleHelper.getInstance().getOriginalColorState();
        }
        if (sStrokeTextColor == null) {
            sStrokeTextColor = StyleHelper.getInstance().getPrimaryColorState();
        }

        // Without their own config, icon tints match the text colors, for example a solid button's
        // icon takes the solid text color.
        if (sSoldIconTintColor == null) {
            sSoldIconTintColor = sSoldTextColor;
        }
        if (sStrokeIconTintColor == null) {
            sStrokeIconTintColor = sStrokeTextColor;
        }

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonIconButton);

            attrHolder = new AttrHolder(array);
            // initAttr must run before styling, because setStyle reads the decoration drawables it
            // may load and tint.
            attrHolder.initAttr();

            int style = attrHolder.style;
            // For example btn_style=1 gives solid; an absent attribute reads as 0 and gives
            // stroke; 2 or any other value gives the unstyled look built from btn_background,
            // btn_text_color and btn_icon_color.
            switch (style) {
                case STYLE_BUTTON_STROKE:
                    setStrokeStyle();
                    break;
                case STYLE_BUTTON_SOLID:
                    setSolidStyle();
                    break;
                default:
                    setStyle(STYLE_BUTTON_NONE);
                    break;
            }

            // setText also applies attrHolder.textSize, so this call sets the initial size as
            // well; a null text simply leaves the view empty.
            setText(attrHolder.text);
            setIconDrawable(attrHolder.iconDrawable);
            setCenterIconDrawable(attrHolder.centerDrawable);
            setTextStyle(attrHolder.textStyle);
            // Runs last so every child, including views whose state the style calls just changed,
            // ends with the attribute's enabled value (default true).
            setEnabled(attrHolder.enabled);

            // === padding
            vBgContainer.setPaddingRelative(attrHolder.padding.left, attrHolder.padding.top, attrHolder.padding.right, attrHolder.padding.bottom);

            // === decoration margin
            MarginLayoutParams leftParam = ViewUtil.generateMarginLayoutParams(ivLeftDecoration.getLayoutParams());
            // Both decorations get drawablePadding on the side facing the content: the left one as
            // a right margin, the right one as a left margin.
            MarginLayoutParams rightParam = ViewUtil.generateMarginLayoutParams(ivRightDecoration.getLayoutParams());
            leftParam.rightMargin = attrHolder.drawablePadding;
            rightParam.leftMargin = attrHolder.drawablePadding;
            ivLeftDecoration.setLayoutParams(leftParam);
            ivRightDecoration.setLayoutParams(rightParam);

            // === text padding
            tvText.setPaddingRelative(attrHolder.textPadding.left, attrHolder.textPadding.top,
                    attrHolder.textPadding.right, attrHolder.textPadding.bottom);
            // Safe to release here because the holder has already copied every value it needs out
            // of the array.
            array.recycle();
        } else {
            // Without XML attributes the holder still gets its default values, so the setters
            // that read it work for buttons created in code.
            TypedArray array = context.obtainStyledAttributes(null, R.styleable.CommonIconButton);
            // No style is applied in this branch, so no background or style colors are set until
            // setStrokeStyle or setSolidStyle is called. currentStyle stays 0, which is the stroke
            // value, for setDisableDecorateDrawable.
            attrHolder = new AttrHolder(array);
            attrHolder.initAttr();
            array.recycle();
        }
    }

    /**
     * Re-runs setStyle with the current style so decorations hide or show at once. This also
     * reapplies colors and background, replacing any set through the individual setters.
     */
    public CommonIconButton setDisableDecorateDrawable(boolean disableDecorateDrawable)
    {
        attrHolder.disableDecorateDrawable = disableDecorateDrawable;
        setStyle(currentStyle);
        return this;
    }

    public CommonIconButton setContainerBackgroundDrawable(@DrawableRes int resId)
    {
        // The next setStyle call, for example from setDisableDecorateDrawable, replaces this
        // background.
        vBgContainer.setBackgroundResource(resId);
        return this;
    }

    public CommonIconButton setContainerBackgroundDrawable(Drawable drawable)
    {
        vBgContainer.setBackground(drawable);
        return this;
    }

    public CommonIconButton setIconDrawable(@DrawableRes int resId)
    {
        // Resource id 0 both hides the icon and clears its image.
        ivIcon.setVisibility(resId == 0 ? GONE : VISIBLE);
        ivIcon.setImageResource(resId);
        return this;
    }

    public CommonIconButton setIconDrawable(Drawable drawable)
    {
        // A null drawable hides the icon so it takes no layout space.
        ivIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        ivIcon.setImageDrawable(drawable);
        return this;
    }


    public CommonIconButton setCenterIconDrawable(Drawable drawable)
    {
        ivCenterIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        ivCenterIcon.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置图标的颜色
     *
     * @param iconTint 颜色值，如黑色半透明则为 #42000000
     * @return this
     */
    public CommonIconButton setIconTint(@ColorInt int iconTint)
    {
        // 0 (fully transparent) is treated as no tint and ignored, and below Lollipop nothing
        // happens. Unlike the ColorStateList overload, this tints only the leading icon, not the
        // centre icon.
        if (iconTint != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivIcon.setImageTintList(ColorStateList.valueOf(iconTint));
        }
        return this;
    }

    public CommonIconButton setIconTint(ColorStateList colorStateList)
    {
        // Tints both icons; a null list clears their tint, as the unstyled branch of setStyle does
        // when btn_icon_color is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivIcon.setImageTintList(colorStateList);
            ivCenterIcon.setImageTintList(colorStateList);
        }
        return this;
    }

    /**
     * 设置图标的颜色
     *
     * @param iconTint 颜色资源id
     * @return this
     */
    public CommonIconButton setIconTintRes(@ColorRes int iconTint)
    {
        // The resource is resolved to an int first, so a color resource that resolves to 0 is
        // ignored by setIconTint.
        return setIconTint(getResources().getColor(iconTint));
    }


    public CommonIconButton setStrokeStyle()
    {
        setStyle(STYLE_BUTTON_STROKE);
        return this;
    }

    public CommonIconButton setSolidStyle()
    {
        setStyle(STYLE_BUTTON_SOLID);
        return this;
    }

    /**
     * 按id设置文字
     */
    public CommonIconButton setText(@StringRes int textId)
    {
        return setText(getResources().getString(textId));
    }

    /**
     * 设置文字
     */
    public CommonIconButton setText(String text)
    {
        tvText.setText(text);
        // Every text change also resets the size to the attribute or default size, so a size set
        // through getTextView() is lost on the next setText.
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, attrHolder.textSize);
        return this;
    }


    public CommonIconButton setTextStyle(@TextStyle int style)
    {
        // A null typeface with a style lets TextView pick the default family in that style.
        tvText.setTypeface(null, style);
        return this;
    }

    public CommonIconButton setTextColor(ColorStateList colors)
    {
        // A null list is ignored, so the text keeps its previous color; this happens in the
        // unstyled branch when btn_text_color and android:textColor are both absent.
        if (colors != null) {
            tvText.setTextColor(colors);
        }
        return this;
    }

    public CommonIconButton setTextColor(@ColorInt int color)
    {
        // 0 is ignored, so fully transparent text cannot be set through this overload.
        if (color != 0) {
            tvText.setTextColor(color);
        }
        return this;
    }


    public CommonIconButton setTextColorRes(@ColorRes int color)
    {
        return setTextColor(getResources().getColor(color));
    }


    public TextView getTextView()
    {
        // The view is returned directly; changes made through it may be overwritten by setText or
        // setStyle.
        return tvText;
    }

    public ImageView getIconImageView()
    {
        return ivIcon;
    }

    /**
     * Records the style so setDisableDecorateDrawable can reapply it. The unstyled branch uses
     * only attribute values, while solid and stroke use the static colors and prefer the attribute
     * backgrounds over the static resources.
     */
    private void setStyle(int style)
    {
        currentStyle = style;
        // Hiding both decorations first ensures the stroke and unstyled looks never keep
        // decorations left by an earlier solid style.
        ivLeftDecoration.setVisibility(GONE);
        ivRightDecoration.setVisibility(GONE);

        if (style == STYLE_BUTTON_NONE) {
            // If btn_background and android:button are both absent, this passes null and removes
            // any background.
            setContainerBackgroundDrawable(attrHolder.btnDrawable);
            setTextColor(attrHolder.textColor);
            setIconTint(attrHolder.iconColor);
        } else {
            boolean isSoldStyle = style == STYLE_BUTTON_SOLID;

            ColorStateList textColor = isSoldStyle ? sSoldTextColor : sStrokeTextColor;
            ColorStateList iconTint = isSoldStyle ? sSoldIconTintColor : sStrokeIconTintColor;

            setTextColor(textColor);
            setIconTint(iconTint);


            Drawable drawable = null;

            // Decorations belong to the solid style only, and each is shown only if it has a
            // drawable and decorations are not disabled.
            if (isSoldStyle) {
                // 设置装饰图标
                if (attrHolder.leftDrawable != null && !attrHolder.disableDecorateDrawable) {
                    ivLeftDecoration.setImageDrawable(attrHolder.leftDrawable);
                    ivLeftDecoration.setVisibility(VISIBLE);
                } else {
                    ivLeftDecoration.setVisibility(GONE);
                }

                if (attrHolder.rightDrawable != null && !attrHolder.disableDecorateDrawable) {
                    ivRightDecoration.setImageDrawable(attrHolder.rightDrawable);
                    ivRightDecoration.setVisibility(VISIBLE);
                } else {
                    ivRightDecoration.setVisibility(GONE);
                }

                if (attrHolder.btnDrawSolid != null) {
                    drawable = attrHolder.btnDrawSolid;
                }

            } else {
                if (attrHolder.btnDrawStroke != null) {
                    drawable = attrHolder.btnDrawStroke;
                }
            }
            // For example, a stroke button without btn_background_stroke falls back to
            // sStrokeDrawRes, by default shape_common_icon_button_stroke.
            if (drawable == null) {
                drawable = CommonUtil.getDrawable(isSoldStyle ? sSoldDrawRes : sStrokeDrawRes);
            }
            vBgContainer.setBackground(drawable);
        }
    }

    /**
     * Holds a copy of the XML attribute values. The constructor reads btn_ attributes, then
     * android: attributes fill the gaps; init calls initAttr afterwards to add default decorations
     * and tints.
     */
    private static class AttrHolder
    {
        Drawable iconDrawable;
        Drawable btnDrawable;
        Drawable btnDrawSolid;
        Drawable btnDrawStroke;
        String text;
        Drawable leftDrawable;
        Drawable rightDrawable;
        Drawable centerDrawable;
        /**
         * In pixels, applied with COMPLEX_UNIT_PX by every setText call.
         */
        int textSize;
        /**
         * In pixels; used as the margin between each decoration image and the content.
         */
        int drawablePadding;
        int style;
        @TextStyle
        int textStyle;
        boolean enabled;
        boolean disableDecorateDrawable;
        /**
         * left and right are passed to setPaddingRelative, so they act as start and end.
         */
        Rect padding = new Rect();
        Rect textPadding = new Rect();
        ColorStateList textColor;
        ColorStateList iconColor;
        // 以下属性仅用于兼容android的属性
        int drawableColor;

        AttrHolder(TypedArray array)
        {
            iconDrawable = array.getDrawable(R.styleable.CommonIconButton_btn_icon);
            btnDrawable = array.getDrawable(R.styleable.CommonIconButton_btn_background);
            btnDrawSolid = array.getDrawable(R.styleable.CommonIconButton_btn_background_solid);
            btnDrawStroke = array.getDrawable(R.styleable.CommonIconButton_btn_background_stroke);
            text = array.getString(R.styleable.CommonIconButton_btn_text);
            // Defaults to stroke when btn_style is absent.
            style = array.getInt(R.styleable.CommonIconButton_btn_style, STYLE_BUTTON_STROKE);
            textColor = array.getColorStateList(R.styleable.CommonIconButton_btn_text_color);
            iconColor = array.getColorStateList(R.styleable.CommonIconButton_btn_icon_color);
            // The default comes from the static sButtonTextStyle, so setDefaultButtonStyle affects
            // buttons created after it.
            textStyle = array.getInt(R.styleable.CommonIconButton_btn_text_style, sButtonTextStyle);
            final int defaultPadding = (int) CommonUtil.getDimenAsDp(R.dimen.dp_8);
            // No attribute read here changes this default 8dp text padding on each side.
            textPadding.set(defaultPadding, defaultPadding, defaultPadding, defaultPadding);

            // 兼容android的属性
            loadAndroidAttrIfEmptyValue(array);
        }

        void loadAndroidAttrIfEmptyValue(TypedArray array)
        {
            // Each btn_ attribute wins over its android: counterpart, which is read only when the
            // btn_ value is missing or empty.
            if (btnDrawable == null) {
                btnDrawable = array.getDrawable(R.styleable.CommonIconButton_android_button);
            }
            if (iconDrawable == null) {
                iconDrawable = array.getDrawable(R.styleable.CommonIconButton_android_icon);
            }
            if (TextUtils.isEmpty(text)) {
                text = array.getString(R.styleable.CommonIconButton_android_text);
            }
            if (textColor == null) {
                textColor = array.getColorStateList(R.styleable.CommonIconButton_android_textColor);
            }
            if (iconColor == null) {
                iconColor = array.getColorStateList(R.styleable.CommonIconButton_android_iconTint);
            }
            // NORMAL counts as unset, so btn_text_style=normal together with
            // android:textStyle=bold ends up bold.
            if (textStyle == STYLE_BUTTON_TEXT_NORMAL) {
                textStyle = array.getInt(R.styleable.CommonIconButton_android_textStyle, sButtonTextStyle);
            }
            enabled = array.getBoolean(R.styleable.CommonIconButton_android_enabled, true);
            leftDrawable = array.getDrawable(R.styleable.CommonIconButton_android_drawableStart);
            rightDrawable = array.getDrawable(R.styleable.CommonIconButton_android_drawableEnd);
            centerDrawable = array.getDrawable(R.styleable.CommonIconButton_btn_center_icon);

            // 0 means no decoration tint; initAttr only tints when this is nonzero.
            drawableColor = array.getColor(R.styleable.CommonIconButton_android_drawableTint, 0);
            final int defaultDrawablePadding = (int) CommonUtil.getDimenAsDp(R.dimen.dp_8);
            final int defaultTextSize = (int) CommonUtil.getDimenAsDp(R.dimen.text_middle_size);
            // Defaults are 11dp horizontal and 6dp vertical, each replaced below by the matching
            // android: padding attribute when present.
            padding.left = (int) CommonUtil.getDimenAsDp(R.dimen.dp_11);
            padding.right = (int) CommonUtil.getDimenAsDp(R.dimen.dp_11);
            padding.top = (int) CommonUtil.getDimenAsDp(R.dimen.dp_6);
            padding.bottom = (int) CommonUtil.getDimenAsDp(R.dimen.dp_6);
            textSize = array.getDimensionPixelSize(R.styleable.CommonIconButton_android_textSize, defaultTextSize);
            drawablePadding = array.getDimensionPixelSize(R.styleable.CommonIconButton_android_drawablePadding, defaultDrawablePadding);
            padding.left = array.getDimensionPixelSize(R.styleable.CommonIconButton_android_paddingStart, padding.left);
            padding.right = array.getDimensionPixelOffset(R.styleable.CommonIconButton_android_paddingEnd, padding.right);
            padding.top = array.getDimensionPixelOffset(R.styleable.CommonIconButton_android_paddingTop, padding.top);
            padding.bottom = array.getDimensionPixelOffset(R.styleable.CommonIconButton_android_paddingBottom, padding.bottom);
        }

        /**
         * Tints the icon drawable with the icon color list, loads the global default decorations
         * when the XML gives none, and applies drawableTint to whatever decorations result.
         */
        void initAttr()
        {
            // The tint is applied to the drawable object itself, separately from any tint later
            // set on the ImageView.
            if (iconColor != null && iconDrawable != null) {
                StyleHelper.getInstance().setSingleDrawableTintColorList(iconColor, iconDrawable);
            }

            // Defaults load only when no android:drawableStart was given and a default resource
            // was configured.
            if (leftDrawable == null && sSoldLeftDecorationDrawRes != 0) {
                leftDrawable = CommonUtil.getDrawable(sSoldLeftDecorationDrawRes);
            }

            if (rightDrawable == null && sSoldRightDecorationDrawRes != 0) {
                rightDrawable = CommonUtil.getDrawable(sSoldRightDecorationDrawRes);
            }
            // The tint also covers decorations loaded from the global defaults just above.
            if (drawableColor != 0) {
                if (leftDrawable != null) {
                    StyleHelper.getInstance().setSingleDrawableTintColor(drawableColor, leftDrawable);
                }
                if (rightDrawable != null) {
                    StyleHelper.getInstance().setSingleDrawableTintColor(drawableColor, rightDrawable);
                }
            }
        }
    }

    /**
     * 全局相关设置
     */
    public static class StyleConfig
    {
        /**
         * Fields left unset stay 0 or null, which setDefaultButtonStyle treats as keeping the
         * current default; btnTextStyle is the exception and is always copied.
         */
        private int soldStyleBackgroundDrawableRes;
        private int strokeStyleBackgroundDrawableRes;
        private int soldStyleLeftDecorationDrawableRes;
        private int soldStyleRightDecorationDrawableRes;
        private ColorStateList soldTextColor;
        /**
         * Defaults to 0, which is Typeface.NORMAL.
         */
        private int btnTextStyle;
        private ColorStateList strokeTextColor;
        private ColorStateList soldIconTintColor;
        private ColorStateList strokeIconTintColor;

        public StyleConfig()
        {
        }

        public StyleConfig setSoldStyleBackgroundDrawableRes(@DrawableRes int soldStyleBackgroundDrawableRes)
        {
            this.soldStyleBackgroundDrawableRes = soldStyleBackgroundDrawableRes;
            return this;
        }

        public StyleConfig setStrokeStyleBackgroundDrawableRes(@DrawableRes int strokeStyleBackgroundDrawableRes)
        {
            this.strokeStyleBackgroundDrawableRes = strokeStyleBackgroundDrawableRes;
            return this;
        }

        public StyleConfig setSoldStyleLeftDecorationDrawableRes(@DrawableRes int soldStyleLeftDecorationDrawableRes)
        {
            this.soldStyleLeftDecorationDrawableRes = soldStyleLeftDecorationDrawableRes;
            return this;
        }

        public StyleConfig setSoldStyleRightDecorationDrawableRes(@DrawableRes int soldStyleRightDecorationDrawableRes)
        {
            this.soldStyleRightDecorationDrawableRes = soldStyleRightDecorationDrawableRes;
            return this;
        }

        /**
         * Expected to be one of the Typeface style values; nothing here checks it.
         */
        public StyleConfig setButtonTextStyle(int btnTextStyle)
        {
            this.btnTextStyle = btnTextStyle;
            return this;
        }

        /**
         * Leaving this null keeps the current solid text color, or StyleHelper's original color
         * state if none was set.
         */
        public StyleConfig setSoldTextColor(ColorStateList soldTextColor)
        {
            this.soldTextColor = soldTextColor;
            return this;
        }

        public StyleConfig setStrokeTextColor(ColorStateList strokeTextColor)
        {
            this.strokeTextColor = strokeTextColor;
            return this;
        }

        public StyleConfig setSoldIconTintColor(ColorStateList soldIconTintColor)
        {
            this.soldIconTintColor = soldIconTintColor;
            return this;
        }

        public StyleConfig setStrokeIconTintColor(ColorStateList strokeIconTintColor)
        {
            this.strokeIconTintColor = strokeIconTintColor;
            return this;
        }
    }
}
