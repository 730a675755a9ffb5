/*
 * A process-wide singleton that maps integer color tags to single-color ColorStateLists and offers
 * tinting, alpha and state-list drawable helpers built on those colors. The constructor fills the
 * tag table from color resources through CommonUtil, and registerColor can later add or replace
 * entries. The static factories call getInstance() and read the primary color when they run,
 * feeding it into StateListDrawableHelper transactions or ShadowDrawableHelper. Instance methods
 * tint bitmaps, drawables, image views and text view compound drawables, and alpha drawables can
 * be cached per resource id.
 */
package cn.aldevia.base.helper;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.Pair;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.R;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.sdk.common.ByteUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 全局样式管理类
 */
@SuppressWarnings("NumericCastThatLosesPrecision")
public class StyleHelper {

    /**
     * Tags are keys into colorStateLists; the constructor seeds 0–7 and 100–400, and registerColor
     * accepts any int as a further key.
     */
    public static final int COLOR_PRIMARY = 0;
    public static final int COLOR_ORIGINAL = 1;
    @Deprecated
    public static final int COLOR_ICON_STATIC = 2;
    public static final int COLOR_TEXT_STATIC = 3;
    public static final int COLOR_ERROR = 4;
    public static final int COLOR_ALARM = 5;
    public static final int COLOR_TEXT_DEFAULT = 6;
    public static final int COLOR_ICON_ORIGINAL = 7;

    public static final int COLOR_DEFAULT_ICON_MAJOR_TINT = 100;
    public static final int COLOR_DEFAULT_ICON_MINOR_TINT = 200;
    public static final int COLOR_ICON_HINT_TINT = 300;

    // 重要操作
    public static final int COLOR_IMPORTANT_OPERATION_ICON_TINT = 400;

    /**
     * Cache for createAlphaDrawable keyed only by resource id, so a later cached call with the
     * same id returns the drawable tinted by the first call, whatever color and alpha it passes.
     */
    private final SparseArray<Drawable> alphaDrawables = new SparseArray<>(16);

    /**
     * Source retention: the annotation is dropped at compile time and only marks parameters that
     * expect a tag; it lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ColorTag {
    }

    /**
     * Plain HashMap with no synchronization; lookups of a tag that was never put return null.
     */
    private final Map<Integer, ColorStateList> colorStateLists = new HashMap<>(64);

    /**
     * A StateListDrawable picks the first entry whose states match, so the disabled entry is
     * reached only when enabled is false. Checked entries are tinted with the primary color read
     * now; registering a new primary later does not change drawables already built.
     */
    public static StateListDrawable createFourStateRoundIconDrawable() {
        return new StateListDrawableHelper()
                .beginTransaction().addCheckedState(false).addEnabledState(true).addSelectedState(true)
                .setDrawable(R.drawable.ic_round_selected_indeterminate)
                .endTransaction()
                .beginTransaction().addCheckedState(true).addEnabledState(true).addSelectedState(true)
                .setColorTint(StyleHelper.getInstance().getPrimaryColor())
                .setDrawable(R.drawable.ic_round_selected)
                .endTransaction()
                .beginTransaction().addCheckedState(true).addEnabledState(true).addSelectedState(false)
                .setColorTint(StyleHelper.getInstance().getPrimaryColor())
                .setDrawable(R.drawable.ic_round_selected)
                .endTransaction()
                .beginTransaction().addCheckedState(false).addEnabledState(true).addSelectedState(false)
                .setDrawable(R.drawable.ic_round_unselected)
                .endTransaction()
                .beginTransaction().addEnabledState(false)
                .setDrawable(R.drawable.ic_round_selected_disable)
                .endTransaction()
                .createDrawable();
    }

    public static StateListDrawable createThreeStateRoundIconDrawable() {
        // Passes false, so the unchecked-enabled icon gets a tint value of 0 rather than the
        // primary color.
        return createThreeStateRoundIconDrawable(false);
    }

