/*
 * Three public strings for temperature, humidity and PM2.5, all null until assigned.
 */
package cn.aldevia.smarthome_v2_android.event;

public class SendAirDataEvent {
    public String temperature;
    public String humidity;
    public String pm25;
}
