/*
 * Mutable holder for one option in a scene condition or action. It carries a description,
 * show-check, checked and open flags, an int range with a comparison type, a current value and
 * state, a property name, a type and a map of child states. It has no logic: callers fill it
 * through the setters, and each getter returns exactly what was last set.
 */
package cn.aldevia.smarthome_v2_android.entity.scene;

import java.util.Map;

public class SceneConditionAction {
    private String mDesc;
    private boolean mShowChecked;
    private boolean mChecked;
    private boolean mOpen;
    /**
     * Nothing here makes mMin less than or equal to mMax. Both start at 0 until set, so callers
     * must enforce the range themselves.
     */
    private int mMin;
    private int mMax;
    private String mCompareType;
    /**
     * Typed as Object so any value kind fits, which means readers must cast it back to whatever
     * type the writer stored.
     */
    private Object mCurValue;
    private String mCurState;
    private String mPropertyName;
    private String mType;
    /**
     * Stored and returned by reference, so a caller who changes the map it passed in also changes
     * this object's child state.
     */
    private Map<String, Object> mChildState;

    /**
     * Leaves both check flags and the open flag false, the range at 0 to 0, and every other
     * reference null.
     */
    public SceneConditionAction(String desc) {
        this.mDesc = desc;
    }

    public SceneConditionAction(String desc, boolean showChecked, boolean checked) {
        this.mDesc = desc;
        this.mShowChecked = showChecked;
        this.mChecked = checked;
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        this.mMin = min;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    public String getCompareType() {
        return mCompareType;
    }

    public void setCompareType(String compareType) {
        this.mCompareType = compareType;
    }

    public Object getCurValue() {
        return mCurValue;
    }

    public void setCurValue(Object curValue) {
        this.mCurValue = curValue;
    }

    public Map<String, Object> getChildState() {
        return mChildState;
    }

    public void setChildState(Map<String, Object> childState) {
        this.mChildState = childState;
    }

    public String getCurState() {
        return mCurState;
    }

    public void setCurState(String curState) {
        this.mCurState = curState;
    }

    public String getPropertyName() {
        return mPropertyName;
    }

    public void setPropertyName(String propertyName) {
        this.mPropertyName = propertyName;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
    }

    public boolean isShowChecked() {
        return mShowChecked;
    }

    public void setShowChecked(boolean showChecked) {
        this.mShowChecked = showChecked;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setOpen(boolean open) {
        this.mOpen = open;
    }
}
