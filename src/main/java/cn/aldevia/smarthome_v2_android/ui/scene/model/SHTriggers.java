/*
 * Holds what can start a scene: time schedules, device triggers and weather triggers, each in a
 * list that starts empty. It has the same shape as SHConditions but uses SHDeviceTrigger for
 * devices. The setters store the list reference they are given, so a null can replace an empty
 * default.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SHTriggers implements Serializable {
    private List<SHSceneTime> sceneTimes = new ArrayList<>();
    private List<SHDeviceTrigger> deviceTrigger = new ArrayList<>();
    private List<SHWeather> weatherTriggers = new ArrayList<>();

    public List<SHSceneTime> getSceneTimes() {
        return sceneTimes;
    }

    public void setSceneTimes(List<SHSceneTime> sceneTimes) {
        this.sceneTimes = sceneTimes;
    }

    public List<SHDeviceTrigger> getDeviceTrigger() {
        return deviceTrigger;
    }

    public void setDeviceTrigger(List<SHDeviceTrigger> deviceTrigger) {
        this.deviceTrigger = deviceTrigger;
    }

    public List<SHWeather> getWeatherTriggers() {
        return weatherTriggers;
    }

    public void setWeatherTriggers(List<SHWeather> weatherTriggers) {
        this.weatherTriggers = weatherTriggers;
    }
}
