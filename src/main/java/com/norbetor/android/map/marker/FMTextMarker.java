/*
 * Represents a text label placed at a map coordinate. It holds either one string or, through the
 * list constructor, several strings flagged by multi, along with a group id, a height offset mode
 * and a TextMarkerStyle. The marker is tied to a native object through handle, which the handle
 * constructor or the protected setHandle sets, and a handle of 0 means there is no native object.
 * updatePosition and updateText queue a native update on the map's GL thread, change the Java
 * field at once, then ask the map to redraw. clear zeroes the handle, so queued updates that have
 * not yet run skip the native call.
 */
package com.norbetor.android.map.marker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;
import java.util.Objects;

public class FMTextMarker extends FMNode {
    /**
     * 文本和位置
     */
    private String text;
    /**
     * Filled only by the list constructor, which also sets multi to true; in that case text stays
     * null.
     */
    private ArrayList<String> multiText;
    private FMMapCoord position;

    /**
     * 文本样式种类
     */
    private boolean multi = false;
    /**
     * Starts at 1 until setGroupId changes it.
     */
    private int groupId = 1;
    /**
     * Starts as EXTENT_ABOVE; setCustomOffsetHeight switches it to CUSTOM_HEIGHT.
     */
    private FMTextMarkerOffsetMode offsetMode = FMTextMarkerOffsetMode.FMNODE_EXTENT_ABOVE;
    /**
     * @see FMTextMarker.TextMarkerStyle
     */
    private TextMarkerStyle textStyle = new TextMarkerStyle();

    /**
     * Sets only the node type, so text and position stay null until assigned elsewhere.
     */
    protected FMTextMarker() {
        nodeType = 256L;
    }

    /**
     * Wraps a native marker that already exists, leaving text, position and style at their field
     * defaults.
     */
    protected FMTextMarker(long handle) {
        this.handle = handle;
        this.nodeType = 256L;
    }

    /**
     * 构造函数
     *
     * @param coord 坐标
     * @param text  文本
     */
    public FMTextMarker(FMMapCoord coord, String text) {
        // Null or empty text is only logged, not rejected, so the marker is still built with that
        // text.
        if (text == null || TextUtils.isEmpty(text))
            FMLog.le("FMTextMarker ERROR", "FMTextMarker text is null or empty!");
        position = coord;
        this.text = text;
        this.nodeType = 256L;
    }

    /**
     * The list is stored as given, with no check for null or empty.
     */
    public FMTextMarker(FMMapCoord coord, ArrayList<String> multiText) {
        position = coord;
        this.multiText = multiText;
        this.nodeType = 256L;
        multi = true;
    }

    protected void setHandle(long handle) {
        this.handle = handle;
    }

    protected void setLayerHandle(long handle) {
        layerHandle = handle;
    }

    protected TextMarkerStyle getTextStyle() {
        return textStyle;
    }

    /**
     * Hands the native side 0, 1 or 2, the int values declared on the enum.
     */
    protected int getFMTextMarkerOffsetModeValue() {
        return offsetMode.getValue();
    }

    protected boolean getMulti() {
        return multi;
    }

    /**
     * 获取标签文本
     *
     * @return 标签文本
     */
    public String getText() {
        return text;
    }

    /**
     * 获取多文本
     *
     * @return 多文本
     */
    public ArrayList<String> getMultiText() {
        return multiText;
    }

    /**
     * 获取标签位置
     *
     * @return 位置
     */
    public FMMapCoord getPosition() {
        return position;
    }

    /**
     * 设置Marker所在的文字组ID
     *
     * @param groupId 文字组ID
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 获取TextMarker所在文字组ID
     *
     * @return 文字组ID
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 设置标签高度
     *
     * @param height 高度
     */
    public void setCustomOffsetHeight(float height) {
        // Needs a non-null position. Because the height lives in position.z, a later
        // updatePosition replaces it with the z of the new coord.
        offsetMode = FMTextMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT;
        position.z = height;
    }

    // 返回自定义的高度
    public float getCustomHeightOffset() {
        // Returns position.z whatever the offset mode is.
        return (float) position.z;
    }

