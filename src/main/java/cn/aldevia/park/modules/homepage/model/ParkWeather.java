/*
 * Immutable weather snapshot: the constructor takes the three values as strings in the order
 * temperature, humidity, weather text, and each getter returns its value unchanged.
 */
package cn.aldevia.park.modules.homepage.model;

/**
 * Outdoor weather as shown on the home page: temperature, humidity and the weather text.
 */
public class ParkWeather {
    private final String temperature;
    private final String humidity;
    private final String weatherState;

    /**
     * All three are plain strings, so any units or formatting must already be in what the caller
     * passes.
     */
    public ParkWeather(String temperature, String humidity, String weatherState) {
        this.temperature = temperature;
        this.humidity = humidity;
        this.weatherState = weatherState;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getWeatherState() {
        return weatherState;
    }
}
