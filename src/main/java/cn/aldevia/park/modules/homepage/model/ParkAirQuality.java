/*
 * Immutable holder for the pm25 value as a string, set once by the constructor and never changed.
 */
package cn.aldevia.park.modules.homepage.model;

/**
 * Outdoor air quality as shown on the home page.
 */
public class ParkAirQuality {
    private final String pm25;

    public ParkAirQuality(String pm25) {
        this.pm25 = pm25;
    }

    public String getPm25() {
        return pm25;
    }
}
