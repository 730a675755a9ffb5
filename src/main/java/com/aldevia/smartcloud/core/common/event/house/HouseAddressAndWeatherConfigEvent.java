/*
 * Event delivering a house's default address and weather configuration as one
 * HouseAddressAndWeather object.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeather;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 房屋默认地址和天气事件配置
 */
public class HouseAddressAndWeatherConfigEvent extends BaseEvent {

    /**
     * Stays null until setConfig is called; the getter returns the stored reference.
     */
    private HouseAddressAndWeather config;

    public HouseAddressAndWeather getConfig() {
        return config;
    }

    public void setConfig(HouseAddressAndWeather config) {
        this.config = config;
    }
}