    /**
     * With isChecked true the unchecked icon is tinted with the primary color as well, so both
     * enabled states show primary; otherwise 0 is passed as its tint.
     */
    public static StateListDrawable createThreeStateRoundIconDrawable(boolean isChecked) {
        return new StateListDrawableHelper()
                .beginTransaction().addCheckedState(true).addEnabledState(true)
                .setDrawable(R.drawable.ic_round_selected)
                .setColorTint(StyleHelper.getInstance().getPrimaryColor())
                .endTransaction()
                .beginTransaction().addCheckedState(false).addEnabledState(true)
                .setColorTint(isChecked ? StyleHelper.getInstance().getPrimaryColor() : 0)
                .setDrawable(R.drawable.ic_round_unselected)
                .endTransaction()
                .beginTransaction().addEnabledState(false)
                .setDrawable(R.drawable.ic_round_selected_disable)
                .endTransaction()
                .createDrawable();
    }

    /**
     * Enabled-unchecked shows a transparent ColorDrawable, hiding the check mark; a disabled view
     * shows the check mark in the disable color whether checked or not.
     */
    public static StateListDrawable createThreeStateIconDrawable() {
        return new StateListDrawableHelper()
                .beginTransaction().addCheckedState(true).addEnabledState(true)
                .setDrawable(R.drawable.icon_yes_n)
                .setColorTint(StyleHelper.getInstance().getPrimaryColor())
                .endTransaction()
                .beginTransaction().addCheckedState(false).addEnabledState(true)
                .setDrawable(new ColorDrawable(CommonUtil.getColor(R.color.colorTransparent)))
                .endTransaction()
                .beginTransaction().addEnabledState(false)
                .setDrawable(R.drawable.icon_yes_n)
                .setColorTintRes(R.color.common_btn_disable)
                .endTransaction()
                .createDrawable();
    }

    /**
     * Both entries require enabled, so a disabled view matches neither entry.
     */
    public static StateListDrawable createTwoStateIconDrawable() {
        return new StateListDrawableHelper()
                .beginTransaction().addCheckedState(true).addEnabledState(true)
                .setDrawable(R.drawable.icon_yes_n)
                .setColorTint(StyleHelper.getInstance().getPrimaryColor())
                .endTransaction()
                .beginTransaction().addCheckedState(false).addEnabledState(true)
                .setDrawable(new ColorDrawable(CommonUtil.getColor(R.color.colorTransparent)))
                .endTransaction()
                .createDrawable();
    }

    /**
     * Each entry gets its own newDrawable() from the constant state so tints set per entry stay
     * separate; the given drawable must have a non-null constant state. Order decides overlaps: an
     * enabled, unpressed, selected view skips entry one and matches entry two, getting
     * pressedColor.
     */
    public static StateListDrawable createFourStateListDrawable(final int unpressedColor, final int pressedColor, final int disableColor, final Drawable drawable) {
        return new StateListDrawableHelper()
                .beginTransaction().setDrawable((drawable.getConstantState().newDrawable())).setColorTint(pressedColor).addEnabledState(true).addPressedStated(true).endTransaction()
                .beginTransaction().setDrawable((drawable.getConstantState().newDrawable())).addSelectedState(true).addEnabledState(true).setColorTint(pressedColor).endTransaction()
                .beginTransaction().setDrawable((drawable.getConstantState().newDrawable())).addSelectedState(false).addEnabledState(true).setColorTint(unpressedColor).endTransaction()
                .beginTransaction().setDrawable((drawable.getConstantState().newDrawable())).addEnabledState(false).setColorTint(disableColor).endTransaction()
                .createDrawable();
    }

    public static StateListDrawable createPressStateListDrawable(final int unpressedColor, final int pressedColor, int resId) {
        // The unpressed entry uses the loaded instance itself while the pressed one is a new
        // instance from the same constant state.
        Drawable unpressedDrawable = CommonUtil.getDrawable(resId);
        Drawable pressedDrawable = unpressedDrawable.getConstantState().newDrawable();
        return new StateListDrawableHelper()
                .beginTransaction().setDrawable(unpressedDrawable).addPressedStated(false).setColorTint(unpressedColor).endTransaction()
                .beginTransaction().setDrawable(pressedDrawable).addPressedStated(true).setColorTint(pressedColor).endTransaction()
                .createDrawable();
    }

