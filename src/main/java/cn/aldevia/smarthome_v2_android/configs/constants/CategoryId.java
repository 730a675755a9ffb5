/*
 * Defines string identifiers for device categories as interface constants, which are implicitly
 * public static final, so a category value can be compared against them or used unqualified by
 * implementing classes.
 */
package cn.aldevia.smarthome_v2_android.configs.constants;

public interface CategoryId {

    String GATEWAY = "gateway";
    String SMART_SWITCH = "smart_switch";
    String SMART_LIGHT = "smart_light";
    String SOCKET = "socket";
    String FRESH_AIR_PANEL = "fresh_air_panel";
    String INFRARED = "infrared";
    String ON_OFF_METER = "on_off_meter";
    String CURTAIN = "curtain";
    String AIR_CONDITION = "air_condition";
    String DOOR_SENSOR = "door_sensor";
    String WATER_SENSOR = "water_sensor";
    String GAS_SENSOR = "gas_sensor";
    String SMOKE_SENSOR = "smoke_sensor";
    String AIR_DETECTOR = "air_detector";
    String SMART_LOCK = "smart_lock";
    String DOOR_BELL = "visual_door_bell";
    /**
     * The value carries a visual_ prefix that the constant name lacks, so matching is done on the
     * value string.
     */
    String SCENE_SWITCH = "scene_switch";
    String INFRARED_SENSOR = "infrared_sensor";
    String AIR_SENSOR = "air_sensor";
    String AIR_PURIFIER = "air_purifier";
    String EMERGENCY_BUTTON = "emergency_button";
    String WIRELESS_EMERGENCY_BUTTON = "wireless_emergency_button";
    /**
     * The CATEGORY_STANDARD_ constants form their own group, and all their values begin with
     * standard_.
     */
    String CATEGORY_STANDARD_SMART_SOCKET = "standard_smart_socket";
    String CATEGORY_STANDARD_METERING_SOCKET = "standard_metering_socket";
    String CATEGORY_STANDARD_SMART_CURTAIN = "standard_smart_curtain";
    String CATEGORY_STANDARD_SMART_SCENE_PENAL = "standard_smart_scene_panel";
    String CATEGORY_STANDARD_SMART_AIR_CONDITION = "standard_smart_air_condition";
    String CATEGORY_STANDARD_SMART_GATEWAY = "standard_smart_gateway";
    String FAN_COIL_CONTROLLER = "fan_coil_controller";
    String FLOOR_HEATING_CONTROLLER = "floor_heating_controller";
}
