/*
 * Pairs a list of scene summaries with the HouseDevicePoint list read from device_points.
 */
package cn.aldevia.estate.api.models.sceneapi;

import cn.aldevia.estate.api.models.houseapi.HouseDevicePoint;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneIncompleteHolder {
    public List<SceneIncomplete> scenes;
    @SerializedName("device_points")
    public List<HouseDevicePoint> devicePoints;
}
