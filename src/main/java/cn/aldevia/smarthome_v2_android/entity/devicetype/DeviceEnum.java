/*
 * Lists device categories, each carrying a lowercase string value. ALL's value "all" matches the
 * category id of DeviceType.ALL, so the two can be compared by value.
 */
package cn.aldevia.smarthome_v2_android.entity.devicetype;

public enum  DeviceEnum {
    ALL("all"),
    WIRELESS_EMERGENCY_BUTTON("wireless_emergency_button"),
    FAN_COIL_CONTROLLER("fan_coil_controller"),
    FLOOR_HEATING_CONTROLLER("floor_heating_controller"),
    AIR_SENSOR("air_sensor"),
    ON_OFF_METER("on_off_meter"),
    GATEWAY("gateway"),
    SMART_SWITCH("smart_switch"),
    INFRARED_SENSOR("infrared_sensor"),
    WATER_SENSOR("water_sensor"),
    DOOR_SENSOR("door_sensor"),
    CURTAIN("curtain"),
    SMOKE_SENSOR("smoke_sensor"),
    AIR_DETECTOR("air_detector"),
    GAS_SENSOR("gas_sensor"),
    SMART_LIGHT("smart_light"),
    SOCKET("socket"),
    SMART_LOCK("smart_lock"),
    SCENE_SWITCH("scene_switch"),
    AIR_CONDITION("air_condition"),
    AIR_PURIFIER("air_purifier"),
    ;

    private String mValue;

    private DeviceEnum(String val) {
        this.mValue = val;
    }

    /**
     * Returns the string given at construction. For example, CURTAIN returns "curtain".
     */
    public String getValue() {
        return this.mValue;
    }
}
