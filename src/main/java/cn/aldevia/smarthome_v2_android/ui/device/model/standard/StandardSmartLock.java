/*
 * Models a standard smart door lock. Its full property list is five status values: door state,
 * electricity, battery state, low-battery alarm and signal strength. It builds lists of the unlock
 * methods and sound settings the device supports by checking hasProperty in a fixed order. Two
 * static maps translate unlock property names to localized display names and back. Both maps are
 * filled once, in the static block, when the class is initialized.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.standard;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des:标准智能门锁
 */
public class StandardSmartLock extends AbsDeviceModel {

    /**
     * 门状态
     */
    public final static String PROPERTY_DOOR_STATE = "DoorState";
    /**
     * 关
     */
    public final static int DOOR_STATE_CLOSE = 1;
    /**
     * 开
     */
    public final static int DOOR_STATE_OPEN = 2;
    /**
     * 低电量报警
     */
    public final static String PROPERTY_LOW_BATTERY_ALARM = "LowBatteryAlarm";
    /**
     * 电量
     */
    public final static String PROPERTY_ELECTRICITY = "Electricity";
    /**
     * 电池状态
     */
    public final static String PROPERTY_BATTER_STATE = "BatteryState";
    /**
     * 信号强度
     */
    public final static String PROPERTY_SIGNAL_STRENGTH = "SignalStrength";

    /**
     * 防撬锁
     */
    public final static String PROPERTY_ALARM_LOCK = "AlarmLock";

    /**
     * 反锁
     */
    public final static String PROPERTY_REVERSE_LOCK = "ReverseLock";

    /**
     * 儿童锁
     */
    public final static String PROPERTY_CHILD_LOCK = "ChildLock";

    /**
     * 防护状态
     */
    public final static String PROPERTY_PROTECTION_STATUS = "ProtectionStatus";

    /**
     * 门铃音量
     */
    public final static String PROPERTY_DOORBELL_VOLUME = "DoorbellVolume";

    /**
     * 按键音
     */
    public final static String PROPERTY_KEY_TONE = "KeyTone";

    /**
     * 指纹开锁
     */
    public static final String PROPERTY_UNLOCK_FINGERPRINT = "UnlockFingerprint";

    /**
     * 人脸开锁
     */
    public static final String PROPERTY_UNLOCK_FACE = "UnlockFace";

    /**
     * 密码开锁
     */
    public static final String PROPERTY_UNLOCK_PASSWORD = "UnlockPassword";

    /**
     * 卡开锁
     */
    public static final String PROPERTY_UNLOCK_CARD = "UnlockCard";

    /**
     * 临时密码开锁
     */
    public static final String PROPERTY_UNLOCK_TEMPORARY = "UnlockTemporary";

    /**
     * 机械钥匙开锁
     */
    public static final String PROPERTY_UNLOCK_KEY = "UnlockKey";
    /**
     * Values are resolved from string resources once, at class initialization, so they stay fixed
     * for the life of the loaded class.
     */
    private static final Map<String, String> propertyToNameMap = new HashMap<>();
    /**
     * Reverse of propertyToNameMap. If two resource strings were equal, the later put would win
     * and the earlier property could not be found by name.
     */
    private static final Map<String, String> nameToPropertyMap = new HashMap<>();

