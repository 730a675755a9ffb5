/*
 * Contract for trigger actions. Each implementer reports its kind through getActionType, and the
 * ACTION_TYPE codes 1 to 3 and the shared JSON key names are declared here.
 */
package cn.aldevia.sdk.core.model;

/**
 * 联动动作
 */
public interface XLinkTriggerAction<T> extends XLinkTransmittable<T> {

    int ACTION_TYPE_DATAPOINT = 0x01;
    int ACTION_TYPE_CATEGORY = 0x02;
    int ACTION_TYPE_LINKAGE = 0x03;


    String JSON_FIELD_TYPE = "type";
    String JSON_FIELD_DEVICE_MAC = "device_mac_address";
    String JSON_FIELD_DEVICE_PID = "product_id";
    String JSON_FIELD_DATA_POINTS = "data_points";

    String JSON_FIELD_TARGET_DATA_POINT = "target_data_point";
    String JSON_FIELD_CATEGORY_ID = "category_id";
    String JSON_FIELD_TRIGGER_IDS = "trigger_ids";

    int getActionType();
}