    public void setFMTextMarkerOffsetMode(FMTextMarkerOffsetMode mode) {
        offsetMode = mode;
    }

    public FMTextMarkerOffsetMode getFMTextMarkerOffsetMode() {
        return offsetMode;
    }


    /**
     * 设置TextMarker文字描边宽度
     *
     * @param pStrokeWidth 描边宽度
     * @return this
     */
    public FMTextMarker setTextStrokeWidth(float pStrokeWidth) {
        // These style setters return this for chaining and change only the Java-side style; this
        // method itself makes no native call.
        textStyle.setStrokeWidth(pStrokeWidth);
        return this;
    }

    /**
     * 设置TextMarker文字填充颜色
     */
    public FMTextMarker setTextFillColor(int pFillColor) {
        textStyle.setFillColor(pFillColor);
        return this;
    }

    public FMTextMarker setTextStrokeColor(int pStrokeColor) {
        textStyle.setStrokeColor(pStrokeColor);
        return this;
    }

    public FMTextMarker setTextSize(int pTextSize) {
        // The int size is widened to the float the style stores.
        textStyle.setFontSize(pTextSize);
        return this;
    }

    /**
     * 更新标签位置
     *
     * @param coord 位置
     */
    public void updatePosition(final FMMapCoord coord) {
        // Before the marker belongs to a map, the call does nothing, and the position field is not
        // changed either.
        if (map == null)
            return;

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // The handle is read when the task runs, not when it is queued, so a clear() in
                // between makes the native update skip.
                if (handle == 0) {
                    return;
                }

                JniMarker.updatePositionTextMarker(handle, coord);
            }
        });
        // 同步更新修改文字位置
        this.position = coord;
        map.updateMap();
    }

    /**
     * 更新标签文字
     *
     * @param text 文字
     */
    public void updateText(final String text) {
        // A null text throws here, even when the marker has no map.
        Objects.requireNonNull(text, "pText can't be null...");
        if (map == null)
            return;

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }

                JniMarker.updateText(handle, text);
            }
        });
        // 同步更新修改文字
        this.text = text;
        map.updateMap();
    }

    public void clear() {
        // Only zeroes the Java handle; nothing here releases the native object.
        handle = 0;
    }

    /**
     * Each constant carries the int that getFMTextMarkerOffsetModeValue sends to the native side.
     */
    public enum FMTextMarkerOffsetMode {
        /**
         * 在MODEL模型之上
         */
        FMNODE_MODEL_ABOVE(0),
        /**
         * 在MODEL包围盒之上
         */
        FMNODE_EXTENT_ABOVE(1),
        /**
         * 自定义高度位置
         */
        FMNODE_CUSTOM_HEIGHT(2);

        private int value;

        FMTextMarkerOffsetMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Defaults: white stroke of width 2, font size 14, sans-serif typeface, black fill.
     */
    protected static class TextMarkerStyle {

        private int strokeColor;
        private float strokeWidth;
        private float fontSize;// 文字大小
        private Typeface typeface;// 字体类型
        private int fillColor;// 填充颜色

        public TextMarkerStyle() {
            super();
            // 初始化文字样式
            strokeColor = Color.WHITE;
            strokeWidth = 2;
            fontSize = 14;
            typeface = Typeface.SANS_SERIF;
            fillColor = Color.BLACK;
        }

        public float getFontSize() {
            return fontSize;
        }

        public void setFontSize(float pFontSize) {
            fontSize = pFontSize;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public void setTypeface(Typeface pTypeface) {
            typeface = pTypeface;
        }

        public int getFillColor() {
            return fillColor;
        }

        public void setFillColor(int pFillColor) {
            fillColor = pFillColor;
        }

        public int getStrokeColor() {
            return strokeColor;
        }

        public void setStrokeColor(int pStrokeColor) {
            strokeColor = pStrokeColor;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        public void setStrokeWidth(float pStrokeWidth) {
            strokeWidth = pStrokeWidth;
        }
    }

}