    static {
        propertyToNameMap.put(PROPERTY_UNLOCK_FINGERPRINT, CommonUtil.getString(R.string.smart_lock_unlock_way_fingerprint));
        propertyToNameMap.put(PROPERTY_UNLOCK_FACE, CommonUtil.getString(R.string.smart_lock_unlock_way_face));
        propertyToNameMap.put(PROPERTY_UNLOCK_PASSWORD, CommonUtil.getString(R.string.smart_lock_unlock_way_password));
        propertyToNameMap.put(PROPERTY_UNLOCK_CARD, CommonUtil.getString(R.string.smart_lock_unlock_way_card));
        propertyToNameMap.put(PROPERTY_UNLOCK_TEMPORARY, CommonUtil.getString(R.string.smart_lock_unlock_way_temporary));
        propertyToNameMap.put(PROPERTY_UNLOCK_KEY, CommonUtil.getString(R.string.smart_lock_unlock_way_machine_key));


        nameToPropertyMap.put(CommonUtil.getString(R.string.smart_lock_unlock_way_fingerprint), PROPERTY_UNLOCK_FINGERPRINT);
        nameToPropertyMap.put(CommonUtil.getString(R.string.smart_lock_unlock_way_face), PROPERTY_UNLOCK_FACE);
        nameToPropertyMap.put(CommonUtil.getString(R.string.smart_lock_unlock_way_password), PROPERTY_UNLOCK_PASSWORD);
        nameToPropertyMap.put(CommonUtil.getString(R.string.smart_lock_unlock_way_card), PROPERTY_UNLOCK_CARD);
        nameToPropertyMap.put(CommonUtil.getString(R.string.smart_lock_unlock_way_temporary), PROPERTY_UNLOCK_TEMPORARY);
        nameToPropertyMap.put(CommonUtil.getString(R.string.smart_lock_unlock_way_machine_key), PROPERTY_UNLOCK_KEY);
    }


    public StandardSmartLock(SHBaseDevice device) {
        super(device);
    }

    @Override
    public String[] getAllProperties() {
        // A new array is built on each call, so a caller that changes it affects no one else.
        // Unlock methods and sound settings are not part of this list.
        final String[] ALL_PROPERTIES = new String[]{PROPERTY_DOOR_STATE, PROPERTY_ELECTRICITY, PROPERTY_BATTER_STATE, PROPERTY_LOW_BATTERY_ALARM, PROPERTY_SIGNAL_STRENGTH};
        return ALL_PROPERTIES;
    }


    /**
     * Nothing needs preparing before device data loads for this device.
     */
    @Override
    protected void initBeforeLoadDeviceData(SHBaseDevice device) {

    }


    /**
     * Order is fixed: fingerprint, face, password, card, temporary, key. A device with none of
     * these gives an empty list.
     */
    public List<String> getAllUnlockWay() {
        List<String> list = new ArrayList<>();

        if (hasProperty(PROPERTY_UNLOCK_FINGERPRINT)) {
            list.add(PROPERTY_UNLOCK_FINGERPRINT);
        }

        if (hasProperty(PROPERTY_UNLOCK_FACE)) {
            list.add(PROPERTY_UNLOCK_FACE);
        }

        if (hasProperty(PROPERTY_UNLOCK_PASSWORD)) {
            list.add(PROPERTY_UNLOCK_PASSWORD);
        }

        if (hasProperty(PROPERTY_UNLOCK_CARD)) {
            list.add(PROPERTY_UNLOCK_CARD);
        }

        if (hasProperty(PROPERTY_UNLOCK_TEMPORARY)) {
            list.add(PROPERTY_UNLOCK_TEMPORARY);
        }

        if (hasProperty(PROPERTY_UNLOCK_KEY)) {
            list.add(PROPERTY_UNLOCK_KEY);
        }

        return list;
    }

    /**
     * Order is doorbell volume, then key tone. The result is empty if neither is declared.
     */
    public List<String> getAllSoundSetting() {
        List<String> list = new ArrayList<>();

        if (hasProperty(PROPERTY_DOORBELL_VOLUME)) {
            list.add(PROPERTY_DOORBELL_VOLUME);
        }

        if (hasProperty(PROPERTY_KEY_TONE)) {
            list.add(PROPERTY_KEY_TONE);
        }


        return list;
    }


    /**
     * Unknown properties give an empty string rather than null.
     */
    public static String getUnlockWayName(String property) {
        return propertyToNameMap.containsKey(property) ? propertyToNameMap.get(property) : "";
    }

    /**
     * Inverse of getUnlockWayName. Names that match no display string give an empty string.
     */
    public static String getUnlockWay(String name) {
        return nameToPropertyMap.containsKey(name) ? nameToPropertyMap.get(name) : "";
    }

}
