/*
 * Holds PM2.5, temperature and humidity readings as strings, which the constructor takes in that
 * order.
 */
package cn.aldevia.park.common.eventbus;

public class IndoorEnvironmentEvent {
    public String pm25;
    public String temperature;
    public String humidity;

    public IndoorEnvironmentEvent(String pm25, String temperature, String humidity) {
        this.pm25 = pm25;
        this.temperature = temperature;
        this.humidity = humidity;
    }

    /**
     * Prints temperature first and PM2.5 last, unlike the constructor order; a null field prints
     * as "null".
     */
    @Override
    public String toString() {
        return "temperature = " +temperature + ", humidity = " + humidity + ", pm25 = " + pm25;
    }
}
