/*
 * Keeps the Java-side list of image markers for one floor group and mirrors each add and remove
 * into a native image-marker layer. Every native change is wrapped in a Runnable handed to the
 * map's batchExecuteInGLThread and followed by map.updateMap(), while the list itself changes at
 * once on the caller's thread. The native handle starts at 0 and is filled in later by
 * setLayerHandle, so each queued task checks it and skips the native call while it is still 0.
 * Taps and long presses on native markers are mapped back to the listed Java instances before they
 * reach the listener.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 自定义图片图层
 *
 */
public final class FMImageLayer extends FMLayer{
	/**
	 * getMarker, getCount, contains and the gesture lookup all read this list rather than asking
	 * the native layer.
	 */
	private ArrayList<FMImageMarker> markers = new ArrayList<FMImageMarker>();

	protected FMImageLayer(FMMap map, int groupId) {
		// The handle is passed as 0; FMLayerProxy.createLayerHandle later creates the native layer
		// and stores its handle through setLayerHandle.
		super(map, 0);
		this.groupId = groupId;
	}
	
	/**
	 * Called from the creation task that FMLayerProxy queues, once the native layer exists; until
	 * then every queued marker task here returns early.
	 */
	protected void setLayerHandle(long handle) {
		this.handle = handle;
	}
	/**
	 * 添加图形层覆盖物。
	 * @param marker 覆盖物
	 */
	public void addMarker(final FMImageMarker marker) {
		FMLog.li("FMImageLayer--addmarker-0"); 
		if(marker != null) {
			if(marker.getPosition() == null) {
				FMLog.le("add ImageMarker ERROR", "marker getPosition() is NULL!");
				return;
			}
			// Group id and map are set on the marker before it is queued, so the marker belongs to
			// this layer's group on both sides.
			marker.setGroupId(this.groupId);
			marker.setFMMap(map);
		}
		
		markers.add(marker);
		map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				if(marker == null) {
					return;
				}
				if(handle == 0) {
					FMLog.le("addImageMarker ERROR", "check layer is add");
					return;
				}
				FMLog.li("FMImageLayer-addmarker-"+marker.hashCode()+"-0");
				// The native call takes a list, so the single marker is wrapped in a one-element
				// list.
				ArrayList<FMImageMarker> list = new ArrayList<FMImageMarker>();
				list.add(marker);
				JniImageMarkerLayer.addImageMarkersWithImages(handle, list);
				FMLog.li("FMImageLayer-addmarker-"+marker.hashCode()+"-1");
			}
		});
		
		map.updateMap();
		FMLog.li("FMImageLayer--addmarker-1"); 
	}
	
	/**
	 * 添加图形层覆盖物。
	 * @param markerList 覆盖物集合
	 */
	public void addMarker(final ArrayList<FMImageMarker> markerList) {
		for(FMImageMarker marker : markerList) {
			if(marker != null) {
				if(marker.getPosition() == null) {
					FMLog.le("addMarker ERROR", "marker position is NULL!");
					return;
				}
				marker.setGroupId(this.groupId);
				marker.setFMMap(map);
				markers.add(marker);
			}
		}
		map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				if(handle == 0) {
					return;
				}
				JniImageMarkerLayer.addImageMarkersWithImages(handle, markerList);
			}
		});
		map.updateMap();
	}
	
	public FMImageMarker removeMarker(int index) {
		// Only the upper bound is checked; an index at or past the end yields null instead of an
		// exception.
		if(index >= this.markers.size()) return null;
		FMImageMarker m = this.markers.get(index);
		this.removeMarker(m);
		return m;
	}
	
	public void removeMarker(final FMImageMarker marker) {
		if(marker == null) return;
		// The marker leaves the list right away, while the native removal and marker.clear() run
		// later in the queued task and are skipped when either handle is still 0.
		markers.remove(marker);
		map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				if(handle == 0 || marker.getHandle() == 0) {
					FMLog.le("removeMarker ERROR", "check layer is add");
					return;
				}
				JniImageMarkerLayer.removeImageMarker(handle, marker.getHandle());
				marker.clear();
			}
		});
		map.updateMap();
	}
	
	/**
	 * 移除所有覆盖物
	 */
	@Override
	public void removeAll() {
		// The list is emptied at once; the native layer is cleared only if the queued task finds a
		// non-zero handle.
		markers.clear();
		map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				if(handle == 0) {
					FMLog.le("removeAll ERROR", "check layer is add");
					return;
				}
				FMLog.li("FMImageLayer-removeAll-0");
				JniImageMarkerLayer.removeAll(handle);
				FMLog.li("FMImageLayer-removeAll-1");
			}
		});
		map.updateMap();
	}
	
	/**
	 * 获取指定位置的覆盖物
	 * @param index 覆盖物位置
	 */
	public FMImageMarker getMarker(int index) {
		if(index >= this.markers.size()) return null;
		return this.markers.get(index);
	}
	
	
	/**
	 * 获取所有覆盖物
	 */
	public ArrayList<FMImageMarker> getAll() {
		// Returns the internal list itself, so edits made through it change this layer's contents
		// without reaching the native layer.
		return this.markers;
	}
	
	/**
	 * 图形层中覆盖物数目
	 */
	public int getCount() {
		return this.markers.size();
	}
	
	/**
	 * 判断指定覆盖物是否存在
	 */
	public boolean contains(FMImageMarker marker) {
		return this.markers.contains(marker);
	}
	
	/**
	 * 判断是否等于指定图层
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof FMImageLayer) {
			FMImageLayer l = (FMImageLayer) o;
			// Layers are equal when their native handles match, so two image layers whose handles
			// are both still 0 compare equal.
			return this.handle == l.getLayerHandle();
		}
		return false;
	}

	@Override
	public boolean onGesture(FMGesture gestureType, Object obj, MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY, float distanceX, float distanceY) {
		if(listener == null) return false;
		// obj is cast to FMImageMarker and matched by native handle, so the listener receives the
		// instance held in markers, or null when none matches.
		FMImageMarker marker = findMarkerByHandle(((FMImageMarker) obj).getHandle());
		// Only single tap and long press are forwarded; every other gesture type returns false.
		if(gestureType == FMGesture.SINGLETAP) {
			return listener.onClick(marker);
		}else if(gestureType == FMGesture.LONGPRESS) {
			return listener.onLongPress(marker);
		}
		return false;
	}
	
	private FMImageMarker findMarkerByHandle(long handle) {
		for(FMImageMarker marker : markers) {
			if(marker.getHandle() == handle) {
				return marker;
			}
		}
		return null;
	}

}
