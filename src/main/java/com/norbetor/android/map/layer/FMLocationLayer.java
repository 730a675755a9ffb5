/*
 * Keeps the location markers on one engine layer. Add and remove change the Java list at once and
 * queue the engine calls through batchExecuteInGLThread, which skips native work while the layer
 * handle is 0. Taps reported by the engine are mapped back to the Java marker by its engine handle
 * and passed on to the listener.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMLocationMarker;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 地图定位图层
 */
public final class FMLocationLayer extends FMLayer {

	protected int layerId = 1;

	private ArrayList<FMLocationMarker> locationMarkers;

	protected FMLocationLayer(long handle) {
		super(null, handle);
		locationMarkers = new ArrayList<FMLocationMarker>();
	}

	protected FMLocationLayer(long handle, FMMap map, int layerId) {
		super(map, handle);
		this.locationMarkers = new ArrayList<FMLocationMarker>();
		this.layerId = layerId;
	}

	/**
	 * Creates the layer with handle 0 and layer id 1. setLayerHandle supplies the engine handle
	 * later, and until then the queued native calls are skipped.
	 */
	protected static FMLocationLayer getFMLocationLayer(FMMap map) {
		return new FMLocationLayer(0l, map, 1);
	}

	protected void setLayerHandle(long handle) {
		this.handle = handle;
	}

	protected int getLayerId() {
		return this.layerId;
	}

	/**
	 * 添加Marker
	 * 
	 * @param locationMarker
	 *            定位Marker
	 * @return Marker在列表中的索引, -1:未找到
	 */
	public int addMarker(FMLocationMarker locationMarker) {
		// Returns the marker's position by identity, or -1 when it was null or rejected.
		ArrayList<FMLocationMarker> markers = new ArrayList<>();
		markers.add(locationMarker);
		this.addMarker(markers);
		return indexOfMarker(locationMarker);
	}

	/**
	 * 添加多个Marker
	 * 
	 * @param locationMarkers
	 *            定位Marker列表
	 */
	public void addMarker(ArrayList<FMLocationMarker> locationMarkers) {
		// Null markers are skipped. A marker with a null position ends the call before anything is
		// queued, though the markers before it stay in the list.
		for (FMLocationMarker marker : locationMarkers) {
			if (marker == null) {
				continue;
			}
			if (marker.getPosition() == null) {
				FMLog.le("add Location Marker ERROR", "marker position is NULL!");
				return;
			}
			marker.setFMMap(map);
			this.locationMarkers.add(marker);
		}
		// This is the caller's own list, not a copy, so with no layer handle the GL task empties
		// the caller's list.
		final ArrayList<FMLocationMarker> markers = locationMarkers;
		map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				if (handle == 0l) {
					markers.clear();
					FMLog.le("addMarker ERROR", "check layer is add");
				} else {
					JniLocationLayer.addLoactionMarkers(handle, layerId, markers);
				}

			}
		});
		// 更新地图
		map.updateMap();
	}

	/**
	 * 获取单个Marker
	 * 
	 * @param index
	 *            Marker索引
	 */
	public FMLocationMarker getMarker(int index) {
		if (index >= locationMarkers.size()) {
			return null;
		}
		return locationMarkers.get(index);
	}

	/**
	 * 获取全部Marker
	 */
	public ArrayList<FMLocationMarker> getAll() {
		return locationMarkers;
	}

	/**
	 * Marker数量
	 */
	public int getCount() {
		// Reports 0 while the layer has no engine handle, even if markers are stored.
		if (handle == 0l) {
			return 0;
		}
		return locationMarkers.size();
	}

	/**
	 * 删除一个Marker
	 * 
	 * @param marker
	 *            需要被删除的Marker
	 */
	public void removeMarker(final FMLocationMarker marker) {
		if (marker == null)
			return;
		locationMarkers.remove(marker);
		map.batchExecuteInGLThread(new Runnable() {

			@Override
			public void run() {
				// The native removal is skipped only when both the layer handle and the marker
				// handle are 0.
				if (handle == 0l && marker.getHandle() == 0l) {
					FMLog.le("removeMarker ERROR", "check layer is add");
				} else {
					JniLocationLayer.removeMarker(handle, marker.getHandle());
					marker.clear();
				}

			}
		});
		map.updateMap();

	}

	/**
	 * 删除所有Marker
	 */
	@Override
	public void removeAll() {
		if (this.locationMarkers.isEmpty())
			return;
		// A snapshot lets the list be emptied at once while the GL task clears each old marker.
		final ArrayList<FMLocationMarker> markers = new ArrayList<FMLocationMarker>(this.locationMarkers);
		this.locationMarkers.clear();
		map.batchExecuteInGLThread(new Runnable() {

			@Override
			public void run() {
				if (handle == 0l) {
					return;
				}
				JniLocationLayer.removeAll(handle);
				for (int i = 0; i < markers.size(); i++) {
					markers.get(i).clear();
				}
			}
		});
		// 更新地图
		map.updateMap();

	}

	/**
	 * 判断对象是否相同
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof FMLocationLayer))
			return false;
		// Layers are equal when their engine handles match, so any two layers that still have
		// handle 0 compare equal.
		return handle == ((FMLocationLayer) o).getLayerHandle();
	}

	@Override
	public boolean onGesture(FMGesture gesture, Object target, MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY, float distanceX, float distanceY) {
		boolean flag = false;

		if (this.listener == null)
			return flag;
		// The engine target is matched to a stored marker by handle. If none matches, the listener
		// receives null. Gestures other than single tap and long press return false.
		FMLocationMarker lm = findMarkerByHandle(((FMLocationMarker) target).getHandle());
		if (gesture == FMGesture.SINGLETAP) {
			flag = listener.onClick(lm);
		} else if (gesture == FMGesture.LONGPRESS) {
			flag = listener.onLongPress(lm);
		}
		return flag;
	}

	private FMLocationMarker findMarkerByHandle(long handle) {
		for (FMLocationMarker marker : this.locationMarkers) {
			if (marker.getHandle() == handle) {
				return marker;
			}
		}
		return null;
	}

	/**
	 * 返回Marker在列表中的索引
	 * 
	 * @param marker
	 *            要获取的Marker对象
	 * @return 返回Marker在列表中的索引, -1:未找到
	 */
	private int indexOfMarker(FMLocationMarker marker) {
		int index = -1;

		int markerCount = locationMarkers.size();
		for (int i = 0; i < markerCount; i++) {
			if (marker == locationMarkers.get(i)) {
				index = i;
				break;
			}
		}
		return index;

	}

}
