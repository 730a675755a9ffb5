/*
 * Models an air conditioner as four primitive fields (temperature, power, wind speed and mode),
 * filled from cached attributes during construction and exported by name. The values live in these
 * fields rather than the base propertiesMap, so initPropertyState, setDevicePropertiesWithValue
 * and resetPropertiesAfterEndTransaction are overridden together. Transaction snapshots therefore
 * carry boxed Byte and Boolean values. Wind speed and mode also choose drawable icons.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import cn.aldevia.smarthome_v2_android.R;

import java.util.Map;

/**
 * 描述：空调
 */

public class AirCondition extends AbsParticularDeviceModel {

    /**
     * Static and writable, so shared by every instance; initPropertyState sets them back to 1, 2
     * and 3 each time it runs.
     */
    public static 	int WIND_SPEED_LOW = 1 ;
    public static 	int WIND_SPEED_MIDDLE = 2 ;
    public static 	int WIND_SPEED_HIGH = 3 ;

    public static final String PROPERTY_TEMP = "temperature";
    public static final String PROPERTY_POWER_SWITCH = "power_switch";
    public static final String PROPERTY_WIND_SPEED = "wind_speed";
    public static final String PROPERTY_WORK_MODE = "mode";

    /**
     * An instance field, so it is still null while the base constructor runs; it is only read
     * afterwards.
     */
    private final String[] ALL_PROPERTIES = new String[]{
            PROPERTY_TEMP,
            PROPERTY_POWER_SWITCH,
            PROPERTY_WIND_SPEED,
            PROPERTY_WORK_MODE,
    };

    /**
     * These fields have no initializers, so values set by initPropertyState during the super
     * constructor survive subclass initialization.
     */
    private byte temp;
    private boolean on;
    private byte windSpeed;
    private byte mode;

    public AirCondition(SHBaseDevice shBaseDevice) {
        super(shBaseDevice);
    }

    @Override
    public void initPropertyState(String productUuid, SHDeviceAttribute property) {
        String propertyId = property.getName();
        switch (propertyId) {
            case PROPERTY_POWER_SWITCH:
                // The cached value must already be a Boolean, or a Byte for the byte fields; null
                // or another boxed type such as Integer throws during the cast.
                setOn((boolean) property.getValue());
                break;
            case PROPERTY_TEMP:
                setTemp((byte)property.getValue());
                break;
            case PROPERTY_WIND_SPEED:
                setWindSpeed((byte)property.getValue());
                break;
            case PROPERTY_WORK_MODE:
                setMode((byte)property.getValue());
                break;
            default:
                break;
        }
        //默认 3个挡
        WIND_SPEED_LOW = 1 ;
        WIND_SPEED_MIDDLE = 2 ;
        WIND_SPEED_HIGH = 3 ;
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice baseDevice, Map<String, Object> propertiesMap, String[] propertyIds) {
        // Only null selects all four ids; an empty array exports nothing. Primitives are always
        // present, so every requested id is written, unlike the base version, which skips missing
        // values.
        if (propertyIds == null) {
            propertyIds = ALL_PROPERTIES;
        }
        for (String id : propertyIds) {
            switch (id) {
                case PROPERTY_POWER_SWITCH:
                    propertiesMap.put(PROPERTY_POWER_SWITCH, isOn());
                    break;

                case PROPERTY_TEMP:
                    propertiesMap.put(PROPERTY_TEMP, getTemp());
                    break ;

                case PROPERTY_WIND_SPEED:
                    propertiesMap.put(PROPERTY_WIND_SPEED, getWindSpeed());
                    break ;

                case PROPERTY_WORK_MODE:
                    propertiesMap.put(PROPERTY_WORK_MODE,getMode());
                    break ;
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> transactionMap) {
        Object temp = transactionMap.get(PROPERTY_TEMP);
        Object on = transactionMap.get(PROPERTY_POWER_SWITCH);
        Object windSpeed = transactionMap.get(PROPERTY_WIND_SPEED);
        Object mode = transactionMap.get(PROPERTY_WORK_MODE);
        // The snapshot holds boxed Byte and Boolean values from the getters; entries that are
        // absent or of another type leave the current field unchanged.
        if (temp instanceof Byte) {
            setTemp(((Byte) temp));
        }
        if (on instanceof Boolean) {
            setOn(((Boolean) on));
        }
        if (windSpeed instanceof Byte) {
            setWindSpeed(((Byte) windSpeed));
        }
        if (mode instanceof Byte) {
            setMode(((Byte) mode));
        }
    }

    public byte getTemp() {
        return temp;
    }

    public void setTemp(byte temp) {
        this.temp = temp;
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

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public int getWindResIcon() {
        // The low-speed icon is also the fallback for any speed outside 1 to 3, e.g. 0 before data
        // arrives; speed 2 matches WIND_SPEED_MIDDLE and picks the middle icon.
        int resId = R.drawable.icon_control_speed_low;
        if (getWindSpeed() == WIND_SPEED_LOW) {
            resId = R.drawable.icon_control_speed_low;
        }else if (getWindSpeed() == WIND_SPEED_MIDDLE) {
            resId = R.drawable.icon_control_speed_middle;
        }else if (getWindSpeed() == WIND_SPEED_HIGH) {
            resId = R.drawable.ic_speed_high;
        }
        return resId;
    }

    public int getModeResIcon() {
        // Modes 1 to 4 each pick their own icon; any other mode, including the default 0, keeps
        // the generic mode icon.
        int resId = R.drawable.ic_air_condition_mode;
        switch (getMode()) {
            case 1:
                resId = R.drawable.icon_control_func_cool;
                break;
            case 2:
                resId = R.drawable.icon_control_func_warm;
                break;
            case 3:
                resId = R.drawable.icon_control_func_wind;
                break;
            case 4:
                resId = R.drawable.icon_control_func_dehumidification;
                break;
        }
        return resId;
    }

}
