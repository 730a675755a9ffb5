/*
 * Serializable holder for an integer value, its allowed bounds and a tip map, plus device context.
 * The five-argument constructor sets the value, min, max, tip and type. The device, update field,
 * scene type, device name, field name and description come from the setters. Neither the
 * constructor nor setValue checks that min is less than or equal to value, and value less than or
 * equal to max.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.io.Serializable;
import java.util.Map;

public class DataTypeInt implements Serializable {
    /**
     * Same value as DataTypeFloat. Each class's stream is checked on its own, so sharing the
     * number causes no clash.
     */
    private static final long serialVersionUID = 6528656494574293021L;
    private String mDesc;
    private SHBaseDevice mDevice;
    private String mUpdateField;
    private String mSceneType;
    private String mDeviceName;
    private int mValue;
    private String mFieldName;
    private String mType;
    /**
     * The map and every value in it must be Serializable for this object to serialize. Null is
     * allowed.
     */
    private Map<String, Object> mTip;
    /**
     * Min and max default to 0 with the no-argument constructor, so the range is 0..0 until they
     * are set.
     */
    private int mMin;
    private int mMax;

    public DataTypeInt() {
    }

    public DataTypeInt(int value, int min, int max, Map<String, Object> tip, String type) {
        mValue = value;
        mMin = min;
        mMax = max;
        mTip = tip;
        mType = type;
    }

    public String getSceneType() {
        return mSceneType;
    }

    public void setSceneType(String sceneType) {
        mSceneType = sceneType;
    }

    public SHBaseDevice getDevice() {
        return mDevice;
    }

    public void setDevice(SHBaseDevice device) {
        mDevice = device;
    }

    public String getUpdateField() {
        return mUpdateField;
    }

    public void setUpdateField(String updateField) {
        mUpdateField = updateField;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String fieldName) {
        mFieldName = fieldName;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public Map<String, Object> getTip() {
        return mTip;
    }

    public void setTip(Map<String, Object> tip) {
        mTip = tip;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = value;
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        mMin = min;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
    }
}
