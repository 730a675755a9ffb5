/*
 * Builds GradientDrawable and ShapeDrawable backgrounds in code, most notably a soft shadow made
 * by stacking five tinted shapes under one solid shape. createShadowDrawable strips the alpha from
 * the shadow color and ORs in each alpha level from TRANSPARENT_LEVEL_ARRAY. Each shadow layer
 * gets its padding through createShapeDrawable, which writes a Rect from createShadowPadding into
 * GradientDrawable's private mPadding field by reflection. Four corner radii, given in TopLeft,
 * BottomLeft, TopRight, BottomRight order, pass through convertCornerRadius2RealRadius to get the
 * eight-value x/y form that the framework shapes take. Instances hold no state, and getInstance
 * hands out one shared instance.
 */
package cn.aldevia.base.helper;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

import cn.aldevia.base.R;
import cn.aldevia.base.utils.CommonUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;

public class ShadowDrawableHelper {

    /**
     * The side flags are distinct bits, so they can be OR-ed together; createShadowPadding tests
     * each one with a bitwise AND.
     */
    public static final int SHADOW_DIRECTION_NONE = 0x00;//无阴影效果
    public static final int LEFT = 0x01;//左
    public static final int RIGHT = 0x02;//右
    public static final int TOP = 0x04;//上
    public static final int BOTTOM = 0x08;//下
    public static final int SHADOW_DIRECTION_LEFT_TOP = LEFT | TOP;//左上有阴影效果
    public static final int SHADOW_DIRECTION_RIGHT_TOP = RIGHT | TOP;//右上有阴影效果
    public static final int SHADOW_DIRECTION_LEFT_BOTTOM = LEFT | BOTTOM;//左下有阴影效果
    public static final int SHADOW_DIRECTION_RIGHT_BOTTOM = RIGHT | BOTTOM;//右下有阴影效果

    //透明度 level1
    public static final int TRANSPARENT_LEVEL_1 = 0x25000000;
    //透明度 level2
    public static final int TRANSPARENT_LEVEL_2 = 0x20000000;
    //透明度 level3
    public static final int TRANSPARENT_LEVEL_3 = 0x15000000;
    //透明度 level4
    public static final int TRANSPARENT_LEVEL_4 = 0x10000000;
    //透明度 level5
    public static final int TRANSPARENT_LEVEL_5 = 0x0D000000;
    //使用的透明度等级的数组
    public static final int[] TRANSPARENT_LEVEL_ARRAY = {TRANSPARENT_LEVEL_5, TRANSPARENT_LEVEL_4,
            TRANSPARENT_LEVEL_3, TRANSPARENT_LEVEL_2, TRANSPARENT_LEVEL_1};
    //圆角半径
    public static final float DEFAULT_RADIUS = CommonUtil.getDimenAsDp(R.dimen.dp_10);

    private ShadowDrawableHelper() {
    }

    public static ShadowDrawableHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches Holder, and class
     * initialization makes that creation thread-safe.
     */
    private static final class Holder {
        private static final ShadowDrawableHelper INSTANCE = new ShadowDrawableHelper();
    }

    /**
     * The returned LayerDrawable draws from index 0 upward. Index 0 holds the faintest shadow
     * (alpha 0x0D), each following layer is stronger up to 0x25, and the last index holds the
     * background shape drawn over all of them.
     */
    public LayerDrawable createShadowDrawable(boolean isCircle, int shadowColor, int bgColor) {
        shadowColor = clearColorAlpha(shadowColor);//清理透明色
        // One slot for each alpha level plus one for the background, which makes six layers with
        // the current five-element array.
        Drawable[] drawables = new Drawable[TRANSPARENT_LEVEL_ARRAY.length + 1];
        for (int i = 0; i < TRANSPARENT_LEVEL_ARRAY.length; i++) {
            // Passing 10 as the side mask sets the RIGHT (2) and BOTTOM (8) bits, so each shadow
            // layer gets padding Rect(1, 1, 2, 2). LayerDrawable by default insets each layer by
            // the padding of the layers below it, so the layers step inward and the shadow shows
            // thicker on the right and bottom.
            GradientDrawable drawable = createShapeDrawable(
                    isCircle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE,
                    10, DEFAULT_RADIUS
            );
            // Example: shadow color 0xFF336699 becomes 0x00336699 after clearColorAlpha, and
            // OR-ing the first level 0x0D000000 gives 0x0D336699.
            drawable.setColor(shadowColor | TRANSPARENT_LEVEL_ARRAY[i]);//设置阴影颜色与透明度
            drawables[i] = drawable;
        }
        // The background passes SHADOW_DIRECTION_NONE, so it gets no padding of its own. It sits
        // inside the total inset of the five shadow layers: 5 px left and top and 10 px right and
        // bottom when every reflection call succeeds.
        GradientDrawable drawable = createShapeDrawable(
                isCircle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE,
                SHADOW_DIRECTION_NONE, DEFAULT_RADIUS
        );
        // bgColor is used as given, with its own alpha kept, unlike shadowColor.
        drawable.setColor(bgColor);//设置非填充区域颜色
        drawables[drawables.length - 1] = drawable;
        return new LayerDrawable(drawables);
    }

