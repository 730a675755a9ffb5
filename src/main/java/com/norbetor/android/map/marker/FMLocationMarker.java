/*
 * Holds the state of the live-position marker on a map: where it sits, which group it belongs to,
 * its heading, its size, and the active and static images with the source each image comes from.
 * The image, size and group setters only change Java fields. The update methods store the new
 * value, queue a native call on the map's GL thread, and ask the map to redraw. Those update
 * methods do nothing until a map has been attached through setFMMap. Queued calls are skipped once
 * the native handle is zero, which clear() forces.
 */
package com.norbetor.android.map.marker;

import com.norbetor.android.FMDevice;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

/**
 * 定位图标
 * <p>
 * 定位图标,表示实时定位位置，同时具有方向变化
 */
public final class FMLocationMarker extends FMNode {
    private String activeImagePath; // 活动图片路径
    private String staticImagePath; // 静止图片路径
    /**
     * Volatile because update methods write it on the caller's thread, while runnables queued to
     * the GL thread read the field when they run.
     */
    private volatile int groupId = 1; // 组ID
    /**
     * Source defaults to assets. Each image setter changes source and path together, so the suffix
     * added later matches where the path points.
     */
    private ImageSourceType activeImageSource = ImageSourceType.RESOURCE_PIC_ASSETS; // 图片资源类型
    private ImageSourceType staticImageSource = ImageSourceType.RESOURCE_PIC_ASSETS; // 图片资源类型
    private FMMapCoord position; // 当前定位图标的位置
    private float angle = 0.0f; // 当前角度

    //定位点宽度
    private int markerWidth = 64;
    //定位点高度
    private int markerHeight = 64;

    /**
     * 构造函数
     *
     * @param groupId  组ID
     * @param position 位置
     */
    public FMLocationMarker(int groupId, FMMapCoord position) {
        super();
        // A null position is only logged. The object is still built and stores null, so toString
        // then returns null.
        if (position == null) {
            FMLog.le("FMLocationMarker ERROR", "FMLocationMarker position is NULL!");
        }
        // The group is set here only on the Java side; it reaches the native layer with the next
        // position or combined update.
        this.groupId = groupId;
        this.position = position;
        nodeType = FMNodeType.FMNODE_LOCATION;
    }

    /**
     * 构造函数
     */
    protected FMLocationMarker() {
        nodeType = FMNodeType.FMNODE_LOCATION;
    }

    /**
     * 构造函数
     */
    protected FMLocationMarker(long handle) {
        this.handle = handle;
        nodeType = FMNodeType.FMNODE_LOCATION;
    }

    protected void setHandle(long handle) {
        this.handle = handle;
    }

    /**
     * 设置层句柄
     */
    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    /**
     * 活动图片路径
     *
     * @return 返回活动图片路径
     */
    protected String getActiveImagePath() {
        // Joins the stored path with the suffix of its source type, so the same stored text
        // resolves differently for sdcard, assets or resource images.
        return activeImagePath + activeImageSource.getSuffix();
    }


    /**
     * 静止图片路径
     *
     * @return 返回静止图片路径
     */
    protected String getStaticImagePath() {
        return staticImagePath + staticImageSource.getSuffix();
    }

    /**
     * 动态图片宽度
     *
     * @return 返回动态图片宽度
     */
    protected int getW() {
        // Scales the configured width down by screen density and truncates the result: 64 at
        // density 2.0 gives 32, and at density 3.0 gives 21.
        return (int) (markerWidth / FMDevice.getDeviceDensity());
    }

    /**
     * 动态图片高度
     *
     * @return 返回动态图片高度
     */
    protected int getH() {
        return (int) (markerHeight / FMDevice.getDeviceDensity());
    }

    /**
     * 设置角度
     *
     * @param angle 角度
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * 获取角度
     *
     * @return 返回角度
     */
    public float getAngle() {
        return angle;
    }

    /**
     * 位置
     *
     * @return 返回位置坐标
     */
    public FMMapCoord getPosition() {
        return position;
    }

    /**
     * @param path 活动图片路径
     */
    public void setActiveImageFromSdcard(String path) {
        // Null or empty paths are ignored, leaving the earlier path and source untouched.
        if (path != null && !path.equals("")) {
            activeImageSource = ImageSourceType.RESOURCE_PIC_SDCARD;
            this.activeImagePath = path;
        }
    }

    public void setActiveImageFromAssets(String path) {
        if (path != null && !path.equals("")) {
            activeImageSource = ImageSourceType.RESOURCE_PIC_ASSETS;
            this.activeImagePath = path;
        }
    }

    /**
     * @param resId 活动图片资源id
     */
    public void setActiveImageFromRes(int resId) {
        // Zero is ignored. Any other id is stored as its decimal text, so id 42 becomes the path
        // 42 before the resource suffix is added.
        if (resId != 0) {
            this.activeImageSource = ImageSourceType.RESOURCE_PIC_RES;
            this.activeImagePath = String.valueOf(resId);
        }
    }