    public static LayerDrawable createCoverWithShadowDrawable(int start, int end) {
        return ShadowDrawableHelper.getInstance().createShadowDrawable(true, start, end);
    }

    public static LayerDrawable createPrimaryCoverWithShadowDrawable() {
        // Shadow runs from black to the current primary color.
        return ShadowDrawableHelper.getInstance().createShadowDrawable(true, Color.BLACK, StyleHelper.getInstance().getPrimaryColor());
    }

    public static LayerDrawable createOriginalCoverWithShadowDrawable() {
        return ShadowDrawableHelper.getInstance().createShadowDrawable(true, CommonUtil.getColor(R.color.color_CCCCCC), CommonUtil.getColor(R.color.color_FFFFFF));
    }

    public static Drawable createDefaultBackgroundDrawable(int resId) {
        int color = CommonUtil.getColor(R.color.color_222222);
        // An alpha of 0.05 becomes (int)(255 × 0.05) = 12, so the tint alpha byte is 0x0C; the
        // result is cached by resource id.
        return getInstance().createAlphaDrawable(resId, color, 0.05f, true);
    }

    public static StyleHelper getInstance() {
        // The holder class is initialized by the JVM on first access, which creates the singleton
        // lazily and only once.
        return Holder.INSTANCE;
    }

    private StyleHelper() {
        // Every color is wrapped in a single-color ColorStateList, so getDefaultColor returns
        // exactly this value for any state.
        int primaryColor = CommonUtil.getColor(R.color.colorPrimary);
        int originColor = CommonUtil.getColor(R.color.color_FFFFFF);
        int tintStatic = CommonUtil.getColor(R.color.static_icon_color_tint);
        int tintStaticText = CommonUtil.getColor(R.color.static_icon_text_color_tint);
        int errorColor = CommonUtil.getColor(R.color.tint_color_config_error);
        int alarmColor = CommonUtil.getColor(R.color.tint_color_config_alarm);
        int textPrimaryColor = CommonUtil.getColor(R.color.default_text_color);
        int originIconTint = CommonUtil.getColor(R.color.tint_color_config_origin_icon);
        int iconMajorColor = CommonUtil.getColor(R.color.color_default_icon_major_tint);
        int iconMinorColor = CommonUtil.getColor(R.color.color_default_icon_minor_tint);
        int iconHintColor = CommonUtil.getColor(R.color.color_default_icon_hint_tint);
        int importantOperationTint = CommonUtil.getColor(R.color.color_default_icon_important_operation_tint);

        colorStateLists.put(COLOR_PRIMARY, ColorStateList.valueOf(primaryColor));
        colorStateLists.put(COLOR_ORIGINAL, ColorStateList.valueOf(originColor));
        colorStateLists.put(COLOR_ICON_STATIC, ColorStateList.valueOf(tintStatic));
        colorStateLists.put(COLOR_TEXT_STATIC, ColorStateList.valueOf(tintStaticText));
        colorStateLists.put(COLOR_ERROR, ColorStateList.valueOf(errorColor));
        colorStateLists.put(COLOR_ALARM, ColorStateList.valueOf(alarmColor));
        colorStateLists.put(COLOR_TEXT_DEFAULT, ColorStateList.valueOf(textPrimaryColor));
        colorStateLists.put(COLOR_ICON_ORIGINAL, ColorStateList.valueOf(originIconTint));
        colorStateLists.put(COLOR_DEFAULT_ICON_MAJOR_TINT, ColorStateList.valueOf(iconMajorColor));
        colorStateLists.put(COLOR_DEFAULT_ICON_MINOR_TINT, ColorStateList.valueOf(iconMinorColor));
        colorStateLists.put(COLOR_ICON_HINT_TINT, ColorStateList.valueOf(iconHintColor));
        colorStateLists.put(COLOR_IMPORTANT_OPERATION_ICON_TINT, ColorStateList.valueOf(importantOperationTint));
    }

