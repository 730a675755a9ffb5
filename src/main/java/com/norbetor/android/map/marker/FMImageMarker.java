/*
 * Builds a point marker that draws a bitmap at a map coordinate. The bitmap comes either from a
 * resource ID loaded through the SDK resource manager or from a caller-supplied Bitmap. Each image
 * is tagged with a hashName string that is sent to native code along with it. The public update
 * methods follow one pattern: return if the marker is not attached to a map, store the new value
 * locally, queue a JniMarker call on the GL thread that is skipped if the handle is 0, then call
 * updateMap. The float animation drives updateHeight from a named value animation. It requires the
 * FMNODE_CUSTOM_HEIGHT offset mode and an attached map.
 */
package com.norbetor.android.map.marker;

import android.graphics.Bitmap;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.animator.FMAccelerateInterpolator;
import com.norbetor.android.map.animator.FMAnimation;
import com.norbetor.android.map.animator.FMAnimationFactory;
import com.norbetor.android.map.animator.FMBounceInterpolator;
import com.norbetor.android.map.animator.FMValueAnimation;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Marker 标记
 *
 * @see com.norbetor.android.map.geometry.FMMapCoord
 * @see FMImageMarker.FMImageMarkerRenderMode
 * @see FMImageMarker.FMImageMarkerAnchorMode
 */
public class FMImageMarker extends FMNode {
    /**
     * Defaults to 1, unlike FMExternalModel, which uses -1.
     */
    private int groupId = 1;                                  //组ID
    private FMMapCoord position;                       // 锚点的位置
    private Bitmap bitmap;
    /**
     * The cache belongs to each instance and starts empty. In the resource constructor the lookup
     * therefore always misses, so reuse only happens across repeated updateImage(int) calls on the
     * same marker. It is keyed by hashName.
     */
    private Map<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Stored in pixels. getW and getH convert the value to density-independent units before it is
     * used.
     */
    private int markerWidth = 64;                       //图片宽度（像素）
    private int markerHeight = 64;                      // 图片高度（像素）
    private FMImageMarkerOffsetMode offsetMode = FMImageMarkerOffsetMode.FMNODE_MODEL_ABOVE;//点标记的偏移模式
    private ImageMarkerStyle imageStyle = new ImageMarkerStyle();
    private boolean alwaysShow = false;
    /**
     * The resource ID as a decimal string (resId 42 gives "42") or the bitmap's hashCode as a
     * string. It is replaced on every image update.
     */
    private String hashName;

    private FMValueAnimation floatAnimation;

    protected FMImageMarker() {
        this.nodeType = 32768L;
    }

    protected FMImageMarker(long handle) {
        this.handle = handle;
        this.nodeType = 32768L;
    }

    /**
     * @param position 锚点的位置
     * @param resId    图片ID
     */
    public FMImageMarker(FMMapCoord position, int resId) {
        hashName = resId + "";
        this.position = position;
        if (bitmapCache.containsKey(hashName)) {
            bitmap = bitmapCache.get(hashName);
        } else {
            bitmap = FMMapSDK.getFMResourceManager().getBitmap(resId);
            bitmapCache.put(hashName, bitmap);
        }

        this.nodeType = 32768L;
    }

    /**
     * @param position 锚点的位置
     * @param bitmap   图片位图
     */
    public FMImageMarker(FMMapCoord position, Bitmap bitmap) {
        // On null input the constructor logs an error and returns before assigning anything.
        // position, bitmap, hashName and nodeType are all left unset.
        if (bitmap == null || position == null) {
            FMLog.le("FMImageMarker ERROR", "marker bitmap or position is NULL!");
            return;
        }
        this.position = position;
        this.bitmap = bitmap;
        this.hashName = bitmap.hashCode() + "";
        this.nodeType = 32768L;
    }

    protected String getHashName() {
        return hashName;
    }

    protected void setPosition(FMMapCoord position) {
        this.position = position;
    }

