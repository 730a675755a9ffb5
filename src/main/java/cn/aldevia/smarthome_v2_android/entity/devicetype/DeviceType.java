/*
 * Describes one device category entry in a filter list: a display text, a checked flag and a
 * category id. Equality and hashing depend only on the category id.
 */
package cn.aldevia.smarthome_v2_android.entity.devicetype;

import cn.aldevia.sdk.common.StringUtil;

public class DeviceType {

    /**
     * One shared, mutable instance. Calling setChecked on it changes the flag everywhere ALL is
     * used.
     */
    public static final DeviceType ALL = new DeviceType(true, "全部", "all");

    //是否被选中了
    private boolean mChecked;
    //名称
    private String mText;
    //枚举
    private String mCategoryId;

    public DeviceType(boolean checked, String text, String mCategoryId) {
        this.mChecked = checked;
        this.mText = text;
        this.mCategoryId = mCategoryId;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean mChecked) {
        this.mChecked = mChecked;
    }

    public String getText() {
        return mText;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * Replaces the category id, which equals and hashCode depend on. Changing it while the object
     * is a key in a hash-based collection leaves it filed under its old hash.
     */
    public void setEnum(String enu) {
        this.mCategoryId = enu;
    }

    @Override
    public int hashCode() {
        // Hashes only the category id, matching equals. A null id falls back to the identity hash.
        return  mCategoryId == null ? super.hashCode() : mCategoryId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DeviceType) {
            // Compares only category ids. Two entries with "curtain" but different text or checked
            // state are equal, so a set keeps one of them.
            return StringUtil.equals(mCategoryId,((DeviceType)obj).mCategoryId);
        } else {
            return false;
        }
    }
}
