/*
 * Anchors the info window to a map node instead of a fixed coordinate. setTarget stores the node
 * and rejects line markers. open reads the target's group, position and Z according to its
 * concrete type, places the window through update, and then shows it. The no-argument open
 * requires a target and always follows map updates.
 */
package com.norbetor.android.widget;

import android.view.View;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapCoordZType;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMTextureView;
import com.norbetor.android.map.marker.FMFacility;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMLineMarker;
import com.norbetor.android.map.marker.FMLocationMarker;
import com.norbetor.android.map.marker.FMModel;
import com.norbetor.android.map.marker.FMNode;
import com.norbetor.android.map.marker.FMTextMarker;

/**
 * 节点的信息Window窗口
 */
public class FMNodeInfoWindow extends FMInfoWindow {
    /**
     * 绑定的目标节点
     */
    protected FMNode mTarget;

    public FMNodeInfoWindow(FMMapView mapView) {
        super(mapView);
    }

    public FMNodeInfoWindow(FMTextureView mapView) {
        super(mapView);
    }

    public FMNodeInfoWindow(FMMapView mapView, int layoutId) {
        super(mapView, layoutId);
    }

    public FMNodeInfoWindow(FMTextureView mapView, int layoutId) {
        super(mapView, layoutId);
    }

    public FMNodeInfoWindow(FMMapView mapView, View view) {
        super(mapView, view);
    }

    public FMNodeInfoWindow(FMTextureView mapView, View view) {
        super(mapView, view);
    }

    public FMNode getTarget() {
        return mTarget;
    }

    /**
     * 设置气泡的目标node，不支持线标注
     */
    public void setTarget(FMNode node) {
        // Line markers are rejected with IllegalArgumentException; null is accepted here, but
        // open() later throws for it.
        if (node instanceof FMLineMarker) {
            throw new IllegalArgumentException("the target can't be this type");
        }
        mTarget = node;
    }

    /**
     * 打开气泡到节点上
     */
    public void openOnTarget(FMNode node) {
        setTarget(node);
        this.open();
    }

    /**
     * 添加infoWindow到地图.
     */
    @Override
    public void open() {
        if (mTarget == null) {
            throw new RuntimeException("node is null...");
        }
        // Always follows, ignoring the follow value kept by the base class.
        open(true);
    }

    /**
     * 添加infoWindow到地图.
     *
     * @param mapSurfaceViewFollow 设置infoWindow是否跟随地图, true 跟随， false 不跟随.
     */
    @Override
    public void open(boolean mapSurfaceViewFollow) {
        // The position is re-read from the target on every open, so a node moved since setTarget
        // is shown at its current place; only open() checks for a null target.
        setPosition();
        super.open(mapSurfaceViewFollow);
    }

    /**
     * 获取节点的最新的位置信息
     */
    private void setPosition() {
        // Fields are written directly instead of through the base setPosition, so mZValue is
        // chosen before the single update at the end. A target of any other type leaves the group,
        // position and Z as they were.
        if (mTarget instanceof  FMImageMarker){
            FMImageMarker marker= (FMImageMarker) mTarget;
            mGroupId = marker.getGroupId();
            mPosition = marker.getPosition();
            // Every image marker mode lifts the window by the marker height; the mode only decides
            // the Z. A height of 48 gives an offset of (0, -48), so the window's bottom sits 48
            // pixels above the anchor.
            if (marker.getFMImageMarkerOffsetMode()== FMImageMarker.FMImageMarkerOffsetMode.FMNODE_MODEL_ABOVE){
                mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MARKER_MODEL);
                setOffset(0, - marker.getMarkerHeight());
            }else if(marker.getFMImageMarkerOffsetMode() == FMImageMarker.FMImageMarkerOffsetMode.FMNODE_EXTENT_ABOVE){
                mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MARKER_EXTENT);
                setOffset(0, - marker.getMarkerHeight());
            }else{
                mZValue = marker.getPosition().z;
                setOffset(0, - marker.getMarkerHeight());
            }
        }else if (mTarget instanceof FMLocationMarker){
            FMLocationMarker marker= (FMLocationMarker) mTarget;
            mGroupId = marker.getGroupId();
            mPosition = marker.getPosition();
            // Location markers, models and facilities use a fixed Z per type and keep whatever
            // offset was set before.
            mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_LOCATION);
        }else if (mTarget instanceof FMModel){
            FMModel model= (FMModel) mTarget;
            mGroupId = model.getGroupId();
            // Models are anchored at their center coordinate.
            mPosition = model.getCenterMapCoord();
            mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MODEL);
        }else if (mTarget instanceof FMTextMarker){
            FMTextMarker marker= (FMTextMarker) mTarget;
            mGroupId = marker.getGroupId();
            mPosition = marker.getPosition();
            // Text markers take their Z from the offset mode, falling back to the position's own
            // z, and get no offset of their own.
            if (marker.getFMTextMarkerOffsetMode() == FMTextMarker.FMTextMarkerOffsetMode.FMNODE_MODEL_ABOVE){
                mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MARKER_MODEL);
            }else if (marker.getFMTextMarkerOffsetMode() == FMTextMarker.FMTextMarkerOffsetMode.FMNODE_EXTENT_ABOVE){
                mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MARKER_EXTENT);
            }else{
                mZValue = marker.getPosition().z;
            }
        }else if (mTarget instanceof FMFacility){
            FMFacility facility= (FMFacility) mTarget;
            mGroupId = facility.getGroupId();
            mPosition = facility.getPosition();
            mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_FACILITY);
        }
        // Projects with the new values even before the window is shown.
        update();
    }
}
