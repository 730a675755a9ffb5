/*
 * Keeps the power switch, wind speed and current temperature of a fresh-air controller in step
 * with its attributes. initPropertyState fills a field from one incoming attribute,
 * setDevicePropertiesWithValue copies fields into an outgoing map, and
 * resetPropertiesAfterEndTransaction writes map values back. The same three name constants key all
 * three paths.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import java.util.Map;

public class AliFreshAirController extends AbsParticularDeviceModel {

    public static final String PROPERTY_POWER_SWITCH = "PowerSwitch";
    public static final String PROPERTY_WIND_SPEED = "WindSpeed";
    public static final String PROPERTY_CURRENT_TEMPERATURE = "CurrentTemperature";

    /**
     * Named speed levels start at 2; the stored speed is never checked against them.
     */
    public static final int WIND_SPEED_LOW = 2;
    public static final int WIND_SPEED_MID = 3;
    public static final int WIND_SPEED_HIGH = 4;

    /**
     * Names written when the caller passes null, covering all three properties handled here.
     */
    private final String[] ALL_PROPERTIES = new String[]{PROPERTY_POWER_SWITCH, PROPERTY_WIND_SPEED, PROPERTY_CURRENT_TEMPERATURE};
    private boolean on;
    private int windSpeed;
    private float currentTemperature;

    public AliFreshAirController(SHBaseDevice device) {
        super(device);
    }

    /**
     * The temperature value must already be a Float, so an Integer or a Double such as 20.0 throws
     * ClassCastException on the cast. Unknown names leave every field unchanged.
     */
    @Override
    public void initPropertyState(String propertyId, SHDeviceAttribute properties) {
        switch (properties.getName()) {
            case PROPERTY_POWER_SWITCH:
                setOn((boolean)properties.getValue());
                break;
            case PROPERTY_WIND_SPEED:
                setWindSpeed((int)properties.getValue());
                break;
            case PROPERTY_CURRENT_TEMPERATURE:
                setCurrentTemperature((float)properties.getValue());
                break;
        }
    }

    /**
     * Writes the current value of each requested name into propertiesMap, replacing any earlier
     * entry; unmatched names are skipped.
     */
    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> propertiesMap, String[] properties) {
        if (properties == null) {
            properties = ALL_PROPERTIES;
        }

        for (String property : properties) {
            switch (property) {
                case PROPERTY_POWER_SWITCH:
                    propertiesMap.put(PROPERTY_POWER_SWITCH, isOn());
                    break;
                case PROPERTY_WIND_SPEED:
                    propertiesMap.put(PROPERTY_WIND_SPEED, getWindSpeed());
                    break;
                case PROPERTY_CURRENT_TEMPERATURE:
                    propertiesMap.put(PROPERTY_CURRENT_TEMPERATURE, getCurrentTemperature());
                    break;
            }
        }
    }

    /**
     * A temperature is restored only from a Float entry; a missing key or a Double leaves the
     * stored reading as it was.
     */
    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> resetMap) {
        Object isOn = resetMap.get(PROPERTY_POWER_SWITCH);
        Object windSpeed = resetMap.get(PROPERTY_WIND_SPEED);
        Object currentTemperature = resetMap.get(PROPERTY_CURRENT_TEMPERATURE);

        if(isOn instanceof Boolean) {
            setOn((Boolean) isOn);
        }
        if(windSpeed instanceof Integer) {
            setWindSpeed((Integer) windSpeed);
        }
        if(currentTemperature instanceof Float) {
            setCurrentTemperature((Float) currentTemperature);
        }
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    public float getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(float currentTemperature) {
        this.currentTemperature = currentTemperature;
    }
}
