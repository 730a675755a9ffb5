package com.norbetor.android.map;

import java.util.ArrayList;

@SuppressWarnings("all") // disable all warnings
class JniScene {
	
	public static native FMMapStatus getFMMapStatues(long mSceneIns);
	
	public static native FMMapInfo getFMMapInfo(long mSceneIns);
	
	public static native void alpha(long mSceneIns, float alpha);
	
	public static native void groupTranslate(long mSceneIns,float totalX, float totalY, float totalSecond);
	
	/**
	 * The caller passes in the array that receives the range; the result comes back as a float
	 * array.
	 */
	public static native float[] getSceneScaleRange(long mSceneIns, float[] range);
	
	public static native void setSceneScaleRange(long mSceneIns, float min, float max);
	
	public static native ArrayList<FMGroupStatus> getStatuesForGroups(long mSceneIns,int[] groupIndexs,float startFloor, int endFloor);
	
	public static native int getMapDataVersion(long sceneInstance, String type);
	
	public static native void setMarkerAvoidancePriority(long sceneInstance, int priority);
	
}