    /**
     * 设置图标路径
     *
     * @param path 图标路径
     */
    public void setStaticImageFromSdcard(String path) {
        if (path != null && !path.equals("")) {
            staticImageSource = ImageSourceType.RESOURCE_PIC_SDCARD;
            this.staticImagePath = path;
        }
    }

    /**
     * 设置图标路径
     *
     * @param path 图标路径
     */
    public void setStaticImageFromAssets(String path) {
        if (path != null && !path.equals("")) {
            staticImageSource = ImageSourceType.RESOURCE_PIC_ASSETS;
            this.staticImagePath = path;
        }
    }

    /**
     * 设置图标resId
     *
     * @param resId 图标resId
     */
    public void setStaticImageFromRes(int resId) {
        if (resId != 0) {
            staticImageSource = ImageSourceType.RESOURCE_PIC_RES;
            staticImagePath = String.valueOf(resId);
        }
    }

    /**
     * 获取图标宽度
     *
     * @return 图标宽度
     */
    public int getMarkerWidth() {
        return markerWidth;
    }

    /**
     * 获取图标高度
     *
     * @return 图标高度
     */
    public int getMarkerHeight() {
        return markerHeight;
    }

    /**
     * 设置图标宽度
     *
     * @param markerWidth 图标宽度
     */
    public void setMarkerWidth(int markerWidth) {
        // Only the Java value changes; the size handed on through getW and getH is divided by
        // density at the time they are called.
        this.markerWidth = markerWidth;
    }

    /**
     * 设置图标高度
     *
     * @param markerHeight 图标高度
     */
    public void setMarkerHeight(int markerHeight) {
        this.markerHeight = markerHeight;
    }


    /**
     * 获得组ID
     *
     * @return 组ID
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 设置组ID
     *
     * @param groupId 组ID
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 更新位置
     *
     * @param coord 设置新的位置
     */
    public void updatePosition(final FMMapCoord coord) {
        // Without an attached map nothing is stored, not even the Java-side position.
        if (map == null) {
            return;
        }
        this.position = coord;
        // The native update is queued rather than run here. groupId is read from the field when
        // the runnable runs, so a group change made before then is the one sent.
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // Checked at run time because clear() may zero the handle between queuing and
                // execution.
                if (handle == 0) {
                    return;
                }
                JniMarker.updatePositionLocationMarker(handle, groupId, 1, coord);
            }
        });
        // Asks the map to redraw once the update has been queued.
        map.updateMap();
    }

    /**
     * 更新定位位置
     *
     * @param groupId  组ID
     * @param position 位置
     */
    public void updatePosition(final int groupId, final FMMapCoord position) {
        if (map == null) {
            return;
        }
        this.position = position;
        // Both fields are stored before queuing. The runnable uses the final parameters, so it
        // sends exactly the values given to this call.
        this.groupId = groupId;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                JniMarker.updatePositionLocationMarker(handle, groupId, 1, position);
            }
        });
        map.updateMap();
    }

    /**
     * 更新角度
     *
     * @param angle 设置角度
     */
    public void updateAngle(final float angle) {
        if (map == null) {
            return;
        }
        this.angle = angle;
        // Inside the runnable, angle is the final parameter, so each queued call sends its own
        // value even if several are queued in a row.
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                JniMarker.updateOrientationLocationMarker(handle, angle);
            }
        });
        map.updateMap();
    }

    /**
     * 更新角度和位置
     *
     * @param groupId  组ID
     * @param angle    角度
     * @param position 位置
     */
    public void updateAngleAndPosition(final int groupId, final float angle, final FMMapCoord position) {
        if (map == null) {
            return;
        }
        FMLog.li("FMLocationMarker-java-updateAngleAndPosition-0");
        this.position = position;
        this.angle = angle;
        this.groupId = groupId;
        // Sends heading, group and position in one native call instead of two separate updates.
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                FMLog.li("FMLocationMarker-updateAngleAndPosition-0");
                JniMarker.updateOPLocationMarker(handle, groupId, 1, angle, position);
                FMLog.li("FMLocationMarker-updateAngleAndPosition-1");
            }
        });
        map.updateMap();
        FMLog.li("FMLocationMarker-java-updateAngleAndPosition-1");
    }

    /**
     * 更新角度和位置
     *
     * @param angle    角度
     * @param position 位置
     */
    public void updateAngleAndPosition(final float angle, final FMMapCoord position) {
        if (map == null) {
            return;
        }
        this.position = position;
        this.angle = angle;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                // Unlike the overload that takes a group, this sends the groupId field as read
                // when the runnable runs.
                JniMarker.updateOPLocationMarker(handle, groupId, 1, angle, position);
            }
        });
        map.updateMap();
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Only the handle is reset; position, angle, size and images remain. Any runnable still
        // queued sees zero and skips its native call.
        handle = 0;
    }

    @Override
    public String toString() {
        // Returns null rather than text when there is no position.
        if (position == null) {
            return null;
        }
        return position.toString();
    }
}
