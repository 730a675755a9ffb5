/*
 * Keeps two states of a motion sensor, the MotionAlarmState flag and the ProtectionStatus flag,
 * and moves them between device attributes, an outgoing property map and a map read back after a
 * transaction. initPropertyState fills them from attributes by name, setDevicePropertiesWithValue
 * writes them out, and resetPropertiesAfterEndTransaction takes back only Boolean entries.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import android.text.TextUtils;

import java.util.Map;

public class InfraredSensor extends AbsParticularDeviceModel {
    public static final String INFRARED_SENSOR_STATUS = "MotionAlarmState";
    public static final String PROTECTION_STATUS = "ProtectionStatus";
    private boolean status;

    /**
     * A boxed Boolean, so it stays null until set, unlike status, which starts false.
     */
    private Boolean protectStatus;

    public InfraredSensor(SHBaseDevice baseDevice) {
        super(baseDevice);
    }

    @Override
    public void initPropertyState(String pid, SHDeviceAttribute attribute) {
        switch (attribute.getName()) {
            case INFRARED_SENSOR_STATUS:
                // Unboxing into setStatus throws NullPointerException if the value is null and
                // ClassCastException if it is not a Boolean; other attribute names are ignored.
                setStatus((Boolean) attribute.getValue());
                break;
            case PROTECTION_STATUS:
                setProtectStatus((Boolean) attribute.getValue());
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice baseDevice, Map<String, Object> property, String[] allowProperties) {
        // Null means both properties; an empty array writes nothing, and names other than these
        // two are skipped.
        if (allowProperties == null) {
            allowProperties = new String[]{INFRARED_SENSOR_STATUS, PROTECTION_STATUS};
        }
        for (String str : allowProperties) {
            if (TextUtils.equals(str, INFRARED_SENSOR_STATUS)) {
                property.put(INFRARED_SENSOR_STATUS, getStatus());
            } else if (TextUtils.equals(str, PROTECTION_STATUS)) {
                property.put(PROTECTION_STATUS, getProtectStatus());
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> property) {
        Object status = property.get(INFRARED_SENSOR_STATUS);
        Object protectionAlarmStatus = property.get(PROTECTION_STATUS);

        // instanceof is false for null and non-Boolean entries, so those leave the field
        // unchanged.
        if (status instanceof Boolean) {
            setStatus((Boolean) status);
        }

        if (protectionAlarmStatus instanceof Boolean) {
            setProtectStatus((Boolean) protectionAlarmStatus);
        }
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Boolean getProtectStatus() {
        return protectStatus;
    }

    public void setProtectStatus(Boolean protectStatus) {
        this.protectStatus = protectStatus;
    }
}
