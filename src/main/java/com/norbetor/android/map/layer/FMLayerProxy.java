/*
 * Caches one layer of each kind per floor group for a map and also indexes every cached layer by
 * group in layersByGroup. Layers come from two paths: facility, model, external-model, extent,
 * ground and label layers are looked up through their own static factories, while image, text,
 * polygon, line and location layers are built in Java with handle 0 and get a native layer through
 * createLayerHandle, which queues the creation on the map's GL batch. Most per-group getters first
 * check the id with isGroupIdInMap and throw UnsupportedOperationException when it falls outside.
 * Model queries are forwarded to native code, with the map attached to returned models.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.marker.FMExternalModel;
import com.norbetor.android.map.marker.FMModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图层代理类，通过代理类集中管理地图图层
 */
public final class FMLayerProxy {
    /**
     * Per-type caches keyed by floor group id; a getter fills an entry on the first request and
     * returns the cached layer afterwards.
     */
    private HashMap<Integer, FMImageLayer> imageLayers = new HashMap<Integer, FMImageLayer>();
    private HashMap<Integer, FMTextLayer> textLayers = new HashMap<Integer, FMTextLayer>();
    private HashMap<Integer, FMPolygonLayer> polygonLayers = new HashMap<Integer, FMPolygonLayer>();
    private HashMap<Integer, FMModelLayer> modelLayers = new HashMap<Integer, FMModelLayer>();
    private HashMap<Integer, FMFacilityLayer> facilityLayers = new HashMap<Integer, FMFacilityLayer>();
    private HashMap<Integer, FMExternalModelLayer> externalModelLayers = new HashMap<Integer, FMExternalModelLayer>();
    private HashMap<Integer, FMExtentLayer> extentLayers = new HashMap<Integer, FMExtentLayer>();
    private HashMap<Integer, FMGroundLayer> groundLayers = new HashMap<Integer, FMGroundLayer>();
    private HashMap<Integer, FMLabelLayer> labelLayers = new HashMap<Integer, FMLabelLayer>();
    /**
     * Index of each group's cached layers across all types; getLayers returns these lists.
     */
    private HashMap<Integer, ArrayList<FMLayer>> layersByGroup = new HashMap<Integer, ArrayList<FMLayer>>();
    /**
     * Line and location layers exist once for the whole map rather than per group.
     */
    private FMLineLayer lineLayer;
    private FMLocationLayer locationLayer;

    private final FMMap map;

    protected FMLayerProxy(FMMap map) {
        this.map = map;
    }

    /**
     * 获得设备图层
     */
    public FMFacilityLayer getFMFacilityLayer(int groupId) {
        // No group range check is made here, unlike most other per-group getters.
        if (facilityLayers.get(groupId) == null) {
        	FMFacilityLayer layer = FMFacilityLayer.getFMFacilityLayer(map, groupId);
            facilityLayers.put(groupId, layer);
            addLayerToGroup(groupId, layer);
        }

        return facilityLayers.get(groupId);
    }

    /**
     * 获得线图层
     */
    public FMLineLayer getFMLineLayer() {
        if (lineLayer == null) {
            lineLayer = new FMLineLayer(0, map);
            // The line layer is returned before its native handle is set; the handle arrives only
            // when the queued task in createLayerHandle runs.
            createLayerHandle(lineLayer);
        }
        return lineLayer;
    }

    /**
     * 获得定位图层
     */
    public FMLocationLayer getFMLocationLayer() {
        if (locationLayer == null) {
            locationLayer = new FMLocationLayer(0, map, 1);
            createLayerHandle(locationLayer);
        }
        return locationLayer;
    }

    /**
     * 获得模型图层
     */
    public FMModelLayer getFMModelLayer(int groupId) {
    	// An out-of-range id throws before any cache lookup, so nothing is created or cached for
    	// it.
    	if(!isGroupIdInMap(groupId)) {
    		throw new UnsupportedOperationException("FMModelLayer getFMModelLayer wrong, map is not contains this groupId");
    	}
        if (modelLayers.get(groupId) == null) {
        	FMModelLayer layer = FMModelLayer.getFMModelLayer(map, groupId);
            modelLayers.put(groupId, layer);
            addLayerToGroup(groupId,layer);
        }
        return modelLayers.get(groupId);
    }
    
    
    /**
     * 获得指定的外部模型图层
     */
    public FMExternalModelLayer getFMExternalModelLayer(int groupId) {
    	if(!isGroupIdInMap(groupId)) {
    		throw new UnsupportedOperationException("FMExternalModelLayer getFMExternalModelLayer wrong, map is not contains this groupId");
    	}
        if (externalModelLayers.get(groupId) == null) {
        	FMExternalModelLayer layer = FMExternalModelLayer.getFMExternalModelLayer(map, groupId);
            externalModelLayers.put(groupId, layer);
            addLayerToGroup(groupId, layer);
        }
        return externalModelLayers.get(groupId);
    }

