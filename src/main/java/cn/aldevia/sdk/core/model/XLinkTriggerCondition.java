/*
 * Declares what every trigger condition shares: the integer condition type codes, the JSON field
 * names conditions read and write, and getConditionType for reporting a code.
 */
package cn.aldevia.sdk.core.model;

public interface XLinkTriggerCondition<T> extends XLinkTransmittable<T> {
    /**
     * Code 0 marks an unrecognized condition; the others run from 1 to 7.
     */
    int CONDITION_TYPE_UNKNOWN = 0;
    int CONDITION_TYPE_DELAY = 1;
    int CONDITION_TYPE_REPEAT = 2;
    int CONDITION_TYPE_DELAY_RANGE = 3;
    int CONDITION_TYPE_LINKAGE = 4;
    int CONDITION_TYPE_DATE = 5;
    int CONDITION_TYPE_DATE_RANGE = 6;
    int CONDITION_TYPE_DELAY_TRIGGER = 7;

    String JSON_FIELD_TYPE = "type";
    String JSON_FIELD_DELAY = "delay";
    String JSON_FIELD_FROM = "from";
    String JSON_FIELD_TO = "to";
    String JSON_FIELD_WHEN = "when";
    String JSON_FIELD_PRODUCT_PID = "product_id";
    String JSON_FIELD_DEVICE_MAC_ADDRESS = "device_mac_address";
    /**
     * The key string differs from the constant name: the compare method is stored under
     * linkage_condition_type.
     */
    String JSON_FIELD_COMPARE_METHOD = "linkage_condition_type";
    String JSON_FIELD_DATA_POINT_1 = "data_point1";
    String JSON_FIELD_DATA_POINT_2 = "data_point2";
    String JSON_FIELD_REPEAT_TYPE = "repeat_type";
    String JSON_FIELD_REPEAT_VALUE = "repeat_value";
    String JSON_FIELD_LAST_TRIGGER_TIME = "last_trigger_time";

    int getConditionType();
}