    /**
     * 创建纯色圆角矩形
     *
     * @param shape           形状
     * @param shadownDirection 阴影边
     * @param radius          相同圆角半径
     * @return 纯色圆角矩形
     */
    public GradientDrawable createShapeDrawable(int shape, int shadownDirection, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        // One radius is applied to all four corners.
        drawable.setCornerRadius(radius);

        boolean canShadow = shadownDirection != SHADOW_DIRECTION_NONE;
        if (canShadow) {
            try {
                // The private mPadding field is written by reflection. If the field is missing or
                // cannot be accessed, the exception is swallowed and the drawable keeps no
                // padding, so shadow layers would then stack without insets.
                Field mPadding = drawable.getClass().getDeclaredField("mPadding");
                mPadding.setAccessible(true);
                mPadding.set(drawable, createShadowPadding(shadownDirection));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                //反射失败时不设置内边距
            }
        }

        return drawable;
    }

    public GradientDrawable createShapeDrawable(int shape, int shadownDirection, float[] radius) {
        // All-zero radii are used when radius is null, which gives square corners.
        float[] rds = new float[8];

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        // A non-null radius must hold at least four values in TopLeft, BottomLeft, TopRight,
        // BottomRight order; the conversion expands them to eight.
        drawable.setCornerRadii(radius == null ? rds : convertCornerRadius2RealRadius(radius));

        boolean canShadow = shadownDirection != SHADOW_DIRECTION_NONE;
        if (canShadow) {
            try {
                Field mPadding = drawable.getClass().getDeclaredField("mPadding");
                mPadding.setAccessible(true);
                mPadding.set(drawable, createShadowPadding(shadownDirection));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                //反射失败时不设置内边距
            }
        }
        return drawable;
    }

    /**
     * 创建纯色椭圆
     *
     * @param color   纯色
     * @param width   宽度
     * @param height  高度
     * @return 纯色椭圆
     */
    public ShapeDrawable createOvalShapeDrawable(int color, int width, int height) {
        OvalShape oval = new OvalShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(oval);
        shapeDrawable.getPaint().setColor(color);
        // Fixed bounds from the origin give the drawable a size of width by height pixels until
        // someone calls setBounds again.
        shapeDrawable.setBounds(0, 0, width, height);
        return shapeDrawable;
    }

    /**
     * 创建纯色圆角矩形
     *
     * @param color   纯色
     * @param width   宽度
     * @param height  高度
     * @param radius  相同圆角半径
     * @return 纯色圆角矩形
     */
    public ShapeDrawable createRoundRectShapeDrawable(int color, int width, int height, int radius) {
        // Expands one radius to the four-corner form; e.g. radius 6 gives {6, 6, 6, 6} and, after
        // conversion, eight values of 6.
        float[] radii = new float[]{radius, radius, radius, radius};
        return createRoundRectShapeDrawable(color, width, height, radii);
    }

