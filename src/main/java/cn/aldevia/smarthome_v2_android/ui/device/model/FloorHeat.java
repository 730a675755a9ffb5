/*
 * Keeps a floor heating device's target temperature, power switch, work mode and child lock, and
 * converts them between reported attributes, outgoing property maps and lookups by name. The child
 * lock is a nullable Boolean, so "never reported" stays distinct from false: hasChildLock checks
 * for null and getChildLock reports false in that case. Temperature is held in a byte, so
 * attribute and map values for it must be boxed Bytes.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import java.util.Map;

public class FloorHeat extends AbsParticularDeviceModel {

    public static final String PROPERTY_TEMP = "TargetTemperature";
    public static final String PROPERTY_POWER_SWITCH = "PowerSwitch";
    public static final String PROPERTY_WORK_MODE = "WorkMode";
    public static final String PROPERTY_CHILD_LOCK = "ChildLock";

    private final String[] ALL_PROPERTIES = {
            PROPERTY_TEMP,
            PROPERTY_POWER_SWITCH,
            PROPERTY_WORK_MODE,
            PROPERTY_CHILD_LOCK,
    };

    /**
     * Byte range limits the stored temperature to -128 through 127.
     */
    private byte temp;

    private boolean on;

    private int mode;

    /**
     * Null until a ChildLock attribute or map value arrives.
     */
    private Boolean childLock;

    public FloorHeat(SHBaseDevice shBaseDevice) {
        super(shBaseDevice);
    }

    @Override
    public void initPropertyState(String id, SHDeviceAttribute attribute) {
        switch (attribute.getName()) {
            case PROPERTY_TEMP:
                // The cast requires a Byte; an Integer value would throw ClassCastException.
                setTemp((byte) attribute.getValue());
                break;
            case PROPERTY_WORK_MODE:
                setMode((int) attribute.getValue());
                break;
            case PROPERTY_POWER_SWITCH:
                // The cast to boolean requires a boxed Boolean value.
                setOn((boolean) attribute.getValue());
                break;
            case PROPERTY_CHILD_LOCK:
                setChildLock((Boolean) attribute.getValue());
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
                case PROPERTY_TEMP:
                    props.put(PROPERTY_TEMP, getTemp());
                    break;
                case PROPERTY_WORK_MODE:
                    props.put(PROPERTY_WORK_MODE, getMode());
                    break;
                case PROPERTY_POWER_SWITCH:
                    props.put(PROPERTY_POWER_SWITCH, isOn());
                    break;
                case PROPERTY_CHILD_LOCK:
                    // Writes the raw field, so the map receives null when the child lock was never
                    // set, whereas getPropertyValue reports false.
                    props.put(PROPERTY_CHILD_LOCK, childLock);
                    break;
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> props) {
        Object temp = props.get(PROPERTY_TEMP);
        Object mode = props.get(PROPERTY_WORK_MODE);
        Object on = props.get(PROPERTY_POWER_SWITCH);
        Object childLock = props.get(PROPERTY_CHILD_LOCK);

        // Types must match exactly: a temperature sent back as Integer 25 fails the Byte check and
        // is ignored.
        if (temp instanceof Byte) {
            setTemp((byte)temp);
        }
        if (mode instanceof Integer) {
            setMode((int) mode);
        }
        if (on instanceof Boolean) {
            setOn((boolean)on);
        }
        if (childLock instanceof Boolean) {
            setChildLock((boolean)childLock);
        }
    }

    @Override
    public Object getPropertyValue(String property) {
        // The four named properties are answered from this class; any other name goes to the
        // inherited lookup.
        switch (property) {
            case FloorHeat.PROPERTY_TEMP:
                return getTemp();
            case FloorHeat.PROPERTY_WORK_MODE:
                return getMode();
            case FloorHeat.PROPERTY_CHILD_LOCK:
                return getChildLock();
            case FloorHeat.PROPERTY_POWER_SWITCH:
                return isOn();
            default:
                return super.getPropertyValue(property);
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean getChildLock() {
        // Example: childLock null gives false with hasChildLock false; Boolean.TRUE gives true.
        return hasChildLock() ? childLock : false;
    }

    public void setChildLock(Boolean childLock) {
        this.childLock = childLock;
    }

    public boolean hasChildLock() {
        return childLock != null;
    }
}
