/*
 * Wraps an engine model layer for one group and caches its models on the Java side. The model list
 * is filled from the engine the first time it is read empty, and add appends models that are not
 * already cached. Render mode changes are pushed to the engine at once, and taps on models go to
 * the layer's listener.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMRenderMode;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMModel;
import com.norbetor.android.map.marker.FMNode;

import java.util.ArrayList;

/**
 * 地图模型图层
 */
public final class FMModelLayer extends FMLayer {
	/**
	 * Asks the engine for the model layer of the group, and returns null when the engine returns
	 * handle 0.
	 */
	protected static FMModelLayer getFMModelLayer(FMMap map, int groupId) {
		long l = JniModelLayer.getFMModelLayer(map.getViewHandle(), groupId);
		if (l == 0L) {
			return null;
		}
		return new FMModelLayer(map, l, groupId);
	}

	protected FMModelLayer(long handle) {
		super(null, handle);
	}

	private ArrayList<FMModel> models = new ArrayList<FMModel>();
	private FMRenderMode renderMode = FMRenderMode.RENDER_MODE_NORMAL;

	protected FMModelLayer(FMMap map, long handle, int groupId) {
		super(map, handle);
		this.groupId = groupId;
	}


	/**
	 * 获取改图层下的所有模型
	 */
	public ArrayList<FMModel> getAll() {
		// The cache is filled from the engine only while it is empty. If the engine has no models,
		// it is queried again on every call.
		if (models.isEmpty()) {
			FMModel[] modelArray = JniModelLayer.getFMModels(handle,map.getDBHandle());
			for (int index = 0; index < modelArray.length; index++) {
				modelArray[index].setFMMap(map);
				models.add(modelArray[index]);
			}
		}
		return models;
	}

	/**
	 * 模型个数
	 */
	public int getCount() {
		if (handle == 0l)
			return 0;
		// A filled cache returns its size; otherwise the engine count is used.
		if (!models.isEmpty()) { // 从对象层获取模型个数
			return models.size();
		}

		// 从引擎中获取模型个数
		return JniModelLayer.getCount(handle);
	}

	/**
	 * 设置渲染模式
	 * 
	 * @param mode
	 *            渲染模式:RENDER_MODE_NORMAL 普通模式 、RENDER_MODE_OUTLINE轮廓模式
	 */
	public void setRenderMode(FMRenderMode mode) {
		// The stored field is what getRenderMode returns; the mode is not read back from the
		// engine.
		renderMode = mode;
		JniModelLayer.setRenderMode(handle, mode.getMode());
		// 更新地图
		map.updateMap();
	}

	/**
	 * 获取渲染模式
	 * 
	 * @return RENDER_MODE_NORMAL 普通模式 、RENDER_MODE_OUTLINE轮廓模式
	 */
	public FMRenderMode getRenderMode() {
		return renderMode;
	}

	protected void add(FMModel fmModel) {
		// Duplicates are skipped according to FMModel equality, and only newly added models get
		// the map attached.
		if (!models.contains(fmModel)) {
			fmModel.setFMMap(map);
			models.add(fmModel);
		}
	}

	@Override
	public boolean onGesture(FMGesture gesture, Object target, MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY, float distanceX, float distanceY) {
		if (this.listener == null) {
			return false;
		}
		// The target is treated as an FMNode and gets the map attached before it reaches the
		// listener. Other gestures return false.
		FMNode model = (FMNode) target;
		model.setFMMap(map);
		boolean flag = false;
		if (gesture == FMGesture.SINGLETAP) {
			flag = listener.onClick(model);
		} else if (gesture == FMGesture.LONGPRESS) {
			flag = listener.onLongPress(model);
		}
		return flag;
	}

	/**
	 * Models have nothing to remove at this level, so this does nothing.
	 */
	@Override
	public void removeAll() {
	}

}
