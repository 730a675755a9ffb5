/*
 * Models a central air conditioner: temperatures, power, wind speed, work mode, vertical and
 * horizontal swing switches, child lock and countdown. It also holds a target-temperature range
 * read from the device's thing model at construction. Incoming attributes reach the fields through
 * initPropertyState, setDevicePropertiesWithValue copies fields out to a map,
 * resetPropertiesAfterEndTransaction writes map values back, and getPropertyValue answers single
 * lookups, including a derived WindDirection. hasWindOrientation, hasChildLock and hasCountDown
 * ask the base class whether the device declares an optional property.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.Map;

/**
 * 阿里定义标准品类：中央空调
 */
public class CenterAirCondition extends AbsParticularDeviceModel {

    public static final String PROPERTY_CURRENT_TEMP = "CurrentTemperature";
    public static final String PROPERTY_TARGET_TEMP = "TargetTemperature";
    public static final String PROPERTY_POWER_SWITCH = "PowerSwitch";
    public static final String PROPERTY_WIND_SPEED = "WindSpeed";
    public static final String PROPERTY_WORK_MODE = "WorkMode";
    public static final String PROPERTY_VERTICAL_SWITCH = "VerticalSwitch"; //上下风向开关
    public static final String PROPERTY_HORIZONTAL_SWITCH = "HorizontalSwitch"; //左右风向开关
    public static final String PROPERTY_CHILD_LOCK = "ChildLock"; //儿童锁
    public static final String PROPERTY_COUNT_DOWN = "Countdown"; //倒计时
    public static final String PROPERTY_WIND_DIRECTION = "WindDirection"; //风向

    /**
     * Speed codes 0 to 5 compared by getWindResIcon. They are static but not final, so reassigning
     * one changes which speed gets which icon.
     */
    public static int WIND_SPEED_AUTO = 0;
    public static int WIND_SPEED_MUTE = 1;
    public static int WIND_SPEED_LOW = 2;
    public static int WIND_SPEED_MIDDLE = 3;
    public static int WIND_SPEED_HIGH = 4;
    public static int WIND_SPEED_MAX = 5;

    /**
     * Mode codes 0 to 4; getModeResIcon matches on the same literal numbers rather than on these
     * fields.
     */
    public static int MODE_AUTO = 0;
    public static int MODE_COLD = 1;
    public static int MODE_WARM = 2;
    public static int MODE_WIND = 3;
    public static int MODE_DEHUMIDITY = 4;

    /**
     * Fallback target-temperature range, kept when the thing model has no TargetTemperature
     * attribute or its bounds fail to parse.
     */
    private int minTemperature = 16;
    private int maxTemperature = 32;

    private float currentTemp;
    private float targetTemp;
    private boolean on;
    private int windSpeed;
    private int mode;

    private boolean verticalOn;
    private boolean horizontalOn;

    private boolean childLock;

    /**
     * Kept as a float; getPropertyValue reports any value at or below zero as null.
     */
    private float countDown;

    /**
     * Names written when the caller passes null. WindDirection is not in this list and has no
     * field; it is only computed by getPropertyValue.
     */
    private final String[] ALL_PROPERTIES = new String[]{PROPERTY_CURRENT_TEMP, PROPERTY_TARGET_TEMP, PROPERTY_POWER_SWITCH,
            PROPERTY_VERTICAL_SWITCH, PROPERTY_HORIZONTAL_SWITCH, PROPERTY_WIND_SPEED, PROPERTY_WORK_MODE, PROPERTY_CHILD_LOCK,
            PROPERTY_COUNT_DOWN};