    /**
     * 获得指定楼层的地图边框图层
     */
    public FMExtentLayer getFMExtentLayer(int groupId) {
    	if(!isGroupIdInMap(groupId)) {
    		throw new UnsupportedOperationException("FMExtentLayer getFMExtentLayer wrong, map is not contains this groupId");
    	}
        if (extentLayers.get(groupId) == null) {
        	FMExtentLayer layer = FMExtentLayer.getFMExtentLayer(map, groupId);
            extentLayers.put(groupId, layer);
            addLayerToGroup(groupId, layer);
        }
        return extentLayers.get(groupId);
    }
    
    /**
     * 获得指定楼层的底图
     */
    public FMGroundLayer getFMGroundLayer(int groupId) {
    	if(!isGroupIdInMap(groupId)) {
    		throw new UnsupportedOperationException("FMExtentLayer getFMExtentLayer wrong, map is not contains this groupId");
    	}
        if (groundLayers.get(groupId) == null) {
        	FMGroundLayer layer = FMGroundLayer.getFMGroundLayer(map, groupId);
            groundLayers.put(groupId, layer);
            addLayerToGroup(groupId, layer);
        }
        return groundLayers.get(groupId);
    }
    
    /**
     * 获得指定的标注图层
     */
    public FMLabelLayer getFMLabelLayer(int groupId) {
        if (labelLayers.get(groupId) == null) {
        	FMLabelLayer layer = FMLabelLayer.getFMLabelLayer(map, groupId);
        	// A null layer is still stored, but get returns null for it, so the next call asks
        	// native code again; only non-null layers join layersByGroup.
        	labelLayers.put(groupId, layer);
            if (layer != null) {
                addLayerToGroup(groupId, layer);
            }
        }
        return labelLayers.get(groupId);
    }

    /**
     * 获得自定义图片图层
     */
    public FMImageLayer getFMImageLayer(int groupId) {
    	if(!isGroupIdInMap(groupId)) {
    		throw new UnsupportedOperationException("FMImageLayer creat wrong, map is not contains this groupId");
    	}
        if (imageLayers.get(groupId) == null) {
        	// Built with handle 0 and cached right away, so a second call before the queued
        	// creation task runs gets the same object.
        	FMImageLayer layer = new FMImageLayer(map, groupId);
        	createLayerHandle(layer);
        	imageLayers.put(groupId, layer);
        	addLayerToGroup(groupId, layer);
        }
        return imageLayers.get(groupId);
    }

    /**
     * 获取文本标注图层
     */
    public FMTextLayer getFMTextLayer(int groupId) {
    	if(!isGroupIdInMap(groupId)) {
    		throw new UnsupportedOperationException("FMTextLayer creat wrong, map is not contains this groupId");
    	}
        if (textLayers.get(groupId) == null) {
        	FMTextLayer layer = new FMTextLayer(map, groupId);
        	createLayerHandle(layer);
        	textLayers.put(groupId, layer);
        	addLayerToGroup(groupId, layer);
        }
        return textLayers.get(groupId);
    }

    /**
     * 获取自定义面图层
     */
    public FMPolygonLayer getFMPolygonLayer(int groupId) {
    	if(!isGroupIdInMap(groupId)) {
    		throw new UnsupportedOperationException("FMPolygonLayer creat wrong, map is not contains this groupId");
    	}
        if (polygonLayers.get(groupId) == null) {
        	FMPolygonLayer layer = new FMPolygonLayer(map, groupId);
        	createLayerHandle(layer);
        	polygonLayers.put(groupId, layer);
        	addLayerToGroup(groupId, layer);
        }
        return polygonLayers.get(groupId);
    }

    /**
     * 清除所有图层
     */
    public void clearAll() {
        // Every cached layer is dropped, label layers included, so getters fetch them again.
        labelLayers.clear();
        imageLayers.clear();
        textLayers.clear();
        polygonLayers.clear();
        modelLayers.clear();
        facilityLayers.clear();
        extentLayers.clear();
        externalModelLayers.clear();
        groundLayers.clear();
        // The group index is cleared with the caches, so getLayers returns null until layers are
        // requested again; no native layer is removed by this method.
        layersByGroup.clear();
        lineLayer = null;
        locationLayer = null;
    }

    /**
     * 根据楼层分组查询分组下的所有覆盖物图层
     *
     * @param groupId 分组id
     */
    public ArrayList<FMLayer> getLayers(int groupId) {
        // Returns null for any group with no layer requested since construction or the last
        // clearAll.
        return layersByGroup.get(groupId);
    }

    /**
     * 查询某层所以模型
     *
     * @param groupId 图层分组
     * @return 覆盖物点集合
     */
    public ArrayList<FMModel> queryFMModels(int groupId) {
        // Each returned model gets the map attached before the list is handed back.
        ArrayList<FMModel> modelMarkers = JniLayer.getModels(map.getViewHandle(), map.getDBHandle(), groupId);
        for (int i = 0; i < modelMarkers.size(); i++) {
        	modelMarkers.get(i).setFMMap(map);
        }
        return modelMarkers;
    }
    
