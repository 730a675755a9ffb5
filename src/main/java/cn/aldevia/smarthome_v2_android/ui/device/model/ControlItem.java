/*
 * Describes one device control button or slider: an enum value, its text, an icon given as a
 * resource id or a Drawable, and a status bitmask. Enabled, selected and loading share the one
 * status int, so they are read and written with bit masks and can be combined. Loading is tied to
 * enabled: turning loading on also sets the disable bit, and turning it off clears it.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import android.graphics.drawable.Drawable;

public class ControlItem {

    /**
     * Bit flags combined in status; each uses its own bit, so they can be set independently.
     */
    public static final int STATUS_DISABLE = 0x1;
    public static final int STATUS_SELECTED = 0x2;
    public static final int STATUS_LOADING = 0x4;

    public static final int TYPE_CLICK = 0;
    public static final int TYPE_SLIDE = 1;

    /**
     * Either TYPE_CLICK or TYPE_SLIDE; new items start as click controls.
     */
    private int controlType = TYPE_CLICK;

    private String propertyId;
    /**
     * 属性中的枚举值
     */
    private int value;

    private String valueDesc;

    /**
     * 图标资源 id
     */
    private int resId;

    private Drawable resDrawable;

    /**
     * 当前的状态
     */
    private int status;

    private boolean isSingle;

    public ControlItem(int value, int resId, String valueDesc) {
        this.value = value;
        this.resId = resId;
        this.valueDesc = valueDesc;
    }

    /**
     * Leaves value at 0 and propertyId null, so callers that need them must set them afterwards.
     */
    public ControlItem(int resId, String valueDesc) {
        this.resId = resId;
        this.valueDesc = valueDesc;
    }

    public ControlItem(String propertyId, int value, int resId, String valueDesc) {
        this.propertyId = propertyId;
        this.value = value;
        this.resId = resId;
        this.valueDesc = valueDesc;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public int getEnumValue() {
        return value;
    }

    public void setEnumValue(int value) {
        this.value = value;
    }

    public int getIconResId() {
        return resId;
    }

    public void setIconResId(int resId) {
        this.resId = resId;
    }

    public String getEnumDesc() {
        return valueDesc;
    }

    public void setEnumDesc(String valueDesc) {
        this.valueDesc = valueDesc;
    }

    public boolean isEnabled() {
        // Enabled means the disable bit is clear, so a fresh item with status 0 is enabled.
        return (status & STATUS_DISABLE) != STATUS_DISABLE;
    }

    public void setEnabled(boolean enabled) {
        if (enabled) {
            status &= ~STATUS_DISABLE;
        } else {
            status |= STATUS_DISABLE;
        }
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public boolean isSelected() {
        return (status & STATUS_SELECTED) == STATUS_SELECTED;
    }

    public void setSelected(boolean selected) {
        if (selected) {
            status |= STATUS_SELECTED;
        } else {
            status &= ~STATUS_SELECTED;
        }
    }

    public boolean isLoading() {
        return (status & STATUS_LOADING) == STATUS_LOADING;
    }

    /**
     * Example: from status 0, setLoading(true) gives 0x4 | 0x1 = 0x5 (loading and disabled);
     * setLoading(false) then returns 0x0, clearing the disable bit even if setEnabled(false) had
     * set it earlier.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            status |= STATUS_LOADING;
        } else {
            status &= ~STATUS_LOADING;
        }
        setEnabled(!loading);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Replaces every flag at once, e.g. STATUS_SELECTED | STATUS_DISABLE (0x3) makes the item
     * selected and disabled.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public Drawable getResDrawable() {
        return resDrawable;
    }

    public void setResDrawable(Drawable resDrawable) {
        this.resDrawable = resDrawable;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }
}
