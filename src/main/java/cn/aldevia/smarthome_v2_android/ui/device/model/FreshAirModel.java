/*
 * Models a fresh air unit: power, wind speed, work mode, current temperature, filter reset and
 * alarm time, child lock and countdown, converted between reported attributes, outgoing property
 * maps and lookups by name. The constructor decides once whether the product has a work mode by
 * checking its product config for the fresh_air_2 tag. Optional features are reported through hasX
 * methods that defer to the inherited hasProperty check, and getCountDown and getPropertyValue use
 * that check to suppress the countdown when it fails. getWindResIcon turns the current wind speed
 * into an icon through the product's enum icon lookup.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.Map;

/**
 * 新风机
 * 产品配置带有 fresh_air_2 标签时没有模式(hasMode 为 false)
 */
public class FreshAirModel extends AbsParticularDeviceModel {

    /** 开关、风速 */
    public static final String PROPERTY_POWER_SWITCH = "PowerSwitch";
    public static final String PROPERTY_WIND_SPEED = "WindSpeed";

    public static final String PROPERTY_WORK_MODE = "WorkMode";
    public static final String PROPERTY_CURRENT_TEMPERATURE = "CurrentTemperature";
    public static final String PROPERTY_FILTER_RESET = "FilterReset";
    public static final String PROPERTY_FILTER_ALARM_TIME = "FilterAlarmTime";
    public static final String PROPERTY_CHILD_LOCK = "ChildLock";
    public static final String PROPERTY_COUNT_DOWN = "Countdown";

    /** 风速 */
    public static final int WIND_SPEED_AUTO = 0;
    public static final int WIND_SPEED_MUTE = 1;
    public static final int WIND_SPEED_LOW = 2;
    public static final int WIND_SPEED_MIDDLE = 3;
    public static final int WIND_SPEED_HIGH = 4;
    public static final int WIND_SPEED_MAX = 5;

    /** 模式 */
    public static final int MODE_MANUAL = 1;
    public static final int MODE_AUTO = 2;

    /**
     * Default key list for setDevicePropertiesWithValue when keys is null; it includes WorkMode
     * whatever hasMode says.
     */
    private final String[] ALL_PROPERTIES = {
            FreshAirModel.PROPERTY_POWER_SWITCH,
            FreshAirModel.PROPERTY_WIND_SPEED,

            FreshAirModel.PROPERTY_WORK_MODE,
            FreshAirModel.PROPERTY_CURRENT_TEMPERATURE,
            FreshAirModel.PROPERTY_FILTER_RESET,
            FreshAirModel.PROPERTY_FILTER_ALARM_TIME,
            FreshAirModel.PROPERTY_CHILD_LOCK,
            FreshAirModel.PROPERTY_COUNT_DOWN
    };

    private boolean on;
    /**
     * 风速
     */
    private int windSpeed;
    /**
     * Set only in the constructor: false when the product config carries the fresh_air_2 tag, true
     * otherwise.
     */
    private boolean hasMode;
    // 模式 自动 手动
    private int mode;

    // 当前温度
    private float currentTemperature;
    // 滤网复位
    private boolean filterReset;
    private int filterAlarmTime;
    private boolean childLock;
    // 倒计时
    private float countDown;

    public FreshAirModel(SHBaseDevice shBaseDevice) {
        super(shBaseDevice);
        // Product configuration is looked up by the device's product id, and the tag check on it
        // fixes hasMode for the object's lifetime.
        ProductConfig config = ProductConfigHelper.getInstance().getProductConfigByProductId
                (shBaseDevice.getProductId());
        if (ProductConfigHelper.getInstance().isProductConfigHasModelTag(config, "fresh_air_2")) {
            hasMode = false;
        } else {
            hasMode = true;
        }
    }

