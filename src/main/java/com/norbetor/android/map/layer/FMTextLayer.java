/*
 * Keeps a Java-side list of text markers for one layer and mirrors each change into the native
 * text layer through JniTextLayer. Adds validate every marker first, then append them and queue a
 * Runnable on map.batchExecuteInGLThread that calls the native add only when the layer handle is
 * nonzero. Each change that gets past its checks ends with map.updateMap. Native removals are
 * followed, inside the same Runnable, by clear() on each removed marker. Gestures map the incoming
 * marker's handle back to a listed instance before the listener is called.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMTextMarker;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 标签图层
 */
public class FMTextLayer extends FMLayer {

    /**
     * Java-side mirror of the layer's text markers in insertion order; it holds only non-null
     * markers that passed validation.
     */
    private ArrayList<FMTextMarker> markers = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param map     地图容器对象
     * @param groupId 图层组id
     */
    protected FMTextLayer(FMMap map, int groupId) {
        super(map, 0);
        // groupId is stored after the super call, and each marker added later is stamped with it.
        this.groupId = groupId;
    }

    /**
     * 向标签图层添加数据
     *
     * @param marker 标签对象
     * @return int marker在标签图层中的索引
     */
    public int addMarker(FMTextMarker marker) {
        ArrayList<FMTextMarker> list = new ArrayList<>();
        list.add(marker);
        addMarker(list);
        // Returns -1 if the marker was null or rejected; otherwise the first identity match, which
        // for a marker already present is its earlier position.
        return indexOfMarker(marker);
    }

    /**
     * 通过批量添加文本标注
     *
     * @param markers marker 文本标注对象
     */
    public void addMarker(final ArrayList<FMTextMarker> markers) {
        // A marker with no position, or with no multi-text and empty or null text, stops the whole
        // call. Nothing is added to the field list and no native add is queued.
        final ArrayList<FMTextMarker> added = new ArrayList<>();
        for (FMTextMarker marker : markers) {
            if (marker == null) {
                continue;
            }
            if (marker.getPosition() == null) {
                FMLog.le("add TextMarker ERROR", "marker position is NULL!");
                return;
            }
            // Text is checked only when multi-text is null or empty: a marker with non-empty
            // multi-text passes even with null text, while one with empty multi-text needs
            // non-empty text.
            if (marker.getMultiText() == null || marker.getMultiText().size() <= 0) {
                if (marker.getText() == null || marker.getText().isEmpty()) {
                    FMLog.le("add TextMarker ERROR", "marker text is NULL or empty!");
                    return;
                }
            }
            marker.setGroupId(groupId);
            marker.setFMMap(map);
            added.add(marker);
        }
        this.markers.addAll(added);
        // Inside the Runnable, added is a copy of the valid markers. It is cleared after the native
        // add; the caller's list and the field list are unaffected.
        map.batchExecuteInGLThread(new Runnable() {

            @Override
            public void run() {
                if (handle == 0) {
                    FMLog.le("addMarker ERROR", "check layer is add");
                    return;
                }
                JniTextLayer.addTextMarkers(handle, added);
                added.clear();
            }
        });
        map.updateMap();
    }

    /**
     * 返回标签图层对象总数
     *
     * @return int 标签图层对象总数
     */
    public int getCount() {
        return markers.size();
    }

    /**
     * 根据index索引获取Marker对象
     *
     * @param i 索引数
     * @return 文本标注对象
     */
    public FMTextMarker getMarker(int i) {
        // Only the upper bound is checked; a negative index reaches ArrayList.get, which throws
        // IndexOutOfBoundsException.
        if (i >= markers.size()) {
            return null;
        }
        return markers.get(i);
    }

    /**
     * 获取所有标注数据
     *
     * @return 获取所有标注对象
     */
    public ArrayList<FMTextMarker> getAll() {
        // Returns the field itself, not a copy; editing it changes the Java list without any
        // native call.
        return markers;
    }

    /**
     * 通过索引删除标签对象
     *
     * @param i 标签对象索引
     * @return FMTextMarker标签对象
     */
    public FMTextMarker removeMarker(int i) {
        if (i >= markers.size()) {
            return null;
        }
        FMTextMarker marker = markers.get(i);
        removeMarker(marker);
        return marker;
    }

    /**
     * 删除marker标签对象
     *
     * @param marker 文本标注对象
     */
    public void removeMarker(final FMTextMarker marker) {
        if (marker == null) {
            return;
        }
        // ArrayList.remove(Object) drops the first element equal to the marker, and the native
        // removal is queued whether or not one was found.
        markers.remove(marker);
        map.batchExecuteInGLThread(new Runnable() {

            @Override
            public void run() {
                if (handle == 0 || marker.getHandle() == 0) {
                    FMLog.le("removeMarker ERROR", "check layer is add");
                    return;
                }
                JniTextLayer.removeTextMarker(handle, marker.getHandle());
                // clear() runs only after removeTextMarker has been given the marker's handle, and
                // is skipped whenever either handle is 0.
                marker.clear();
            }
        });
        map.updateMap();
    }

    /**
     * 删除该图层下的所有标注对象
     */
    @Override
    public void removeAll() {
        if (markers.isEmpty()) {
            return;
        }
        // The copy keeps the removed markers reachable, so the Runnable can clear each one after
        // the field list is emptied; with a handle of 0 none of them is cleared. Example: three
        // markers give copied size 3 and markers size 0, followed by one native removeAll and
        // three clear() calls.
        final ArrayList<FMTextMarker> copied = new ArrayList<>(markers);
        markers.clear();
        map.batchExecuteInGLThread(new Runnable() {

            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                JniTextLayer.removeAllTextMarkers(handle);
                int size = copied.size();
                for (int i = 0; i < size; i++) {
                    FMTextMarker marker = copied.get(i);
                    marker.clear();
                }
            }
        });
        map.updateMap();
    }

    protected void setLayerHandle(long layerHandle) {
        // Sets the handle that the queued Runnables check; while it is 0 their native calls are
        // skipped.
        this.handle = layerHandle;
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object input, MotionEvent event,
                             MotionEvent event1, float distanceX, float distanceY, float velocityX,
                             float velocityY) {

        // Without a listener every gesture is reported as unhandled.
        if (listener == null) {
            return false;
        }

        // The input must be an FMTextMarker or the cast throws; if no listed marker has its
        // handle, the listener receives null.
        FMTextMarker marker = getMarkerByHandle(((FMTextMarker) input).getHandle());
        if (gesture == FMGesture.SINGLETAP) {
            return listener.onClick(marker);
        } else if (gesture == FMGesture.LONGPRESS) {
            return listener.onLongPress(marker);
        }
        // Gestures other than single tap and long press return false.
        return false;
    }

    /**
     * Linear scan returning the first listed marker with the given handle, or null if none has it.
     */
    private FMTextMarker getMarkerByHandle(long handle) {
        for (FMTextMarker textMarker : markers) {
            if (textMarker.getHandle() == handle) {
                return textMarker;
            }
        }
        return null;
    }

    /**
     * Uses == rather than equals, unlike removeMarker(FMTextMarker), which goes through
     * ArrayList.remove and equals.
     */
    private int indexOfMarker(final FMTextMarker marker) {
        final int size = markers.size();
        for (int i = 0; i < size; i++) {
            if (marker == markers.get(i)) {
                return i;
            }
        }
        return -1;
    }
}
