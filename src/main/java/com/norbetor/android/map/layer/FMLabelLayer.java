/*
 * Wraps a native label layer that already exists for a floor group, exposing its labels as Java
 * objects and passing a label-field mode down; it is looked up rather than created, and it ignores
 * gestures.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMLableField;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMLabel;

import java.util.ArrayList;

/**
 * 标注图层，显示文本信息
 *
 */
public final class FMLabelLayer extends FMLayer {
    private ArrayList<FMLabel> labels = new ArrayList<FMLabel>();
	protected FMLabelLayer(long layerHandle) {
		super(null, layerHandle);
	}

	protected FMLabelLayer(long layerHandle, FMMap fmMap, int groupId) {
		super(fmMap, layerHandle);
		this.groupId = groupId;
	}
	
	protected static FMLabelLayer getFMLabelLayer(FMMap map, int groupId) {
		// A handle of 0 means native code has no label layer for this group, so null is returned
		// and no wrapper is built.
		long layerHandle = JniTextLayer.getLabelLayer(map.getViewHandle(), groupId);
		if(layerHandle == 0) {
			return null;
		}
		return new FMLabelLayer(layerHandle, map, groupId);
	}
	/**
	 * 获取楼层内全部标注
	 */
    public ArrayList<FMLabel> getAll() {
    	// Labels are fetched from native code only while the cache is empty; after a non-empty
    	// fetch the same cached list is returned on every call.
    	if(labels.isEmpty()) {
    		ArrayList<FMLabel> list = JniTextLayer.getAllLabel(handle);
    		for(FMLabel l : list) {
    			l.setFMMap(map);
    			labels.add(l);
    		}
    		list.clear();
    	}
        return labels;
    }
    
    /**
	 * 判断是否等于指定图层
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof FMLabelLayer) {
			FMLabelLayer l = (FMLabelLayer) o;
			return this.handle == l.getLayerHandle();
		}
		return false;
	}
	
	/**
	 * Only the field's mode value is sent to the native label layer.
	 */
	protected void setLableFiled(FMLableField lf) {
		JniLabelLayer.setLabelFiled(this.handle, lf.getMode());
	}

	@Override
	public boolean onGesture(FMGesture gestureType, Object obj, MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY, float distanceX, float distanceY) {
		return false;
	}
}