    //   | =负数变小 目标:0
    //     =正数变大 目标:255
    @SuppressWarnings("MagicNumber")
    public int setColorPercent(int color, float percent) {
        // Index 0 of the byte array is left unchanged; the loop moves each later byte toward 0 for
        // a negative percent or 255 otherwise, by |percent| of the remaining distance. Example:
        // byte 100 with 0.5 gives 100 + 155 × 0.5 = 177.5, stored as 177; with −0.5 it gives 50;
        // with 0 it stays 100. A |percent| above 1 overshoots and the byte cast wraps, e.g. 100
        // with 2 gives 410, stored as 154.
        byte[] bytes = ByteUtil.intToByte(color);
        // Logs the bytes as hex before and after the change.
        LogUtil.e(ByteUtil.bytesToHex(bytes));
        int direction = percent < 0 ? 0 : 255;
        for (int i = 1; i < bytes.length; i++) {
            int originColor = (int) bytes[i] & 0xff;
            bytes[i] = (byte) (originColor + (direction - originColor) * Math.abs(percent));
        }
        LogUtil.e(ByteUtil.bytesToHex(bytes));
        return ByteUtil.byteToInt(bytes);
    }

    public StyleHelper registerColor(@ColorTag int tag, int color) {
        // Replaces any existing entry for the tag, including constructor-seeded ones; only lookups
        // made afterwards see the new color.
        colorStateLists.put(tag, ColorStateList.valueOf(color));
        return this;
    }

    public StyleHelper registerColors(Pair<Integer, Integer>... tagColors) {
        // Each pair's first and second are unboxed, so a null in either throws.
        for (Pair<Integer, Integer> tagColor : tagColors) {
            registerColor(tagColor.first, tagColor.second);
        }
        return this;
    }

    public boolean hasColor(@ColorTag int tag) {
        return colorStateLists.containsKey(tag);
    }

    public ColorStateList getColorState(@ColorTag int tag) {
        return colorStateLists.get(tag);
    }

    public int getColor(@ColorTag int tag) {
        // Throws NullPointerException for a tag that is not registered; hasColor can be checked
        // first.
        return getColorState(tag).getDefaultColor();
    }

    public ColorStateList getPrimaryColorState() {
        return getColorState(COLOR_PRIMARY);
    }

    public ColorStateList getOriginalColorState() {
        return getColorState(COLOR_ORIGINAL);
    }

    public int getPrimaryColor() {
        return getPrimaryColorState().getDefaultColor();
    }

    public int getOriginalColor() {
        return getOriginalColorState().getDefaultColor();
    }

    @Nullable
    public Bitmap setBitmapTintColor(@ColorInt int color, Bitmap bitmap) {
        if (bitmap != null && color != 0) {
            Bitmap dstBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            Paint paint = new Paint();
            paint.setColorFilter(porterDuffColorFilter);
            Canvas canvas = new Canvas(dstBitmap);
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
            return dstBitmap;
        }
        return null;
    }

    public StyleHelper setSingleDrawableTintColor(@ColorInt int color, Drawable drawable) {
        // A color of 0 is ignored rather than applied as a transparent tint. The drawable is
        // tinted in place without mutate(), so callers that need it kept apart from others sharing
        // its state mutate it first.
        if (drawable != null && color != 0) {
            DrawableCompat.setTint(drawable, color);
        }
        return this;
    }

    public StyleHelper setSingleDrawableTintColorList(ColorStateList colorStateList, Drawable drawable) {
        if (drawable != null && colorStateList != null) {
            DrawableCompat.setTintList(drawable, colorStateList);
        }
        return this;
    }

    public StyleHelper setDrawablesTintColor(@ColorInt int color, Drawable... drawables) {
        // Null entries are skipped by setSingleDrawableTintColor.
        for (Drawable drawable : drawables) {
            setSingleDrawableTintColor(color, drawable);
        }
        return this;
    }

