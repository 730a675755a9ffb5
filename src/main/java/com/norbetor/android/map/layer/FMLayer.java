/*
 * Holds state shared by every map layer: the native handle, floor group id, a Java visibility
 * flag, a node listener and an optional Bundle, with visibility changes routed to the native layer
 * through the map's GL batch queue.
 */
package com.norbetor.android.map.layer;

import android.os.Bundle;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGestureHandler;
import com.norbetor.android.map.event.OnFMNodeListener;

/**
 * 与地图对象相关的图层的抽象类
 */
public abstract class FMLayer implements FMGestureHandler {
	protected final FMMap map;
	/**
	 * Stays 0 until a native layer exists; it can be written from a task queued on the GL batch,
	 * and volatile makes that write visible to other threads.
	 */
	protected volatile long handle = 0;
	protected int groupId = -1;
	protected boolean isVisible = true;
	protected OnFMNodeListener listener = null;
	protected Bundle mBundle;
	
	protected FMLayer(FMMap map, long layerHandle) {
		this.map = map;
		this.handle = layerHandle;
	}
	
	/**
	 * 获得指定图层的图层句柄
	 */
	public final long getLayerHandle() {
		return handle;
	}
	
	/**
	 * 获得指定图层的分组ID
	 */
	public final int getLayerGroupId() {
		return groupId;
	}

	/**
	 * 设置图层是否可见
	 *
	 * @param visible 是否可视
	 */
	public final void setVisible(final boolean visible) {
		// With no handle yet only the flag is stored; FMLayerProxy.createLayerHandle reapplies it
		// once the handle is set.
		if (handle != 0) {
			map.batchExecuteInGLThread(new Runnable() {
				@Override
				public void run() {
					int show = visible ? 1 : 0;
					JniLayer.setVisible(handle, show);
				}
			});
		}
		this.isVisible = visible;
	}

	/**
	 * 判断图层是否可见
	 */
	public final boolean isVisible() {
		// When a native layer exists, true needs both the native state and the Java flag to be on.
		if (handle != 0) {
			// 获取native层对应的点线面Layer的可见性状态
			return (JniLayer.getVisible(handle) == 1) && isVisible;
		}
		return isVisible;
	}
	
	public final void setOnFMNodeListener(OnFMNodeListener l) {
		this.listener = l;
	}
	
	public final OnFMNodeListener getOnFMNodeListener() {
		return listener;
	}

	public final void setBundle(Bundle b) {
		this.mBundle = b;
	}

	public final Bundle getBundle() {
		return this.mBundle;
	}
	
	/**
	 * 移除图层所有覆盖物
	 */
	public void removeAll() {}
}