    protected void setHandle(long handle) {
        this.handle = handle;
    }

    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }


    protected Bitmap getBitmap() {
        return bitmap;
    }

    protected void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the previous one is kept.
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
    }

    protected ImageMarkerStyle getImageStyle() {
        return imageStyle;
    }

    protected int getFMImageMarkerOffsetModeValue() {
        return offsetMode.getValue();
    }

    protected int getW() {
        // Divides by device density and truncates: 64 px at density 2.0 gives 32, and at density
        // 3.0 gives 21.
        return (int) (markerWidth / FMDevice.getDeviceDensity());
    }

    protected int getH() {
        return (int) (markerHeight / FMDevice.getDeviceDensity());
    }

    /**
     * 获取锚点的地图位置
     *
     * @return 位置
     */
    public FMMapCoord getPosition() {
        return position;
    }

    /**
     * 获取标记组Id
     *
     * @return 组ID
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 获标记图片的宽度（像素）
     *
     * @return 宽
     */
    public int getMarkerWidth() {
        return markerWidth;
    }

    /**
     * 获取标记图片的高度（像素）
     *
     * @return 高
     */
    public int getMarkerHeight() {
        return markerHeight;
    }

    /**
     * 设置标记图片的宽度（像素）
     */
    public void setMarkerWidth(int markerWidth) {
        this.markerWidth = markerWidth;
    }

    /**
     * 设置标记图片的高度（像素）
     */
    public void setMarkerHeight(int markerHeight) {
        this.markerHeight = markerHeight;
    }

    /**
     * 支持FMNODE_CUSTOM_HEIGHT时需要用到
     *
     * @param customOffset 偏移高度
     */
    public void setCustomOffsetHeight(float customOffset) {
        // Only changes the local position.z, and only in FMNODE_CUSTOM_HEIGHT mode. In any other
        // mode it logs a warning and changes nothing. No native update is queued here.
        if (offsetMode == FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT) {
            position.z = customOffset;
        } else {
            FMLog.lw("FMImageMarker setCustomOffsetHeight ERROR", "ImageMarker must setFMImageMarkerOffsetMode  FMNODE_CUSTOM_HEIGHT");
        }
    }

    /**
     * 设置获取标记图片偏移模式
     *
     * @param offsetMode 偏移模式
     */
    public void setFMImageMarkerOffsetMode(FMImageMarkerOffsetMode offsetMode) {
        this.offsetMode = offsetMode;
    }

    /**
     * 获取标记图片偏移高度值，当偏移模式为FMNODE_CUSTOM_HEIGHT时，可通过getCustomHeightOffset获取
     *
     * @return 偏移值
     */
    public float getCustomHeightOffset() {
        // Returns position.z whatever the current offset mode is.
        return (float) position.z;
    }

    /**
     * 获取标记图片的偏移模式
     *
     * @return 偏移模式
     */
    public FMImageMarkerOffsetMode getFMImageMarkerOffsetMode() {
        return offsetMode;
    }

    /**
     * 设置标记图片组Id
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 设置FMImageMarker渲染模式  0为普通模式，1为广告牌模式
     */
    public void setRenderMode(FMImageMarkerRenderMode mode) {
        // Render and anchor settings are only stored in imageStyle, which package code reads
        // through getImageStyle.
        imageStyle.setRenderMode(mode);
    }

    /**
     * 设置FMImageMarker锚点模式
     */
    public void setAnchorMode(FMImageMarkerAnchorMode mode) {
        imageStyle.setAnchorMode(mode);
    }

    /**
     * 设置点标记是否总是显示在模型上方
     *
     * @param alwaysShow true为总是显示，false为不总是显示。默认为false。
     */
    public void setAlwaysShow(final boolean alwaysShow) {
        // The flag is stored even when the marker has no map yet. The native call is queued only
        // once the marker is attached.
        this.alwaysShow = alwaysShow;
        if (FMImageMarker.this.map == null)
            return;

        FMImageMarker.this.map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // The handle is checked when the queued task runs rather than when it is queued,
                // because clear() may have set it to 0 in between.
                if (FMImageMarker.this.handle == 0)
                    return;
                JniMarker.setAlwaysShow(FMImageMarker.this.handle, alwaysShow);
            }
        });
        FMImageMarker.this.map.updateMap();
    }

    /**
     * 获取ImageMarker是否总是显示
     *
     * @return true为总是显示，false为不总是显示。
     */
    public boolean getAlwaysShows() {
        return alwaysShow;
    }

    /**
     * Pushes a height to native code without touching position.z. This keeps position.z as the
     * fixed start value of the float animation.
     */
    private void updateHeight(final float height) {
        if (map == null)
            return;

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) return;
                JniMarker.updateHeightImageMarker(handle, height);
            }
        });
        map.updateMap();
    }

    /**
     * 更新点标记的位置。
     * <p>
     * 可以使点标记不经过删除和重新创建就能在地图上改变位置。
     */
    public void updatePosition(final FMMapCoord position) {
        // When the marker is not attached, this returns before the new position is stored, so
        // getPosition keeps the old value.
        if (map == null)
            return;

        this.position = position;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) return;
                JniMarker.updatePositionImageMarker(handle, position);
            }
        });
        map.updateMap();
    }

    /**
     * 更新点标记的角度。
     */
    public void updateAngle(final float angle) {
        if (map == null)
            return;

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) return;
                JniMarker.updateAngleImageMarker(handle, angle);
            }
        });
        map.updateMap();
    }

    /**
     * 同时更新点标记的位置和角度
     *
     * @param position    点标记的位置
     * @param orientation 点标记旋转角度
     */
    public void updatePositionAndOrientation(final FMMapCoord position, final float orientation) {
        if (map == null)
            return;

        this.position = position;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) return;
                JniMarker.updateImageMarkerPO(handle, position, orientation);
            }
        });
        map.updateMap();
    }

    /**
     * 更新点标记的图标。
     */
    public void updateImage(final Bitmap image) {
        if (map == null)
            return;

        if (image == null)
            return;
        this.bitmap = image;
        // The new tag comes from the new bitmap's hashCode, so the native side receives a
        // different key from the previous image's key.
        hashName = bitmap.hashCode() + "";

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) return;

                JniMarker.updateImageForImageMarker(handle, image, image.getWidth(), image.getHeight(), hashName);
            }
        });
        map.updateMap();
    }

    /**
     * 更新点标记的图标。
     */
    public void updateImage(int resId) {
        if (map == null)
            return;

        // Loads the bitmap from the per-marker cache or the resource manager. The queued task
        // reads the bitmap and hashName fields when it runs, so if several updates are queued,
        // they all send the latest image.
        hashName = resId + "";

        if (bitmapCache.containsKey(hashName)) {
            bitmap = bitmapCache.get(hashName);
        } else {
            bitmap = FMMapSDK.getFMResourceManager().getBitmap(resId);
            bitmapCache.put(hashName, bitmap);
        }

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) return;

                JniMarker.updateImageForImageMarker(handle, bitmap, bitmap.getWidth(), bitmap.getHeight(), hashName);
            }
        });
        map.updateMap();
    }

    public void clear() {
        // Recycles only bitmaps loaded by resource ID, since caller-supplied bitmaps never enter
        // the cache. Setting the handle to 0 makes every still-queued task skip its native call.
        for (Map.Entry<String, Bitmap> entry : bitmapCache.entrySet()) {
            entry.getValue().recycle();
        }
        bitmapCache.clear();
        handle = 0;
    }

    /**
     * 更新标记大小 单位 px
     *
     * @param width  宽
     * @param height 高
     */
    public void updateSize(final int width, final int height) {
        if (map == null)
            return;

        // The width and height are stored in pixels, but native code receives them divided by
        // density, as floats. For example, 128 px at density 2.0 becomes 64.0.
        this.markerWidth = width;
        this.markerHeight = height;

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) return;
                JniMarker.updateImageMarkerSize(handle, width / FMDevice.getDeviceDensity(), height / FMDevice.getDeviceDensity());
            }
        });
        map.updateMap();
    }

    /**
     * 启动标记上下飘动动画，动画默认一直循环播放
     *
     * @param animationName 动画对象名称
     * @param height        飘动高度
     */
    public void startFloatAnimation(String animationName, final float height) {
        // Preconditions checked in order: first the offset mode, then attachment to a map. Either
        // failure throws UnsupportedOperationException.
        if (offsetMode != FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT)
            throw new UnsupportedOperationException("The FMImageMarkerOffsetMode must be FMNODE_CUSTOM_HEIGHT...");
        if (map == null)
            throw new UnsupportedOperationException("The FMImageMarker must be add first");

        FMAnimationFactory animationFactory = map.getAnimationFactory();
        // An animation with this name is reused if the map's factory already has one. The listener
        // is attached only when the animation is newly created, so a reused animation keeps the
        // listener, and the captured height, it was created with.
        floatAnimation = animationFactory.getFMValueAnimation(animationName);
        if (floatAnimation == null) {
            floatAnimation = animationFactory.createFMValueAnimation(animationName);
            floatAnimation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
                @Override
                public void afterAnimation(String animationName) {
                }

                @Override
                public void beforeAnimation(String animationName) {
                }

                @Override
                public void updateAnimationFrame(String animationName, Object oldValue, Object newValue) {
                    // Swaps the interpolator at each end of the swing: bounce on reaching the
                    // target height, accelerate on returning to position.z. Both checks use exact
                    // double equality. Every frame then pushes the value through updateHeight.
                    if (height == (double) newValue) {
                        floatAnimation.setInterpolator(new FMBounceInterpolator());
                    }
                    if ((double) newValue == position.z) {
                        floatAnimation.setInterpolator(new FMAccelerateInterpolator());
                    }
                    updateHeight(((Double) newValue).floatValue());
                }
            });
        }

        // Animates from position.z to height over 600 ms, reverses, and repeats with a count of
        // -1. For example, with z = 0 and height = 5, the marker rises 0 to 5 in 600 ms and then
        // falls back to 0.
        floatAnimation.setInterpolator(new FMAccelerateInterpolator());
        floatAnimation.ofDouble(position.z, height).setDuration(600L)
                .setRepeatMode(FMAnimation.FMAnimationRepeatMode.REVERSE)
                .setRepeatCount(-1)
                .start();
    }

    /**
     * 停止标记上下飘动动画
     *
     * @param animationName 动画对象名称
     */
    public void stopFloatAnimation(String animationName) {
        // Destroys the named animation in the map's factory. Nothing here resets the marker's
        // height.
        FMAnimationFactory animationFactory = map.getAnimationFactory();
        animationFactory.destroyFMValueAnimation(animationName);
    }

    @Override
    public String toString() {
        return position.toString();
    }

    /**
     * 点标记的偏移模式
     */
    public enum FMImageMarkerOffsetMode {
        /**
         * getValue supplies the int that getFMImageMarkerOffsetModeValue hands to package code.
         */
        FMNODE_MODEL_ABOVE(0),
        FMNODE_EXTENT_ABOVE(1),
        FMNODE_CUSTOM_HEIGHT(2);
        private int value;

        FMImageMarkerOffsetMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 标记渲染模式，普通模式和广告牌模式
     */
    public enum FMImageMarkerRenderMode {
        /**
         * Normal rendering mode.
         */
        NORMAL(0),
        /**
         * Billboard rendering mode.
         */
        BILLBOARD(1);

        /**
         * NORMAL maps to 0 and BILLBOARD to 1, matching the 0/1 described in setRenderMode.
         */
        private int value;

        FMImageMarkerRenderMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 标记锚点模型 底部或中间
     */
    public enum FMImageMarkerAnchorMode {
        BOTTTOM_CENTER(0),
        CENTER(1);

        private int value;

        FMImageMarkerAnchorMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 标记样式
     */
    protected static class ImageMarkerStyle {
        /**
         * Defaults: billboard rendering with a bottom-center anchor.
         */
        private FMImageMarkerRenderMode renderMode = FMImageMarkerRenderMode.BILLBOARD;
        private FMImageMarkerAnchorMode anchorMode = FMImageMarkerAnchorMode.BOTTTOM_CENTER;


        public ImageMarkerStyle() {
        }

        public FMImageMarkerRenderMode getRenderMode() {
            return renderMode;
        }

        public void setRenderMode(FMImageMarkerRenderMode renderMode) {
            this.renderMode = renderMode;
        }

        public FMImageMarkerAnchorMode getAnchorMode() {
            return anchorMode;
        }

        public void setAnchorMode(FMImageMarkerAnchorMode anchorMode) {
            this.anchorMode = anchorMode;
        }

        /**
         * These return the enum ints for package code, mirroring getFMImageMarkerOffsetModeValue.
         */
        protected int getRenderModeValue() {
            return renderMode.getValue();
        }

        protected int getAnchorModeValue() {
            return anchorMode.getValue();
        }

    }
}