    /**
     * 根据fid查询模型
     * @param fid 模型FID
     * @return 返回模型
     */
    public FMModel queryFMModelByFid(String fid) {
    	FMModel m = JniLayer.getModelWithFid(map.getViewHandle(), map.getDBHandle(), fid);
    	if(m == null) {
    		return null;
    	}
    	m.setFMMap(map);
    	return m;
    }


    /**
     * 根据fid查询外部模型
     * @param fid 外部模型FID
     * @return 返回外部模型
     */
    public FMExternalModel queryFMExternalModelByFid(String fid) {
    	// Unlike queryFMModelByFid, the external model is returned without setFMMap being called
    	// on it.
    	return JniLayer.getExternalModelWithFid(map.getViewHandle(), map.getDBHandle(), fid);
    }
    
    /**
     * 根据区域查询外部模型
     * @param groupId 图层分组
     * @param coords 多边形区域
     * @return 返回外部模型
     */
    public ArrayList<String> queryFMExternalModelByZone(int groupId, ArrayList<FMMapCoord> coords) {
    	// Returns model ids only, read through the database handle without the view handle.
    	return JniLayer.getExternalModelIdsByZone(map.getDBHandle(), groupId, coords);
    }
    
    private boolean isGroupIdInMap(int groupId) {
    	// Treats the map's group ids as a range bounded by the first and last entries: with ids 1,
    	// 2 and 5, groupId 3 passes and 6 fails.
    	int[] ids = this.map.getMapGroupIds();
    	if(groupId < ids[0] || groupId > ids[ids.length - 1] ) {
    		return false;
    	}
    	return true;
    }
    
    private void createLayerHandle(final FMLayer target) {
    	map.batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				// Dispatches on the runtime type; a layer of any other type is left with handle 0.
				if(target instanceof FMLineLayer) {
					FMLineLayer layer = (FMLineLayer) target;
					// The Java flag is read before the handle is set because setVisible skips the
					// native call while the handle is 0; after setLayerHandle the same flag is
					// pushed to the new native layer.
					boolean isVisible = layer.isVisible;
					long layerHandle = JniLineLayer.getOrCreateLineLayer(map.getViewHandle());
					// If native creation returns 0 the layer keeps handle 0, so its later queued
					// tasks skip their native calls.
					if(layerHandle == 0) return;
					layer.setLayerHandle(layerHandle);
					layer.setVisible(isVisible);
				}else if(target instanceof FMImageLayer) {
					FMImageLayer layer = (FMImageLayer) target;
					boolean isVisible = layer.isVisible;
					long layerHandle = JniImageMarkerLayer.createImageMarkerLayer(map.getViewHandle(), layer.getLayerGroupId());
					if(layerHandle == 0) return;
					layer.setLayerHandle(layerHandle);
					layer.setVisible(isVisible);
				}else if(target instanceof FMLocationLayer) {
					FMLocationLayer layer = (FMLocationLayer) target;
					boolean isVisible = layer.isVisible;
					long layerHandle = JniLocationLayer.createLoactionLayer(map.getViewHandle());
					if(layerHandle == 0) return;
					layer.setLayerHandle(layerHandle);
					layer.setVisible(isVisible);
				}else if(target instanceof FMTextLayer) {
					FMTextLayer layer = (FMTextLayer) target;
					boolean isVisible = layer.isVisible;
					long layerHandle = JniTextLayer.createTextLayer(map.getViewHandle(), layer.getLayerGroupId());
					if(layerHandle == 0) return;
					layer.setLayerHandle(layerHandle);
					layer.setVisible(isVisible);
				}else if(target instanceof FMPolygonLayer) {
					FMPolygonLayer layer = (FMPolygonLayer) target;
					boolean isVisible = layer.isVisible;
					long layerHandle = JniSurfaceLayer.createLayer(map.getViewHandle(), layer.getLayerGroupId());
					if(layerHandle == 0) return;
					layer.setLayerHandle(layerHandle);
					layer.setVisible(isVisible);
				}
			}
		});
    	map.updateMap();
    }

    private void addLayerToGroup(int groupId, FMLayer layer) {
        ArrayList<FMLayer> arrayIds = layersByGroup.get(groupId);
        if (arrayIds == null) {
            arrayIds = new ArrayList<FMLayer>();
            arrayIds.add(layer);
            layersByGroup.put(groupId, arrayIds);
        }
        else {
        	// contains relies on each layer's equals; image and label layers compare native
        	// handles, so duplicates are judged by handle rather than by object identity.
        	if(arrayIds.contains(layer) == false) 
        		arrayIds.add(layer);
        }
    }
}
