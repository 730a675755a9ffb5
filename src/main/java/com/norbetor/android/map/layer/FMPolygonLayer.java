/*
 * Keeps a Java-side list of polygon markers for one layer and mirrors each change into a native
 * surface layer through JniSurfaceLayer. Add, remove and removeAll change the list at once, then
 * hand a Runnable to map.batchExecuteInGLThread that makes the native call only when the layer
 * handle is nonzero, and then call map.updateMap. The handle is supplied through setLayerHandle;
 * while it is 0, queued native calls are skipped, and add and single remove log this. Gestures
 * arrive with a marker object whose handle is looked up in the list before the listener is called.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMPolygonMarker;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 面图层<br/>
 * 可以添加圆、矩形或多边形
 */
public class FMPolygonLayer extends FMLayer {
    /**
     * Java-side mirror of the layer's markers, in insertion order; the indexes used by addMarker,
     * getMarker and removeMarker(int) refer to it. Only non-null markers that pass validation are
     * appended.
     */
    private ArrayList<FMPolygonMarker> markers = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param map     地图容器对象
     * @param groupId 图层组id
     */
    protected FMPolygonLayer(FMMap map, int groupId) {
        // groupId is stored after the super call, and each marker added later is stamped with it.
        super(map, 0);
        this.groupId = groupId;
    }

    /**
     * 向面图层添加数据
     *
     * @param marker 面对象
     * @return int marker在面图层中的索引
     */
    public int addMarker(FMPolygonMarker marker) {
        ArrayList<FMPolygonMarker> list = new ArrayList<>();
        list.add(marker);
        addMarker(list);
        // Returns -1 when the marker was null or rejected; the match is by identity, so a marker
        // already present reports the index of its first copy.
        return indexOfMarker(marker);
    }

    /**
     * 向面图层添加数据（批量）
     *
     * @param markers marker 批量面对象
     */
    public void addMarker(final ArrayList<FMPolygonMarker> markers) {
        for (FMPolygonMarker marker : markers) {
            if (marker == null) {
                continue;
            }
            // A marker without a circle center is rejected when its rect is null and its position
            // list holds a null, or when a rect corner is null and the position list holds a null
            // or has fewer than two points. Example: one null rect corner, three non-null
            // positions and no center passes; the same with one position fails. Rejection returns
            // at once, so later markers in the list are not examined.
            if (marker.getRect() == null) {
                if (marker.getPositionList().contains(null) && marker.getCircleCenter() == null) {
                    FMLog.le("FMPolygonLayer addMarker ERROR", "查看log，检查marker的参数是否包含null");
                    return;
                }
            } else if ((marker.getRect()[0] == null || marker.getRect()[1] == null) && (marker.getPositionList().contains(null) || marker.getPositionList().size() < 2) && marker.getCircleCenter() == null) {
                FMLog.le("FMPolygonLayer addMarker ERROR", "查看log，检查marker的参数是否包含null");
                return;
            }
            marker.setGroupId(groupId);
            marker.setFMMap(map);
            this.markers.add(marker);
        }
        map.batchExecuteInGLThread(new Runnable() {

            @Override
            public void run() {
                // Inside the Runnable, markers is the final parameter, which shadows the field, so
                // the native add receives the list that was passed in.
                if (handle == 0) {
                    markers.clear();
                    FMLog.le("addMarker ERROR", "check layer is add");
                    return;
                }
                JniSurfaceLayer.addMarkers(handle, markers);
            }
        });
        map.updateMap();
    }

    /**
     * 通过序号返回读取面对象
     *
     * @param i 面对象的序号
     * @return FMPolygonMarker 面对象
     */
    public FMPolygonMarker getMarker(int i) {
        // Only the upper bound is checked; a negative index reaches ArrayList.get, which throws
        // IndexOutOfBoundsException.
        if (i >= markers.size()) {
            return null;
        }
        return markers.get(i);
    }

    /**
     * 返回面图层的全部面对象
     *
     * @return 面对象列表
     */
    public ArrayList<FMPolygonMarker> getAll() {
        // Returns the field itself, not a copy; editing it changes the Java list without any
        // native call.
        return markers;
    }

    /**
     * 返回面图层对象数量
     *
     * @return int
     */
    public int getCount() {
        return markers.size();
    }

    /**
     * 根据索引值删除面对象
     *
     * @param i 面对象索引
     * @return FMPolygonMarker 已删除面对象
     */
    public FMPolygonMarker removeMarker(int i) {
        if (i >= markers.size()) {
            return null;
        }
        FMPolygonMarker marker = markers.get(i);
        removeMarker(marker);
        return marker;
    }

    /**
     * 删除面对象
     *
     * @param marker 面对象
     */
    public void removeMarker(final FMPolygonMarker marker) {
        if (marker == null) {
            return;
        }
        // ArrayList.remove(Object) drops the first element equal to the marker, and the native
        // removal is queued whether or not one was found.
        this.markers.remove(marker);
        map.batchExecuteInGLThread(new Runnable() {

            @Override
            public void run() {
                // Both handles must be nonzero; otherwise only a log line is written.
                if (handle == 0 || marker.getHandle() == 0) {
                    FMLog.le("removeMarker ERROR", "check layer is add");
                    return;
                }
                JniSurfaceLayer.removeMarker(handle, marker.getHandle());
            }
        });
        map.updateMap();
    }

    /**
     * 删除此面图层的全部面对象
     */
    @Override
    public void removeAll() {
        // An empty list returns before anything is queued, so updateMap is not called either.
        if (markers.isEmpty()) {
            return;
        }
        markers.clear();
        map.batchExecuteInGLThread(new Runnable() {

            @Override
            public void run() {
                if (handle != 0) {
                    JniSurfaceLayer.removeAll(handle);
                }
            }
        });
        map.updateMap();
    }

    protected void setLayerHandle(long layerHandle) {
        this.handle = layerHandle;
    }

    @Override
    public boolean equals(Object obj) {
        // Layers compare equal when the other's getLayerHandle matches this handle, so two layers
        // whose handles are both still 0 are equal.
        return obj instanceof FMPolygonLayer && handle == ((FMPolygonLayer) obj).getLayerHandle();
    }

    /**
     * Linear scan returning the first listed marker with the given handle, or null if none has it.
     */
    private FMPolygonMarker getMarkerByHandle(long handle) {
        for (FMPolygonMarker marker : markers) {
            if (marker.getHandle() == handle) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Uses == rather than equals, unlike removeMarker(FMPolygonMarker), which goes through
     * ArrayList.remove and equals.
     */
    private int indexOfMarker(final FMPolygonMarker marker) {
        final int size = markers.size();
        for (int i = 0; i < size; i++) {
            if (marker == markers.get(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object input, MotionEvent event,
                             MotionEvent event1, float distanceX, float distanceY, float velocityX,
                             float velocityY) {
        // Without a listener every gesture is reported as unhandled.
        if (listener == null) {
            return false;
        }
        // The input must be an FMPolygonMarker or the cast throws; its handle is mapped back to
        // this layer's own instance, and if no listed marker has that handle the listener receives
        // null.
        FMPolygonMarker marker = getMarkerByHandle(((FMPolygonMarker) input).getHandle());
        if (gesture == FMGesture.SINGLETAP) {
            return listener.onClick(marker);
        } else if (gesture == FMGesture.LONGPRESS) {
            return listener.onLongPress(marker);
        }
        // Gestures other than single tap and long press return false.
        return false;
    }

}
