/*
 * Tracks a fresh air controller's power switch and wind speed and maps them to and from the
 * properties power_switch and wind_speed. initPropertyState reads reported attributes,
 * setDevicePropertiesWithValue writes the requested keys (both when keys is null), and
 * resetPropertiesAfterEndTransaction copies back values of the right boxed type.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import java.util.Map;

public class FreshAirController extends AbsParticularDeviceModel {

    /**
     * Wind speed levels, kept in the byte field windSpeed.
     */
    public static final int WIND_SPEED_LOW = 1;
    public static final int WIND_SPEED_MID = 2;
    public static final int WIND_SPEED_HIGH = 3;

    public static final String PROPERTY_POWER_SWITCH = "power_switch";
    public static final String PROPERTY_WIND_SPEED = "wind_speed";

    private final String[] ALL_PROPERTIES = {PROPERTY_POWER_SWITCH, PROPERTY_WIND_SPEED};

    private boolean on;
    private byte windSpeed;

    public FreshAirController(SHBaseDevice shBaseDevice) {
        super(shBaseDevice);
    }

    @Override
    public void initPropertyState(String id, SHDeviceAttribute attribute) {
        switch (attribute.getName()) {
            case PROPERTY_POWER_SWITCH:
                setOn((boolean) attribute.getValue());
                break;
            case PROPERTY_WIND_SPEED:
                // Unboxing to byte requires a Byte; other numeric boxes throw ClassCastException.
                setWindSpeed((byte) attribute.getValue());
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> props, String[] keys) {
        // Null keys fall back to both properties; unknown keys are skipped.
        if (keys == null) {
            keys = ALL_PROPERTIES;
        }
        for (String key : keys) {
            switch (key) {
                case PROPERTY_POWER_SWITCH:
                    props.put(PROPERTY_POWER_SWITCH, this.isOn());
                    break;
                case PROPERTY_WIND_SPEED:
                    props.put(PROPERTY_WIND_SPEED, this.getWindSpeed());
                    break;
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> props) {
        Object onObj = props.get(PROPERTY_POWER_SWITCH);
        Object windSpeedObj = props.get(PROPERTY_WIND_SPEED);
        if (onObj instanceof Boolean) {
            this.setOn((boolean) onObj);
        }
        // A wind speed given as an Integer, for example 2, fails this check and is ignored; only a
        // Byte updates the field.
        if (windSpeedObj instanceof Byte) {
            this.setWindSpeed((byte) windSpeedObj);
        }
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public byte getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(byte windSpeed) {
        this.windSpeed = windSpeed;
    }
}