    @Override
    public void initPropertyState(String id, SHDeviceAttribute attribute) {
        // Switching on a null string would throw NullPointerException, so unnamed attributes are
        // dropped here.
        if (attribute.getName() == null) {
            return;
        }
        switch (attribute.getName()) {
            case PROPERTY_POWER_SWITCH:
                setOn((boolean) attribute.getValue());
                break;
            case PROPERTY_WIND_SPEED:
                setWindSpeed((int) attribute.getValue());
                break;
            case PROPERTY_CHILD_LOCK:
                setChildLock((boolean) attribute.getValue());
                break;
            case PROPERTY_COUNT_DOWN:
                // Countdown and current temperature must arrive as boxed Float; an Integer or
                // Double value throws ClassCastException on these casts.
                setCountDown((float) attribute.getValue());
                break;
            case PROPERTY_FILTER_RESET:
                setFilterReset((boolean) attribute.getValue());
                break;
            case PROPERTY_FILTER_ALARM_TIME:
                setFilterAlarmTime((int) attribute.getValue());
                break;
            case PROPERTY_CURRENT_TEMPERATURE:
                setCurrentTemperature((float) attribute.getValue());
                break;
            case PROPERTY_WORK_MODE:
                setMode((int) attribute.getValue());
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> props, String[] keys) {
        if (keys == null) {
            keys = ALL_PROPERTIES;
        }
        for (String key : keys) {
            switch (key) {
                case PROPERTY_POWER_SWITCH:
                    props.put(PROPERTY_POWER_SWITCH, this.isOn());
                    break;
                case PROPERTY_WORK_MODE:
                    props.put(PROPERTY_WORK_MODE, this.getMode());
                    break;
                case PROPERTY_CURRENT_TEMPERATURE:
                    // Several cases read fields directly rather than through getters, so the
                    // countdown is sent as stored even when hasCountDown is false, where
                    // getCountDown would give 0.
                    props.put(PROPERTY_CURRENT_TEMPERATURE, this.currentTemperature);
                    break;
                case PROPERTY_WIND_SPEED:
                    props.put(PROPERTY_WIND_SPEED, this.getWindSpeed());
                    break;
                case PROPERTY_CHILD_LOCK:
                    props.put(PROPERTY_CHILD_LOCK, this.childLock);
                    break;
                case PROPERTY_COUNT_DOWN:
                    props.put(PROPERTY_COUNT_DOWN, this.countDown);
                    break;
                case PROPERTY_FILTER_RESET:
                    props.put(PROPERTY_FILTER_RESET, this.filterReset);
                    break;
                case PROPERTY_FILTER_ALARM_TIME:
                    props.put(PROPERTY_FILTER_ALARM_TIME, this.filterAlarmTime);
                    break;
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> props) {
        Object onObj = props.get(PROPERTY_POWER_SWITCH);
        Object windSpeedObj = props.get(PROPERTY_WIND_SPEED);
        Object modeObj = props.get(PROPERTY_WORK_MODE);
        Object currentTemperatureObj = props.get(PROPERTY_CURRENT_TEMPERATURE);
        Object childLockObj = props.get(PROPERTY_CHILD_LOCK);
        Object countDownObj = props.get(PROPERTY_COUNT_DOWN);
        Object filterAlarmTimeObj = props.get(PROPERTY_FILTER_ALARM_TIME);
        Object filterResetObj = props.get(PROPERTY_FILTER_RESET);
        // Each property is applied only when present with exactly the expected boxed type: a
        // WindSpeed of Integer 3 sets windSpeed, but a countdown given as Integer 30 fails the
        // Float check and is left unchanged.
        if (onObj instanceof Boolean) {
            this.setOn((boolean) onObj);
        }
        if (windSpeedObj instanceof Integer) {
            this.setWindSpeed((int) windSpeedObj);
        }

        if (modeObj instanceof Integer) {
            this.setMode((int) modeObj);
        }

        if (currentTemperatureObj instanceof Float) {
            this.setCurrentTemperature((float) currentTemperatureObj);
        }

        if (childLockObj instanceof Boolean) {
            this.setChildLock((boolean) childLockObj);
        }

        if (countDownObj instanceof Float) {
            this.setCountDown((float) countDownObj);
        }

        if (filterAlarmTimeObj instanceof Integer) {
            this.setFilterAlarmTime((int) filterAlarmTimeObj);
        }

        if (filterResetObj instanceof Boolean) {
            this.setFilterReset((boolean) filterResetObj);
        }
    }

    @Override
    public Object getPropertyValue(String property) {
        switch (property) {
            case PROPERTY_COUNT_DOWN:
                // A zero, negative or unavailable countdown is reported as null rather than 0: a
                // stored 0 or a failed hasCountDown gives null, while 12.5 gives 12.5.
                return getCountDown() > 0 ? getCountDown() : null;
            case PROPERTY_WORK_MODE:
                return getMode();
            case PROPERTY_FILTER_ALARM_TIME:
                return getFilterAlarmTime();
            case PROPERTY_FILTER_RESET:
                return getFilterReset();
            case PROPERTY_CURRENT_TEMPERATURE:
                return getCurrentTemperature();
            case PROPERTY_CHILD_LOCK:
                return getChildLock();
            case PROPERTY_POWER_SWITCH:
                return isOn();
            case PROPERTY_WIND_SPEED:
                return getWindSpeed();
            default:
                // Names not handled here fall through to the inherited lookup.
                return super.getPropertyValue(property);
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

    /**
     * Fixed at construction; later WorkMode values do not change it.
     */
    public boolean hasMode() {
        return hasMode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(float currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    /**
     * These hasX checks ask the inherited hasProperty by name and never look at stored values, so
     * a currentTemperature of 0 says nothing about availability.
     */
    public boolean hasCurrentTemperature() {
        return hasProperty(PROPERTY_CURRENT_TEMPERATURE);
    }

    public int getFilterAlarmTime() {
        return filterAlarmTime;
    }

    public void setFilterAlarmTime(int filterAlarmTime) {
        this.filterAlarmTime = filterAlarmTime;
    }

    public boolean hasFilterAlarmTime() {
        return hasProperty(PROPERTY_FILTER_ALARM_TIME);
    }

    public boolean getChildLock() {
        return childLock;
    }

    public void setChildLock(boolean childLock) {
        this.childLock = childLock;
    }


    public boolean hasChildLock() {
        return hasProperty(PROPERTY_CHILD_LOCK);
    }

    public float getCountDown() {
        // Returns 0 whenever hasCountDown is false, whatever value is stored.
        return hasCountDown() ? countDown : 0;
    }

    public void setCountDown(float countDown) {
        this.countDown = countDown;
    }

    public boolean hasCountDown() {
        return hasProperty(PROPERTY_COUNT_DOWN);
    }

    public boolean getFilterReset() {
        return filterReset;
    }

    public void setFilterReset(boolean filterReset) {
        this.filterReset = filterReset;
    }

    public boolean hasFilterReset() {
        return hasProperty(PROPERTY_FILTER_RESET);
    }

    public int getWindResIcon() {
        // A result of 0 is treated as no icon and replaced by the low speed drawable, so a lookup
        // returning 0 for, say, speed 5 shows icon_control_speed_low.
        int res = DeviceUtil.getPropertyEnumIconRes(getProductId(), PROPERTY_WIND_SPEED,
                getWindSpeed());
        return res == 0 ? R.drawable.icon_control_speed_low : res;
    }
}