    /**
     * Reads the TargetTemperature bounds from the device's thing model. Each bound string is
     * parsed as a double and truncated toward zero, so "16.5" gives 16 and "-0.5" gives 0.
     */
    public CenterAirCondition(SHBaseDevice device) {
        super(device);
        SHThingModel deviceModel = DeviceUtil.getDeviceModel(device);
        if (deviceModel != null) {
            SHThingModelAttribute attr = deviceModel.getAttributeByAttributeField(PROPERTY_TARGET_TEMP);
            if (attr != null) {
                // Min is assigned before max is parsed, so if only the max string fails, min keeps
                // its new value and max stays 32. A failing min leaves both defaults, and a null
                // bound string makes parseDouble throw NullPointerException, which is caught here
                // too.
                try {
                    minTemperature = (int) Double.parseDouble(attr.getMin());
                    maxTemperature = (int) Double.parseDouble(attr.getMax());
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Picks the field from the attribute name. The two swing switches, power and child lock need
     * Boolean values, speed and mode an Integer, and both temperatures and the countdown a Float;
     * any other type makes the cast throw ClassCastException. WindDirection and unknown names
     * change nothing.
     */
    @Override
    public void initPropertyState(String propertyId, SHDeviceAttribute properties) {
        String name = properties.getName();
        switch (name) {
            case PROPERTY_POWER_SWITCH:
                setOn((boolean) properties.getValue());
                break;
            case PROPERTY_VERTICAL_SWITCH:
                setVerticalOn((boolean) properties.getValue());
                break;
            case PROPERTY_HORIZONTAL_SWITCH:
                setHorizontalOn((boolean) properties.getValue());
                break;
            case PROPERTY_CHILD_LOCK:
                setChildLock((boolean) properties.getValue());
                break;
            case PROPERTY_WIND_SPEED:
                setWindSpeed((int) properties.getValue());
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
            case PROPERTY_COUNT_DOWN:
                setCountDown((float) properties.getValue());
                break;
        }
    }

    /**
     * Writes each requested name's current value into propertiesMap, replacing earlier entries. A
     * null array means the full ALL_PROPERTIES list, and names with no case, WindDirection
     * included, write nothing.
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
                case PROPERTY_VERTICAL_SWITCH:
                    propertiesMap.put(PROPERTY_VERTICAL_SWITCH, verticalOn);
                    break;
                case PROPERTY_HORIZONTAL_SWITCH:
                    propertiesMap.put(PROPERTY_HORIZONTAL_SWITCH, horizontalOn);
                    break;
                case PROPERTY_CHILD_LOCK:
                    propertiesMap.put(PROPERTY_CHILD_LOCK, childLock);
                    break;
                case PROPERTY_COUNT_DOWN:
                    propertiesMap.put(PROPERTY_COUNT_DOWN, countDown);
                    break;
            }
        }
    }

    /**
     * Each entry is applied only if it is an instance of the expected boxed type, so a missing key
     * or a countdown stored as Integer 60 leaves that field unchanged.
     */
    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> resetMap) {
        Object currentTemp = resetMap.get(PROPERTY_CURRENT_TEMP);
        Object targetTemp = resetMap.get(PROPERTY_TARGET_TEMP);
        Object isOn = resetMap.get(PROPERTY_POWER_SWITCH);
        Object isVerticalOn = resetMap.get(PROPERTY_VERTICAL_SWITCH);
        Object isHorizontalOn = resetMap.get(PROPERTY_HORIZONTAL_SWITCH);
        Object windSpeed = resetMap.get(PROPERTY_WIND_SPEED);
        Object mode = resetMap.get(PROPERTY_WORK_MODE);
        Object childLock = resetMap.get(PROPERTY_CHILD_LOCK);
        Object coutdown = resetMap.get(PROPERTY_COUNT_DOWN);

        if (currentTemp instanceof Float) {
            setCurrentTemp((Float) currentTemp);
        }
        if (targetTemp instanceof Float) {
            setTargetTemp((Float) targetTemp);
        }
        if (isOn instanceof Boolean) {
            setOn((Boolean) isOn);
        }
        if (isVerticalOn instanceof Boolean) {
            setVerticalOn((boolean) isVerticalOn);
        }
        if (isHorizontalOn instanceof Boolean) {
            setHorizontalOn((boolean) isHorizontalOn);
        }
        if (windSpeed instanceof Integer) {
            setWindSpeed((Integer) windSpeed);
        }
        if (mode instanceof Integer) {
            setMode((int) mode);
        }
        if (childLock instanceof Boolean) {
            setChildLock((boolean) childLock);
        }
        if (coutdown instanceof Float) {
            setCountDown((float) coutdown);
        }
    }

    /**
     * Answers a single property from the fields and hands any name not listed to the base class.
     */
    @Override
    public Object getPropertyValue(String propertyId) {
        Object ret = null;
        switch (propertyId) {
            case PROPERTY_POWER_SWITCH:
                ret = isOn();
                break;
            case PROPERTY_VERTICAL_SWITCH:
                ret = isVerticalOn();
                break;
            case PROPERTY_HORIZONTAL_SWITCH:
                ret = isHorizontalOn();
                break;
            case PROPERTY_WIND_SPEED:
                ret = getWindSpeed();
                break;
            case PROPERTY_CURRENT_TEMP:
                ret = getCurrentTemp();
                break;
            case PROPERTY_TARGET_TEMP:
                ret = getTargetTemp();
                break;
            case PROPERTY_WORK_MODE:
                ret = getMode();
                break;
            case PROPERTY_CHILD_LOCK:
                ret = getChildLock();
                break;
            case PROPERTY_COUNT_DOWN:
                // A countdown at or below zero reads as no countdown: 0.0 or -1.0 gives null,
                // while 30.0 gives 30.0.
                ret = getCountDown() <= 0f ? null : getCountDown();
                break;
            // Derived, not stored. Vertical swing wins when both switches are on, giving 0;
            // horizontal alone gives 1; neither gives -1.
            case PROPERTY_WIND_DIRECTION:
                if (isVerticalOn()) {
                    ret = 0;
                } else if (isHorizontalOn()) {
                    ret = 1;
                } else {
                    ret = -1;
                }
                break;
            default:
                ret = super.getPropertyValue(propertyId);
                break;
        }
        return ret;
    }

    /**
     * The bounds come only from the constructor; nothing here clamps targetTemp to them.
     */
    public int getMinTemperature() {
        return minTemperature;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }

    public float getTargetTemp() {
        return targetTemp;
    }

    public void setTargetTemp(float targetTemp) {
        this.targetTemp = targetTemp;
    }

    public float getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(float currentTemp) {
        this.currentTemp = currentTemp;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public boolean isVerticalOn() {
        return verticalOn;
    }

    /**
     * Takes a boxed Boolean that is unboxed into the field, so passing null throws
     * NullPointerException; setHorizontalOn and setChildLock behave the same way.
     */
    public void setVerticalOn(Boolean isVerticalOn) {
        this.verticalOn = isVerticalOn;
    }

    public boolean isHorizontalOn() {
        return horizontalOn;
    }

    public void setHorizontalOn(Boolean isHorizontalOn) {
        this.horizontalOn = isHorizontalOn;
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
     * True only when the device declares both swing properties; one alone is not enough.
     */
    public boolean hasWindOrientation() {
        return hasProperty(PROPERTY_VERTICAL_SWITCH) && hasProperty(PROPERTY_HORIZONTAL_SWITCH);
    }

    public boolean getChildLock() {
        return childLock;
    }

    public void setChildLock(Boolean isChildLock) {
        this.childLock = isChildLock;
    }

    public boolean hasChildLock() {
        return hasProperty(PROPERTY_CHILD_LOCK);
    }

    public float getCountDown() {
        return countDown;
    }

    public void setCountDown(float countDown) {
        this.countDown = countDown;
    }

    public boolean hasCountDown() {
        return hasProperty(PROPERTY_COUNT_DOWN);
    }

    /**
     * Compares the speed against the WIND_SPEED constants in order, from auto through max. A speed
     * matching none, such as 6 or -1, keeps the low-speed icon.
     */
    public int getWindResIcon() {
        int resID = R.drawable.icon_control_speed_low;
        if (getWindSpeed() == (WIND_SPEED_AUTO)) {
            resID = R.drawable.icon_control_func_auto;
        } else if (getWindSpeed() == (WIND_SPEED_MUTE)) {
            resID = R.drawable.icon_control_func_mute;
        } else if (getWindSpeed() == (WIND_SPEED_LOW)) {
            resID = R.drawable.icon_control_speed_low;
        } else if (getWindSpeed() == (WIND_SPEED_MIDDLE)) {
            resID = R.drawable.icon_control_speed_middle;
        } else if (getWindSpeed() == (WIND_SPEED_HIGH)) {
            resID = R.drawable.icon_control_speed_hight;
        } else if (getWindSpeed() == (WIND_SPEED_MAX)) {
            resID = R.drawable.icon_control_speed_hight_max;
        }
        return resID;
    }

    /**
     * Mode 0 shows the auto icon here, unlike AliAirCondition; values outside 0 to 4 keep the
     * generic mode icon.
     */
    public int getModeResIcon() {
        int resID = R.drawable.ic_air_condition_mode;
        switch (getMode()) {
            case 0:
                resID = R.drawable.icon_control_func_auto;
                break;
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