    /**
     * 创建纯色圆角矩形
     *
     * @param color   纯色
     * @param width   宽度
     * @param height  高度
     * @param radii   圆角半径
     *                radii[0]为TopLeft左上圆角半径
     *                radii[1]为BottomLeft左下圆角半径
     *                radii[2]为TopRight右上圆角半径
     *                radii[3]为BottomRight右下圆角半径
     * @return 纯色圆角矩形
     */
    public ShapeDrawable createRoundRectShapeDrawable(int color, int width, int height, float[] radii) {
        // A null radii array gives a plain RectShape with square corners. Otherwise RoundRectShape
        // takes the eight converted values and has no inner cutout, because both of its later
        // arguments are null.
        RectShape shape = radii == null ? new RectShape() :
                new RoundRectShape(convertCornerRadius2RealRadius(radii), null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.setBounds(0, 0, width, height);
        return shapeDrawable;
    }

    /**
     * 创建线性渐变的drawable
     *
     * @param shape  形状
     * @param colors 颜色数组
     * @return 线性渐变的drawable
     */
    public GradientDrawable createGradientDrawable(int shape, int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(shape);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The colors array goes straight to setColors, and no orientation is set, so the gradient
        // runs along GradientDrawable's default orientation.
        gradientDrawable.setColors(colors);
        return gradientDrawable;
    }

    /**
     * Unlike the side-flag overloads, this one takes the exact padding Rect from the caller; a
     * null padding skips the reflection entirely.
     */
    public GradientDrawable createShapeDrawable(int shape, Rect padding, float[] radius) {
        float[] rds = new float[8];
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setCornerRadii(radius == null ? rds : convertCornerRadius2RealRadius(radius));
        if (padding != null) {
            try {
                Field mPadding = drawable.getClass().getDeclaredField("mPadding");
                mPadding.setAccessible(true);
                mPadding.set(drawable, padding);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                //反射失败时不设置内边距
            }
        }
        return drawable;
    }

    /**
     * Every side starts at 1 and each flagged side gains 1 more. For example,
     * SHADOW_DIRECTION_LEFT_TOP (1 | 4 = 5) gives Rect(2, 2, 1, 1) in left, top, right, bottom
     * order, and 0 gives Rect(1, 1, 1, 1).
     */
    public Rect createShadowPadding(int side) {
        Rect padding = new Rect(1, 1, 1, 1);
        if ((side & LEFT) != 0) padding.left += 1;
        if ((side & RIGHT) != 0) padding.right += 1;
        if ((side & TOP) != 0) padding.top += 1;
        if ((side & BOTTOM) != 0) padding.bottom += 1;
        return padding;
    }

    /**
     * 把canvas的CornerRadius坐标系，转换为图形原生圆角坐标系
     * radius[0] radius[1]为TopLeft左上圆角半径
     * radius[2] radius[3]为TopRight右上圆角半径
     * radius[4] radius[5]为BottomRight右下圆角半径
     * radius[6] radius[7]为BottomLeft左下圆角半径
     */
    private float[] convertCornerRadius2RealRadius(float[] radius) {
        // Each input value is copied to both the x and y slot of its corner, moving from TopLeft,
        // BottomLeft, TopRight, BottomRight order into the TopLeft, TopRight, BottomRight,
        // BottomLeft order the framework uses. Example: {4, 0, 8, 2} becomes {4, 4, 8, 8, 2, 2, 0,
        // 0}. An array shorter than four elements throws ArrayIndexOutOfBoundsException, and extra
        // elements are ignored.
        float[] rds = new float[8];
        // A null input leaves all eight entries at zero, meaning square corners.
        if (radius != null) {
            rds[0] = radius[0];
            rds[1] = radius[0];
            rds[2] = radius[2];
            rds[3] = radius[2];
            rds[4] = radius[3];
            rds[5] = radius[3];
            rds[6] = radius[1];
            rds[7] = radius[1];
        }
        return rds;
    }

    /**
     * 清除颜色的透明度
     *
     * @param color 颜色
     * @return 清理透明颜色后的颜色
     */
    public int clearColorAlpha(int color) {
        // Keeps only the RGB bytes; e.g. 0x80FF0000 becomes 0x00FF0000, ready to take a new alpha
        // through OR.
        return color & 0x00FFFFFF;
    }

    /**
     * Source retention means this annotation leaves nothing in the compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShadownDirection {
    }
}
