/*
 * String and integer keys shared by the service pages for layouts, intent extras, sub-page
 * identifiers, drawables and activity request codes.
 */
package cn.aldevia.service.constant;

public class ServicePageConstants {

    /**
     * Keys naming item layouts.
     */
    public static final String LAYOUT_ITEM_HOUSE = "LAYOUT_ITEM_HOUSE";
    public static final String LAYOUT_ITEM_SERVICE = "LAYOUT_ITEM_SERVICE";

    /**
     * Extra keys used to pass values between the service pages; senders and receivers must use the
     * same constant.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_FROM_RESOURCE = "KEY_FROM_RESOURCE";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_COORDINATE = "KEY_COORDINATE";
    /**
     * The stored strings differ from the field names ("KEY_FLOOR_NAME" and "KEY_FLOORS"), so code
     * must match on the constant and not on the spelled-out field name.
     */
    public static final String KEY_FLOORS_NAME = "KEY_FLOOR_NAME";
    public static final String KEY_FLOORS_NUMBER = "KEY_FLOORS";
    public static final String KEY_PROJECT_ID = "KEY_PROJECT_ID";
    public static final String KEY_DEVICE_SN = "KEY_DEVICE_SN";
    public static final String KEY_DEVICE_NAME = "KEY_DEVICE_NAME";
    public static final String KEY_MAC = "KEY_MAC";
    public static final String KEY_IMEI = "KEY_IMEI";
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    public static final String KEY_BUILDING_ID = "KEY_BUILDING_ID";

    /**
     * Identifiers of service sub-pages.
     */
    public static final String SERVICE_PAGE_ELEVATOR = "SERVICE_PAGE_ELEVATOR";
    public static final String SERVICE_PAGE_FACE_IDENTIFY = "SERVICE_PAGE_FACE_IDENTIFY";
    public static final String SERVICE_PAGE_QR_CODE_OPEN_DOOR = "SERVICE_PAGE_QR_CODE_OPEN_DOOR";
    public static final String SERVICE_PAGE_VISITOR_APPOINTMENT = "SERVICE_PAGE_VISITOR_APPOINTMENT";
    public static final String SERVICE_PAGE_HOTLINE = "SERVICE_PAGE_HOTLINE";


    // ===================adapter content Key=======================
    public static final String LAYOUT_ACTIVITY_EDIT_SERVICE = "LAYOUT_ACTIVITY_EDIT_SERVICE";
    public static final String LAYOUT_ITEM_COMMON_SERVICE_EDIT = "LAYOUT_ITEM_COMMON_SERVICE_EDIT";

    /**
     * Keys naming drawables; the _N and _H suffixes are paired only for the notice icon.
     */
    public static final String DRAWABLE_NOTICE_N = "DRAWABLE_NOTICE_N";
    public static final String DRAWABLE_NOTICE_H = "DRAWABLE_NOTICE_H";
    public static final String DRAWABLE_JUMP_N = "DRAWABLE_JUMP_N";
    public static final String DRAWABLE_JOIN_N = "DRAWABLE_JOIN_N";
    public static final String DRAWABLE_REMOVE_N = "DRAWABLE_REMOVE_N";

    // requestCode
    public static final int SELECT_VIA_AREA_REQUEST_CODE = 0x1001;
    /**
     * These and SELECT_VIA_AREA_REQUEST_CODE must stay distinct from one another so that results
     * returned to the same screen can be told apart.
     */
    public static final int REQUEST_WEB_SERVICES = 0x43;
    public static final int REQUEST_FACE_MATERIALS = 0x46;
}
