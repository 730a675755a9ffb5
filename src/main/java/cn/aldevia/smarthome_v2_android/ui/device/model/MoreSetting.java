/*
 * Public-field row for a setting: id, name, value, icon resource id and an editable flag.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

public class MoreSetting {
    public String settingId;
    public String settingName;
    public String settingValue;
    public int resIcon;
    /**
     * Every constructor ends in the five-argument one, which assigns editable, so this initializer
     * value is always replaced.
     */
    public boolean editable = true;

    public MoreSetting(String settingId,String settingName,String settingValue,int resIcon) {
        this(settingId,settingName, settingValue, resIcon,true);
    }

    public MoreSetting(String settingName,String settingValue,int resIcon) {
        this(null,settingName, settingValue, resIcon,true);
    }

    public MoreSetting(String settingName,String settingValue,int resIcon,boolean editable) {
        this(null,settingName, settingValue, resIcon,editable);
    }

    /**
     * The shorter forms pass null for settingId when it is omitted and true for editable unless it
     * is given.
     */
    public MoreSetting(String settingId,String settingName,String settingValue,int resIcon,boolean editable) {
        this.settingName = settingName;
        this.settingValue = settingValue;
        this.settingId = settingId;
        this.resIcon = resIcon;
        this.editable = editable;
    }
}
