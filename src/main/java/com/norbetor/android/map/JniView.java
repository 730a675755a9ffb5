package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.geometry.FMScreenCoord;

import java.util.ArrayList;

@SuppressWarnings("all") // disable all warnings
class JniView {
	public static native long createView(int displayMode);
	
	/**
	 * 设置多层偏移间隙
	 * */
	public static native void setMultiDisplayWithSpace(long viewInstance, int[] groupIndexs, float space, int selectedGroupId);
	
	/**
	 * 设置多层透明度
	 * */
	public static native void setMultiDisplayWithAlpha(long viewInstance, int[] groupIndexs, float[] alphas, int selectedGroupId);
	
	/**
	 * 设置多层透明渐变
	 * */
	public static native void setMultiDisplayWithAlphaWithSpace(long viewInstance, int[] groupIndexs, float alpha, float[] alphas, int selectedGroupId);
	
	/**
	 * 设置单层全透明
	 */
	public static native void setMultiDisplay(long viewInstance, int[] groupIndexs, int selectedGroupId);
	
	
	/**
	 * 地图边界
	 * */
	public static native FMMapExtent getMapExtent(long viewInstance);
	
	/**
	 * 获取某一层的z值
	 * */
	public static native double getZValue(int groupIndex);
	
	/**
	 * Links the view, GL view and scene handles and loads the named map. The returned handles
	 * belong to the caller, who must pass them back to the matching native calls.
	 */
	public static native long[] initView(long viewInstance,long glview,long sceneInstance,
			String mapName,String picpath,String path, int animates);
	
	
	/**
	 * 设置倾角范围
	 */
	public static native void setTiltRange(long viewInstance, float low,float high);

	/**
	 * 地图中心点
	 * */
	public static native FMMapCoord getMapCenter(long viewInstance);

	public static native void setVisible(long viewInstance,int gone);

	public static native void addBackgroundImage(long viewInstance, Object bitmap);
	public static native void removeBackgroundImage(long viewInstance);
	
	public static native void setBackgroundColor(long viewInstance, int color);
	
	public static native boolean render(long viewInstance);
	
	public static native float getTiltAngle(long viewInstance);
	public static native float getRotateAngle(long viewInstance);
	
	
	public static native float getRulerRatio(long viewInstance);
	
	public static native float[] getRulerRatioRange(long viewInstance,float[] range);
	
	public static native void setRulerRatio(long viewInstance,float ratio);
	
	public static native void setRulerRatioRange(long viewInstance,float min,float max);
	
	public static native void setDPI(long viewInstance,float dpi);
	
	public static native void setScalePointPixel(long viewInstance,float pointPixel);
	
	public static native void zoom(long viewInstance,float value);
	public static native void incline(long viewInstance,float value);
	
	
	/**
	 * Takes the compass or marker handle, not the view handle.
	 */
	public static native void setWaterMartPosition(long mCompassIns, float x,float y);
	/**
	 * Like the watermark call, this takes the compass handle rather than the view handle.
	 */
	public static native void setCompassPosition(long mCompassIns, float x,float y);

    public static native void fullScreen(long viewInstance);
	
	public static native void rotate(long viewInstance,float value);
	
	public static native float[] setAdaptiveView(long viewInstance,ArrayList<FMMapCoord> paras);
	
	
	public static native double[] setFitView(long viewInstance,ArrayList<FMGeoCoord> paras, double z, float padding, int mode);
	
	
	public static native void setInclineAngle(long viewInstance,float angle);

	public static native void setRotateAngle(long viewInstance,float angle);

	public static native FMPickMapCoordResult pickMapCoor(long viewInstance, float x,float y);
	
	


	public static native void setThemeDirectory(long viewInstance, String themeDirPath);
	

	
	public static native boolean addWaterMarker(long viewInstance,String markerName);
	
	public static native boolean loadTheme(long viewInstance,long sceneInstance, String styleName);


	public static native void updateCameraInfo(long viewInstance);
	
	/***gl视角变换动画*/
	public static native void translateTo(long viewInstance, FMMapCoord dst);

	
	/**
	 * Frees the view and scene together, so neither handle may be used after this call.
	 */
	public static native void release(long viewInstance, long sceneInstance);

	/**
	 * Returns a native compass handle, which the position and size calls below take.
	 */
	public static native long createCompass(long viewInstance, String iconPath,String ttfPath);
	
	public static native Object pick(long instance, long scene,float x, float y);

	public static native void translate(long viewInstance, FMScreenCoord src, FMScreenCoord dst);
	
	public static native FMMapCoord toFMMapCoord(long viewInstance,int mode,FMScreenCoord coord);
	
	/**
	 * scaleFactor and type pick how map coordinates are projected. The ZValue variant instead
	 * projects onto an explicit layer height.
	 */
	public static native FMScreenCoord toFMScreenCoord(long viewInstance,int scaleFactor,int type,FMMapCoord coord);
	
	public static native FMScreenCoord toFMScreenCoordByZValue(long viewInstance,int scaleFactor,double zValue,FMMapCoord coord);

	public static native void translateWithChangedMapCoord(long viewInstance, FMMapCoord coord);

	
	public static native void clearMap(long viewInstance);
	
	
	public static native void setViewPort(long viewInstance, float x, float y,float width, float height);
	/**
	 * Takes a marker handle. The result holds the width and height in pixels.
	 */
	public static native int[] getWaterMartSize(long markerInstance);

	public static native int[] getCompassSize(long viewInstance, long markerInstance);
	public static native void setProjection(long viewInstance,int baseScale,float viewScale);

	public static native float getZoomLevel(long viewInstance);

	public static native void setZoomLevel(long viewInstance, float level);

	/**
	 * The caller passes in the array that receives the range, as with getRulerRatioRange.
	 */
	public static native float[] getZoomLevelRange(long viewInstance, float[] range);

	public static native void setZoomLevelRange(long viewInstance, float min, float max);
	
	/**设置渲染模式*/
    public static native void setRenderMode(long mSceneIns, int renderMode);
    
    public static native int getFocusGroupID(long mSceneIns);
    
    public static native void enabledFrustumCull(long mSceneIns,boolean enabled);
    
    public static native void setAllLoadFuc();
    

    /**
     * Hands the FMMap to native code, so camera changes can call back into Java. The map object
     * has to outlive the view handle.
     */
    public static native void registerCameraChangedCallback(long mSceneIns, FMMap fmMap);
}
