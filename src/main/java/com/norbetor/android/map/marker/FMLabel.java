/*
 * Renders a map text label into an ARGB_8888 bitmap and records its pixel size, with the styling
 * held in a nested LabelStyle. A single string goes through draw or drawTextFrameBitmap, a list of
 * lines goes through drawMulti or drawMultiTextFrameBitmap, and getTextSize measures either form
 * without drawing. Every drawing and measuring method configures one static TextPaint shared by
 * all labels, so size, typeface, alignment, style and color are set again before each use, and
 * calls must not overlap across threads. draw, drawMulti, drawMultiTextFrameBitmap and getTextSize
 * also write markerWidth and markerHeight, which the public getters then report.
 */
package com.norbetor.android.map.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 功能：文字标注[ {@link FMNode} ]信息<br>
 * 将单行或多行文字绘制成位图，可带描边和圆角外框<br>
 */
public final class FMLabel extends FMNode {

    /**
     * Static corner constants shared by all labels; each radii array holds eight floats, an x and
     * y radius for each of the four corners, all 10 in defaultCornerRadii and all 8 in
     * cornerRadii.
     */
    static float defaultCornerRadius = 10;
    static float defaultCornerInset = 8;
    static float[] defaultCornerRadii = new float[]{defaultCornerRadius, defaultCornerRadius, defaultCornerRadius,
            defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius};
    /**
     * A rectangle whose four edges all sit at 2, so it has zero width and zero height.
     */
    static RectF emptyBounds = new RectF(1 + 1, 1 + 1, 1 + 1, 1 + 1);
    static float[] cornerRadii = new float[]{defaultCornerInset, defaultCornerInset, defaultCornerInset,
            defaultCornerInset, defaultCornerInset, defaultCornerInset, defaultCornerInset, defaultCornerInset};

    /**
     * Shared by every FMLabel and reconfigured by each drawing and measuring call, so its style,
     * color, stroke width and alignment carry over from whichever call ran last.
     */
    private static TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 标注的宽
     */
    private int markerWidth;

    /**
     * 标注的高
     */
    private int markerHeight;

    /**
     * Lines for the multi-line form; drawMulti and drawMultiTextFrameBitmap read it without a null
     * check, while draw and drawTextFrameBitmap use text instead.
     */
    private ArrayList<String> multiText;

    private int groupId;
    private String fid;
    /**
     * 显示的文字
     */
    private String text;

    private FMMapCoord position;

    /**
     * Each label owns its own style instance, which is changed in place through getLabelStyle.
     */
    private LabelStyle labelStyle = new LabelStyle();

    /**
     * Reused output buffer of getTextSize, with width at index 0 and height at index 1; each call
     * overwrites and returns this same array, so a caller that keeps it sees later measurements.
     */
    private int[] textSizeResult = new int[2];

    protected FMLabel() {
        nodeType = 512L;
    }

    protected FMLabel(long handle, String text) {
        this.handle = handle;
        this.text = text;
        nodeType = 512L;
    }

    /**
     * Only multiText is set here, so text stays null and getTextSize takes its multi-line branch.
     */
    protected FMLabel(long handle, ArrayList<String> multiText) {
        this.handle = handle;
        this.multiText = multiText;
        nodeType = 512L;
    }

    protected void setWidth(int width) {
        this.markerWidth = width;
    }

    protected void setHeight(int height) {
        this.markerHeight = height;
    }

    protected void setText(String text) {
        this.text = text;
    }

    protected void setText(ArrayList<String> multiText) {
        this.multiText = multiText;
    }

    protected void setHandle(long handle) {
        this.handle = handle;
    }

    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    protected void setPosition(FMMapCoord coord) {
        this.position = coord;
    }

    protected void setFid(String fid) {
        this.fid = fid;
    }

    protected void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns the live style object, so changes made through it take effect on the next draw or
     * getTextSize call.
     */
    protected LabelStyle getLabelStyle() {
        return labelStyle;
    }

    /**
     * 获取标注显示的文字
     *
     * @return 文字
     */
    public String getText() {
        return this.text;
    }

