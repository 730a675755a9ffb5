/*
 * Holds the state of a standard floor-heating device: target temperature, power switch, work mode
 * and child lock. The constructor sets the allowed temperature range from the device's thing
 * model. initPropertyState fills the fields from reported attributes. setDevicePropertiesWithValue
 * copies them into an outgoing attribute map. resetPropertiesAfterEndTransaction writes map values
 * back into the fields, and getPropertyValue reads them by property name. Every one of these paths
 * reads or writes the same four fields, so a change made through one is seen by the others.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.standard;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsParticularDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.Map;

/**
 * Des:标准地暖
 */
public class StandardFloorHeat extends AbsParticularDeviceModel {

    /**
     * 温度
     */
    public final static String PROPERTY_TEMP = "TargetTemperature";
    /**
     * 模式 1=手动模式，2=自动模式
     */
    public final static String PROPERTY_WORK_MODE = "WorkMode";
    /**
     * 手动模式
     */
    public final static int MODE_MANUAL = 1;
    /**
     * 自动模式
     */
    public final static int MODE_AUTO = 2;
    /**
     * 开关
     */
    public final static String PROPERTY_POWER_SWITCH = "PowerSwitch";
    /**
     * 童锁
     */
    public final static String PROPERTY_CHILD_LOCK = "ChildLock";


    private float targetTemp;
    private boolean on;
    private boolean childLock = false;
    private int mode;
    /**
     * The defaults 16 and 32 stay in force when the thing model or its temperature attribute is
     * missing, or when its bounds fail to parse.
     */
    private int minTemperature = 16;
    private int maxTemperature = 32;

    /**
     * Used only when setDevicePropertiesWithValue is given a null property list, so that all four
     * values are written.
     */
    private final String[] ALL_PROPERTIES = new String[]{PROPERTY_TEMP, PROPERTY_POWER_SWITCH, PROPERTY_WORK_MODE, PROPERTY_CHILD_LOCK};


    public StandardFloorHeat(SHBaseDevice device) {
        super(device);
        // The temperature bounds are read once, at construction; later thing-model changes do not
        // reach this instance.
        SHThingModel model = DeviceUtil.getDeviceModel(device);
        if (model != null) {
            SHThingModelAttribute attribute = model.getAttributeByAttributeField(PROPERTY_TEMP);
            if (attribute != null) {
                try {
                    // Bounds are parsed as double and truncated toward zero, so a min of "16.5"
                    // becomes 16. If min parses but max throws, min keeps the new value and max
                    // stays 32.
                    minTemperature = (int) Double.parseDouble(attribute.getMin());
                    maxTemperature = (int) Double.parseDouble(attribute.getMax());
                } catch (Exception e) {

                }
            }
        }

    }

    @Override
    public void initPropertyState(String property, SHDeviceAttribute deviceAttribute) {
        // The switch uses the attribute's own name, not the property argument, and unknown names
        // are ignored. The casts need boxed Float, Boolean and Integer values: a Double
        // temperature throws ClassCastException, and a null value throws NullPointerException on
        // unboxing.
        switch (deviceAttribute.getName()) {
            case PROPERTY_TEMP:
                setTemp((Float) deviceAttribute.getValue());
                break;
            case PROPERTY_POWER_SWITCH:
                setOn((Boolean) deviceAttribute.getValue());
                break;
            case PROPERTY_WORK_MODE:
                setMode((Integer) deviceAttribute.getValue());
                break;
            case PROPERTY_CHILD_LOCK:
                setChildLock((Boolean) deviceAttribute.getValue());
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> attrValueMap, String[] properties) {
        // A null list means every property in ALL_PROPERTIES.
        if (properties == null) {
            properties = ALL_PROPERTIES;
        }

        // Values come from the current fields. Names other than the four are skipped, and a
        // repeated name just overwrites the same map key.
        for (String property : properties) {
            switch (property) {
                case PROPERTY_TEMP:
                    attrValueMap.put(PROPERTY_TEMP, getTemp());
                    break;
                case PROPERTY_WORK_MODE:
                    attrValueMap.put(PROPERTY_WORK_MODE, getMode());
                    break;
                case PROPERTY_POWER_SWITCH:
                    attrValueMap.put(PROPERTY_POWER_SWITCH, isOn());
                    break;
                case PROPERTY_CHILD_LOCK:
                    attrValueMap.put(PROPERTY_CHILD_LOCK, childLock);
                    break;
            }
        }

    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> properties) {
        // Missing keys give null, which fails the instanceof checks below, so that field is left
        // unchanged.
        Object temp = properties.get(PROPERTY_TEMP);
        Object workMode = properties.get(PROPERTY_WORK_MODE);
        Object powerSwitch = properties.get(PROPERTY_POWER_SWITCH);
        Object childLock = properties.get(PROPERTY_CHILD_LOCK);
        // Only an exact boxed type is applied. For example, a Double 24.0 fails instanceof Float
        // and leaves targetTemp as it was.
        if (temp instanceof Float) {
            setTemp((float) temp);
        }
        if (workMode instanceof Integer) {
            setMode((int) workMode);
        }
        if (powerSwitch instanceof Boolean) {
            setOn((boolean) powerSwitch);
        }
        if (childLock instanceof Boolean) {
            setChildLock((Boolean) childLock);
        }
    }

    @Override
    public Object getPropertyValue(String property) {
        // Properties not handled here are resolved by the superclass.
        switch (property) {
            case PROPERTY_TEMP:
                return getTemp();
            case PROPERTY_POWER_SWITCH:
                return isOn();
            case PROPERTY_WORK_MODE:
                return getMode();
            case PROPERTY_CHILD_LOCK:
                return getChildLock();
        }
        return super.getPropertyValue(property);
    }


    public int getMinTemperature() {
        return minTemperature;
    }


    public int getMaxTemperature() {
        return maxTemperature;
    }

    public float getTemp() {
        return targetTemp;
    }

    public void setTemp(float temp) {
        this.targetTemp = temp;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean getChildLock() {
        return childLock;
    }

    public void setChildLock(boolean childLock) {
        this.childLock = childLock;
    }


    /**
     * Checks whether the device declares the property, independent of the current childLock value.
     */
    public boolean hasChildLock() {
        return hasProperty(PROPERTY_CHILD_LOCK);
    }


    public int getModeResIcon() {
        // This fallback icon is returned for any mode other than 1 or 2, for example 0 before a
        // mode has been loaded.
        int res = R.drawable.ic_air_condition_mode;
        switch (getMode()) {
            case MODE_MANUAL:
                res = R.drawable.icon_control_func_manual;
                break;
            case MODE_AUTO:
                res = R.drawable.icon_control_func_auto;
                break;
        }
        return res;
    }


}
