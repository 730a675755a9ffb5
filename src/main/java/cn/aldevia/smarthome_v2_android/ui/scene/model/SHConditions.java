/*
 * Holds the optional conditions of a scene in three lists: time windows, device states and weather
 * checks. Each list starts empty rather than null, so callers can add to it at once. The setters
 * store the list they are given, which can put a null back.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be Serializable because SHScene, which is serializable, holds an instance of it; without
 * that, serializing a scene would fail.
 */
public class SHConditions implements Serializable{
    private List<SHSceneTime> sceneTimes = new ArrayList<>();
    private List<SHDeviceCondition> deviceConditions = new ArrayList<>();
    private List<SHWeather> weatherConditions = new ArrayList<>();


    public List<SHSceneTime> getSceneTimes() {
        return sceneTimes;
    }

    public void setSceneTimes(List<SHSceneTime> sceneTimes) {
        this.sceneTimes = sceneTimes;
    }

    public List<SHDeviceCondition> getDeviceConditions() {
        return deviceConditions;
    }

    public void setDeviceConditions(List<SHDeviceCondition> deviceConditions) {
        this.deviceConditions = deviceConditions;
    }

    public List<SHWeather> getWeatherConditions() {
        return weatherConditions;
    }

    public void setWeatherConditions(List<SHWeather> weatherConditions) {
        this.weatherConditions = weatherConditions;
    }
}