    /**
     * 获取标注显示的多行文字
     *
     * @return 文字
     */
    public ArrayList<String> getMultiText() {
        return this.multiText;
    }

    /**
     * 获取标注的宽
     *
     * @return 标注宽
     */
    public int getMarkerWidth() {
        return this.markerWidth;
    }

    /**
     * 获取标注高
     *
     * @return 标注高
     */
    public int getMarkerHeight() {
        return this.markerHeight;
    }


    /**
     * 标注分组id
     *
     * @return 分组id
     */
    public int getGroupId() {
        return this.groupId;
    }

    /**
     * 获取坐标点
     *
     * @return 坐标点
     */
    public FMMapCoord getPosition() {
        return this.position;
    }

    /**
     * Returns null when text is null or empty; otherwise it sizes a bitmap to the text, stores
     * that size in markerWidth and markerHeight, and draws the text centered, stroke pass first.
     */
    protected Bitmap draw() {
        if (text == null || text.equals("")) {
            return null;
        }
        textPaint.setTextSize(labelStyle.getFontSize());
        textPaint.setTypeface(labelStyle.getTypeface());
        textPaint.setAntiAlias(true);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // top and bottom are the font's extreme glyph bounds, so the height fits any glyph of the
        // font; for example top -12.6 and bottom 3.3 give ceil(15.9) = 16 pixels.
        int textHeight = (int) Math.ceil(fm.bottom - fm.top);
        // measureText is truncated to an int, so a measured width of 36.8 gives a 36-pixel-wide
        // bitmap.
        markerWidth = (int) textPaint.measureText(text);
        markerHeight = textHeight;
        Bitmap output = Bitmap.createBitmap(markerWidth,
                markerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // 设置文字绘制的位置
        float x = canvas.getWidth() / 2;
        // Places the baseline so the ascent-to-descent span is centered on the bitmap's middle;
        // with height 16, ascent -11 and descent 3 this is 8 - 3 + 14 / 2 = 12, so the glyphs span
        // rows 1 to 15. x uses integer division, so a width of 37 gives x = 18.
        float y = canvas.getHeight() / 2
                - fm.descent + (fm.descent - fm.ascent) / 2;
        // Truncates the baseline to a whole pixel, so 12.4 becomes 12.
        y = (int) y;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The stroke pass is drawn first and the fill pass over it, so only the outer part of the
        // stroke shows as an outline. With strokeWidth 0 or less only the fill is drawn, and since
        // LabelStyle defaults strokeWidth to 2, the outline pass runs unless that value is
        // lowered.
        if (labelStyle.getStrokeWidth() > 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(labelStyle.getStrokeWidth());
            textPaint.setColor(labelStyle.getStrokeColor());
            // 绘制描边
            canvas.drawText(text, x, y, textPaint);
        }
        // Style must be switched back to FILL because the shared paint may still be in STROKE mode
        // from the branch above or from an earlier call.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(labelStyle.getFillColor());
        // 绘制文字
        canvas.drawText(text, x, y, textPaint);
        return output;
    }

    /**
     * Requires multiText to be non-null. Width is the widest line and height is the sum of equal
     * line heights; both are stored in markerWidth and markerHeight, and the lines are drawn top
     * to bottom, each centered in its own band.
     */
    protected Bitmap drawMulti() {
        // 设置字体样式
        textPaint.setTypeface(labelStyle.getTypeface());
        // 设置字体大小
        textPaint.setTextSize(labelStyle.getFontSize());
        // 获得字体度量的值fm
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textPaint.setAntiAlias(true); // 防锯齿
        markerHeight = 0;
        // 遍历多行文字，获得字体的新宽度
        for (int i = 0; i < multiText.size(); i++) {
            if (markerWidth < (int) textPaint.measureText(multiText.get(i))) {
                markerWidth = (int) textPaint.measureText(multiText.get(i));
            }
            // markerHeight is reset before the loop and summed here, markerWidth is maxed from
            // its current value; each line adds ceil(bottom - top) pixels.
            markerHeight += (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        }
        // 创建保存字体的bitmap
        Bitmap output = Bitmap.createBitmap(markerWidth,
                markerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // 画多行字体，每个字体的x，y值都有所不同
        int textCount = multiText.size();
        float x = canvas.getWidth() / 2;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < textCount; i++) {
            // Line i is centered in band i of n equal bands, and the product and division are
            // integer math. With height 48 and 3 lines the centers are 48*1/6 = 8, 48*3/6 = 24 and
            // 48*5/6 = 40; the baseline offset, 4 for ascent -11 and descent 3, then gives
            // baselines 12, 28 and 44.
            float y = canvas.getHeight() * (2 * i + 1) / (2 * textCount)
                    - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
            if (labelStyle.getStrokeWidth() > 0) {
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(labelStyle.getStrokeWidth());
                textPaint.setColor(labelStyle.getStrokeColor());
                // 绘制描边
                canvas.drawText(multiText.get(i), x, y, textPaint);
            }
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(labelStyle.getFillColor());
            canvas.drawText(multiText.get(i), x, y, textPaint);
        }
        return output;
    }

    /**
     * Measures without drawing and updates markerWidth and markerHeight. A non-null text wins even
     * if multiText is also set. With neither, or with an empty multiText, the result is 0 by 0 and
     * the marker fields keep their old values.
     */
    protected int[] getTextSize() {
        textPaint.setTextSize(labelStyle.getFontSize());
        textPaint.setTypeface(labelStyle.getTypeface());

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        if (text != null) {
            markerWidth = (int) textPaint.measureText(text);
            markerHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
            textSizeResult[0] = markerWidth;
            textSizeResult[1] = markerHeight;
        } else {
            if (multiText != null && multiText.size() > 0) {
                markerHeight = 0;
                for (int i = 0; i < multiText.size(); i++) {
                    if (markerWidth < (int) textPaint.measureText(multiText.get(i))) {
                        markerWidth = (int) textPaint.measureText(multiText.get(i));
                    }
                    // Sums the line heights onto markerHeight, reset to 0 before the loop as in
                    // drawMulti.
                    markerHeight += (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
                    textSizeResult[0] = markerWidth;
                    textSizeResult[1] = markerHeight;
                }
            } else {
                textSizeResult[0] = 0;
                textSizeResult[1] = 0;
            }

        }
        return textSizeResult;
    }

    /**
     * 画外框,非多行文字
     */
    protected Bitmap drawTextFrameBitmap() {
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(labelStyle.getFontSize());
        textPaint.setTypeface(labelStyle.getTypeface());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.bottom - fm.top);
        Bitmap output = Bitmap.createBitmap((int) textPaint.measureText(text),
                textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(labelStyle.getFrameFillColor());
        RectF r = new RectF(0, 0, output.getWidth(),
                output.getHeight());
        // Fills the frame in frameFillColor, with corners of radius 10 pixels in both x and y.
        canvas.drawRoundRect(r, 10, 10, textPaint);
        // The outline is drawn after the fill over the same rectangle so it stays visible. Its
        // stroke width is not set here, so it uses whatever width the shared paint last held.
        // Because the rectangle runs to the bitmap edge, the outer half of that stroke falls
        // outside and is clipped.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(labelStyle.getFrameStrokeColor());
        canvas.drawRoundRect(new RectF(0, 0, output.getWidth(),
                output.getHeight()), 10, 10, textPaint);
        // 设置文字绘制的位置
        float x = canvas.getWidth() / 2;
        float y = canvas.getHeight() / 2
                - fm.descent + (fm.descent - fm.ascent) / 2;
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (labelStyle.getStrokeWidth() > 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(labelStyle.getStrokeWidth());
            textPaint.setColor(labelStyle.getStrokeColor());
            // 绘制描边
            canvas.drawText(text, x, y, textPaint);
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(labelStyle.getFillColor());
        // 绘制文字
        canvas.drawText(text, x, y, textPaint);
        return output;
    }

    /**
     * 画外框,多行文字
     */
    protected Bitmap drawMultiTextFrameBitmap() {
        textPaint.setAntiAlias(true);
        // 设置字体样式
        textPaint.setTypeface(labelStyle.getTypeface());
        // 设置字体大小
        textPaint.setTextSize(labelStyle.getFontSize());
        // 获得字体度量的值fm
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        markerHeight = 0;
        // 遍历多行文字，获得字体的新宽度
        for (int i = 0; i < multiText.size(); i++) {
            if (markerWidth < (int) textPaint.measureText(multiText.get(i))) {
                markerWidth = (int) textPaint.measureText(multiText.get(i));
            }
            markerHeight += (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        }
        // 创建保存字体的bitmap
        Bitmap output = Bitmap.createBitmap(markerWidth,
                markerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(labelStyle.getFrameFillColor());
        RectF r = new RectF(0, 0, output.getWidth(),
                output.getHeight());
        canvas.drawRoundRect(r, 10, 10, textPaint);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(labelStyle.getFrameStrokeColor());
        canvas.drawRoundRect(new RectF(0, 0, output.getWidth(),
                output.getHeight()), 10, 10, textPaint);

        // 画多行字体，每个字体的x，y值都有所不同
        int textCount = multiText.size();
        float x = canvas.getWidth() / 2;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < textCount; i++) {
            float y = canvas.getHeight() * (2 * i + 1) / (2 * textCount)
                    - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (labelStyle.getStrokeWidth() > 0) {
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(labelStyle.getStrokeWidth());
                textPaint.setColor(labelStyle.getStrokeColor());
                // 绘制描边
                canvas.drawText(multiText.get(i), x, y, textPaint);
            }
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(labelStyle.getFillColor());
            canvas.drawText(multiText.get(i), x, y, textPaint);
        }
        return output;
    }

    /**
     * 风格样式类
     */
    protected static class LabelStyle {
        /**
         * Defaults are fontSize 12 and SANS_SERIF from the constructor, strokeWidth 2, and 0 for
         * every color. As ARGB, 0 is fully transparent, so the colors must be set before a label
         * is visible.
         */
        protected float fontSize;
        protected Typeface typeface;
        protected int fillColor;
        protected int strokeColor;
        protected float strokeWidth = 2;

        protected float frameSize = -1; // 默认外框尺寸为-1
        protected int frameStrokeColor;
        protected int frameFillColor;
        protected float frameRadius = 20;

        public LabelStyle() {
            fontSize = 12;
            typeface = Typeface.SANS_SERIF;
        }

        public float getFontSize() {
            return fontSize;
        }

        public void setFontSize(float fontSize) {
            this.fontSize = fontSize;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }

        /**
         * @return 填充颜色值
         */
        public int getFillColor() {
            return fillColor;
        }

        /**
         * 设置颜色,值为 ARGB
         *
         * @param fillColor
         */
        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        /**
         * @return 边框颜色值
         */
        public int getStrokeColor() {
            return strokeColor;
        }

        /**
         * 设置边框颜色,值为 ARGB
         *
         * @param strokeColor
         */
        public void setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
        }

        /**
         * @return 边框宽
         */
        public float getStrokeWidth() {
            return strokeWidth;
        }

        /**
         * 设置边框宽
         *
         * @param strokeWidth
         */
        public void setStrokeWidth(float strokeWidth) {
            // A value of 0 or below turns off the stroke pass in every draw method.
            this.strokeWidth = strokeWidth;
        }

        public float getFrameSize() {
            return frameSize;
        }

        protected void setFrameSize(float frameSize) {
            this.frameSize = frameSize;
        }

        public int getFrameStrokeColor() {
            return frameStrokeColor;
        }

        protected void setFrameStrokeColor(int frameStrokeColor) {
            this.frameStrokeColor = frameStrokeColor;
        }

        public int getFrameFillColor() {
            return frameFillColor;
        }

        protected void setFrameFillColor(int frameFillColor) {
            this.frameFillColor = frameFillColor;
        }

        public float getFrameRadius() {
            return frameRadius;
        }

        protected void setFrameRadius(float frameRadius) {
            this.frameRadius = frameRadius;
        }
    }

}
