/*
 * Keeps the power switch and wind speed of an environment-monitor controller in step with its
 * attributes. initPropertyState fills a field from one incoming attribute,
 * setDevicePropertiesWithValue copies fields into an outgoing map, and
 * resetPropertiesAfterEndTransaction writes map values back. The same two name constants key all
 * three paths.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import java.util.Map;

public class AliEnvironmentMonitorController extends AbsParticularDeviceModel {

    public static final String PROPERTY_POWER_SWITCH = "PowerSwitch";
    public static final String PROPERTY_WIND_SPEED = "WindSpeed";

    /**
     * Named speed levels start at 2, but the class stores whatever integer arrives without
     * checking it against these constants.
     */
    public static final int WIND_SPEED_LOW = 2;
    public static final int WIND_SPEED_MID = 3;
    public static final int WIND_SPEED_HIGH = 4;

    private final String[] ALL_PROPERTIES = new String[]{PROPERTY_POWER_SWITCH, PROPERTY_WIND_SPEED};
    private boolean on;
    private int windSpeed;

    public AliEnvironmentMonitorController(SHBaseDevice device) {
        super(device);
    }

    /**
     * The power value must be a Boolean and the speed an Integer, or the cast throws
     * ClassCastException; other names are ignored.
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
        }
    }

    /**
     * A null array means both names; each name overwrites its entry in propertiesMap.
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
            }
        }
    }

    /**
     * Only values of the exact boxed type are applied; absent keys give null and leave the field
     * unchanged.
     */
    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> resetMap) {
        Object isOn = resetMap.get(PROPERTY_POWER_SWITCH);
        Object windSpeed = resetMap.get(PROPERTY_WIND_SPEED);

        if(isOn instanceof Boolean) {
            setOn((Boolean) isOn);
        }
        if(windSpeed instanceof Integer) {
            setWindSpeed((Integer) windSpeed);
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
}
