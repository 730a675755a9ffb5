/*
 * Holds string tags used as keys for change notifications about devices and homes. Each value
 * equals its constant's name.
 */
package cn.aldevia.smarthome_v2_android;

/**
 * As interface fields these are implicitly public static final, and classes that implement the
 * interface can use them unqualified.
 */
public interface DataTagConstant {

    String EXAMPLE = "EXAMPLE";

    /**
     * 设备名改变
     */
    String TAG_DEVICE_RENAME = "TAG_DEVICE_RENAME";
    /**
     * 设备属性改变
     */
    String TAG_DEVICE_UPDATE_PROPERTY = "TAG_DEVICE_UPDATE_PROPERTY";
    /**
     * 设备展示属性改变（排除了部分状态变化引起的展示属性改变）
     */
    String TAG_DEVICE_DISPLAY_PROPERTY = "TAG_DEVICE_DISPLAY_PROPERTY";
    /**
     * 设备共享权限改变
     * 只是被共享设备才有
     */
    String TAG_DEVICE_PERMISSION_CHANGED = "TAG_DEVICE_PERMISSION_CHANGED";
    /**
     * 设备在线状态改变
     */
    String TAG_DEVICE_UPDATE_ONLINE_STATE = "TAG_DEVICE_UPDATE_ONLINE_STATE";

    /**
     * 家庭名字改变
     */
    String TAG_HOME_NAME_CHANGED = "TAG_HOME_NAME_CHANGED";
    /**
     * 家庭用户成员列表改变
     */
    String TAG_HOME_MEMBER_CHANGED = "TAG_HOME_MEMBER_CHANGED";
    /**
     * 家庭用户权限改变
     */
    String TAG_HOME_MEMBER_PERMISSION_CHANGED = "TAG_HOME_MEMBER_PERMISSION_CHANGED";
    /**
     * 当前家庭信息改变，包括了家庭名称，用户权限，家庭成员等数据改变
     */
    String TAG_HOME_CHANGED_NEW_HOME = "TAG_HOME_CHANGED_NEW_HOME";
}
