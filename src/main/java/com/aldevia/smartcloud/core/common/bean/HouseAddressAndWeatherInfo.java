/*
 * Adds nothing to HouseAddressAndWeather; only its public no-argument constructor makes it a
 * distinct type.
 */
package com.aldevia.smartcloud.core.common.bean;

/**
 * The address and weather settings of a house as the cloud returns them.
 */
public class HouseAddressAndWeatherInfo extends HouseAddressAndWeather {


    public HouseAddressAndWeatherInfo() {
    }
}
