/*
 * Keeps an air conditioner's current and target temperature, power, wind speed and work mode in
 * step with its attributes. initPropertyState fills one field per incoming attribute,
 * setDevicePropertiesWithValue copies fields into an outgoing map, and
 * resetPropertiesAfterEndTransaction writes map values back. All three are keyed by the same five
 * name constants. The two icon methods map the integer speed and mode to drawable IDs.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import cn.aldevia.smarthome_v2_android.R;

import java.util.Map;

/**
 * 阿里定义标准品类：空调
 */
public class AliAirCondition extends AbsParticularDeviceModel {

    public static final String PROPERTY_CURRENT_TEMP = "CurrentTemperature";
    public static final String PROPERTY_TARGET_TEMP = "TargetTemperature";
    public static final String PROPERTY_POWER_SWITCH = "PowerSwitch";
    public static final String PROPERTY_WIND_SPEED = "WindSpeed";
    public static final String PROPERTY_WORK_MODE = "WorkMode";

    private float currentTemp;
    private float targetTemp;
    private boolean on;
    private int windSpeed;
    private int mode;

    /**
     * Names written when the caller passes null; it lists every property this class handles.
     */
    private final String[] ALL_PROPERTIES = new String[]{PROPERTY_CURRENT_TEMP, PROPERTY_TARGET_TEMP, PROPERTY_POWER_SWITCH, PROPERTY_WIND_SPEED, PROPERTY_WORK_MODE};

    public AliAirCondition(SHBaseDevice aliAirCondition) {
        super(aliAirCondition);
    }

    /**
     * Picks the field from the attribute's name and ignores other names. Power needs a Boolean
     * value, speed and mode an Integer, and temperatures a Float, so a Double such as 26.0 throws
     * ClassCastException. A null name throws NullPointerException from the string switch.
     */
    @Override
    public void initPropertyState(String propertyId, SHDeviceAttribute properties) {
        String name = properties.getName();
        switch (name) {
            case PROPERTY_POWER_SWITCH:
                setOn((boolean)properties.getValue());
                break;
            case PROPERTY_WIND_SPEED:
                setWindSpeed((int)properties.getValue());
                break;
            case PROPERTY_CURRENT_TEMP:
                setCurrentTemp((float) properties.getValue());
                break;
            case PROPERTY_TARGET_TEMP:
                setTargetTemp((float) properties.getValue());
                break;
            case PROPERTY_WORK_MODE:
                setMode((int) properties.getValue());
                break;
        }
    }

    /**
     * Puts each requested field into propertiesMap, overwriting entries already there. A null
     * array means all five names, and unknown names are skipped.
     */
    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> propertiesMap, String[] properties) {
        if (properties == null) {
            properties = ALL_PROPERTIES;
        }

        for (String property : properties) {
            switch (property) {
                case PROPERTY_TARGET_TEMP:
                    propertiesMap.put(PROPERTY_TARGET_TEMP, getTargetTemp());
                    break;
                case PROPERTY_CURRENT_TEMP:
                    propertiesMap.put(PROPERTY_CURRENT_TEMP, getCurrentTemp());
                    break;
                case PROPERTY_POWER_SWITCH:
                    propertiesMap.put(PROPERTY_POWER_SWITCH, isOn());
                    break;
                case PROPERTY_WIND_SPEED:
                    propertiesMap.put(PROPERTY_WIND_SPEED, getWindSpeed());
                    break;
                case PROPERTY_WORK_MODE:
                    propertiesMap.put(PROPERTY_WORK_MODE, getMode());
                    break;
            }
        }
    }

    /**
     * Each value is applied only when it has the exact boxed type. A missing key gives null and
     * fails instanceof, so that field keeps its value, and a temperature stored as a Double is
     * skipped, not converted.
     */
    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> resetMap) {
        Object currentTemp = resetMap.get(PROPERTY_CURRENT_TEMP);
        Object targetTemp = resetMap.get(PROPERTY_TARGET_TEMP);
        Object isOn = resetMap.get(PROPERTY_POWER_SWITCH);
        Object windSpeed = resetMap.get(PROPERTY_WIND_SPEED);
        Object mode = resetMap.get(PROPERTY_WORK_MODE);

        if(currentTemp instanceof Float) {
            setCurrentTemp((Float) currentTemp);
        }
        if(targetTemp instanceof Float) {
            setTargetTemp((Float) targetTemp);
        }
        if(isOn instanceof Boolean) {
            setOn((Boolean) isOn);
        }
        if(windSpeed instanceof Integer) {
            setWindSpeed((Integer) windSpeed);
        }
        if(mode instanceof Integer) {
            setMode((int)mode);
        }
    }

    public float getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(float currentTemp) {
        this.currentTemp = currentTemp;
    }

    public float getTargetTemp() {
        return targetTemp;
    }

    public void setTargetTemp(float targetTemp) {
        this.targetTemp = targetTemp;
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Speed 2 gives the middle icon and 3 the high icon; 1 and any other value, such as 0 or 4,
     * keep the low icon set first.
     */
    public int getWindResIcon() {
        int resID = R.drawable.icon_control_speed_low;
        switch (getWindSpeed()) {
            case 1:
                resID = R.drawable.icon_control_speed_low;
                break;
            case 2:
                resID = R.drawable.icon_control_speed_middle;
                break;
            case 3:
                resID = R.drawable.ic_speed_high;
                break;
        }
        return resID;
    }

        /**
         * Modes 1 to 4 pick cool, warm, wind or dehumidification; 0 or anything else keeps the
         * generic mode icon.
         */
        public int getModeResIcon() {
        int resID = R.drawable.ic_air_condition_mode;
        switch (getMode()) {
            case 1:
                resID = R.drawable.icon_control_func_cool;
                break;
            case 2:
                resID = R.drawable.icon_control_func_warm;
                break;
            case 3:
                resID = R.drawable.icon_control_func_wind;
                break;
            case 4:
                resID = R.drawable.icon_control_func_dehumidification;
                break;
        }
        return resID;
    }
}