    public StyleHelper setImageViewsDrawableTintColor(@ColorInt int color, ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                // On API 21 and later the view's tint list is set, and a color of 0 is applied
                // as-is; on older versions the current drawable is tinted directly, where 0 is
                // ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.setImageTintList(ColorStateList.valueOf(color));
                } else {
                    setSingleDrawableTintColor(color, imageView.getDrawable());
                }
            }
        }
        return this;
    }

    public StyleHelper setTextViewsDrawablesTintColor(@ColorInt int color, TextView... textViews) {
        return setTextViewsDrawablesTintColor(new DrawableDirectionColor(color), textViews);
    }

    public StyleHelper setTextViewsDrawablesTintColor(DrawableDirectionColor directionColor, TextView... textViews) {
        for (TextView textView : textViews) {
            // Relative order is start, top, end, bottom, so DrawableDirectionColor's LEFT and
            // RIGHT slots map to start and end. Entries of textViews must be non-null.
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            for (int i = 0; i < 4; i++) {
                if (drawables[i] != null) {
                    // Mutating before tinting keeps the color off other users of the same drawable
                    // resource.
                    drawables[i] = drawables[i].mutate();
                }
                // A direction color of 0 leaves that drawable's tint as it was.
                setSingleDrawableTintColor(directionColor.getColor(i), drawables[i]);
            }
            // Writes the possibly new mutated instances back into the view.
            textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        return this;
    }

    public Drawable createAlphaDrawable(int resId, int color, float alpha, boolean useCache) {
        // On a cache hit the stored drawable is returned without retinting.
        Drawable drawable = useCache ? alphaDrawables.get(resId) : null;
        if (drawable == null) {
            // If the resource gives no drawable, tinting is skipped, nothing is cached and null is
            // returned.
            drawable = ContextCompat.getDrawable(BaseApplication.getInstance().getApplication(), resId);
            if (drawable != null) {
                drawable = drawable.mutate();
            }
            // The alpha byte of color is replaced by alpha; its own alpha is discarded.
            color = getInstance().setColorAlpha(color, alpha);
            getInstance().setSingleDrawableTintColor(color, drawable);
        }

        if (useCache && drawable != null) {
            alphaDrawables.put(resId, drawable);
        }
        return drawable;
    }

    public Drawable createAlphaDrawable(int resId, float alpha) {
        // Assumes the resource resolves; a null drawable throws here. Alpha 0.5 becomes (int)(255
        // × 0.5) = 127.
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance().getApplication(), resId).mutate();
        // Sets alpha on a mutated drawable, so the change stays away from other users that share
        // its constant state.
        drawable.setAlpha((int) (0xff * alpha));
        return drawable;
    }

    public int setColorAlpha(int color, float alphaPercent) {
        // Example: color 0xFF336699 with 0.5 gives alpha 127, shifted to 0x7F000000, and RGB
        // 0x336699, so the result is 0x7F336699. Values above 1 overflow: 2.0 gives 510, whose
        // shift keeps only 0xFE as the top byte.
        int alpha = (int)(255 * alphaPercent) <<24 ;
        int rgb = color & 0x00ffffff;
        return rgb| alpha;
    }

    //单例模式，底层应保证同时访问的安全性。
    private static final class Holder {
        private static final StyleHelper INSTANCE = new StyleHelper();
    }

    /**
     * Four colors indexed by LEFT, TOP, RIGHT and BOTTOM; a direction outside 0–3 throws
     * ArrayIndexOutOfBoundsException. The no-argument constructor leaves all four at 0, which the
     * text view tinting treats as leaving tints unchanged.
     */
    public static class DrawableDirectionColor {

        public static final int LEFT = 0;
        public static final int TOP = 1;
        public static final int RIGHT = 2;
        public static final int BOTTOM = 3;

        private int[] colors = new int[4];

        public DrawableDirectionColor() {
        }

        public DrawableDirectionColor(int leftColor, int topColor, int rightColor, int bottomColor) {
            colors[LEFT] = leftColor;
            colors[TOP] = topColor;
            colors[RIGHT] = rightColor;
            colors[BOTTOM] = bottomColor;
        }

        /**
         * Uses one color for all four directions.
         */
        public DrawableDirectionColor(int longDirectionColor) {
            this(longDirectionColor, longDirectionColor, longDirectionColor, longDirectionColor);
        }

        public DrawableDirectionColor setColor(int direction, int color) {
            colors[direction] = color;
            return this;
        }

        public int getColor(int direction) {
            return colors[direction];
        }
    }
}
