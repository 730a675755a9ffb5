/*
 * Holds a gateway's alarm duration and volume, brightness, protection type and alarm state,
 * version string, OTA flag and reset flag as plain fields, next to the device property-name
 * constants and the integer codes for protection type and protection alarm. The constructor passes
 * the SHBaseDevice straight to AbsDeviceModel, and getAllProperties reports the property names
 * this model covers. The private fields start at Java defaults (0, false, null) and change only
 * through their setters.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

public class GatewayModel extends AbsDeviceModel{
    //报警时间
    public static final String PROPERTY_ALARM_DURATION = "AlarmDuration";
    //报警音量
    public static final String PROPERTY_ALARM_VOLUME = "AlarmVolume";
    //亮度
    public static final String PROPERTY_ARIGHTENESS = "Arightness";
    //防护类型（0：撤防，1布防在家，2布防离家）
    public static final String PROPERTY_PROTECTION_TYPE = "ProtectionType";
    //1：防护无警报，2：开始防护警报
    public static final String PROPERTY_PROTECTION_ALARM = "ProtectionAlarm";
    //SN版本
    public static final String PROPERTY_VERSION = "Version";
    //OTA升级(true开，false关)
    public static final String PROPERTY_OTA = "OTA";
    //一键复位(Ture:开始复位，False:恢复开始状态)
    public static final String PROPERTY_RESET = "Reset";

    //防护类型 0：撤防
    public static final int PROTECTION_TYPE_CANCEL = 0;
    //防护类型 1布防在家
    public static final int PROTECTION_TYPE_AT_HOME = 1;
    //防护类型 2布防离家
    public static final int PROTECTION_TYPE_LEAVE_HOME = 2;

    //防护警报 1：防护无警报
    public static final int PROTECTION_ALARM_STATE_NO = 1;
    //防护警报 2：开始防护警报
    public static final int PROTECTION_ALARM_STATE_OCCUR = 2;

    /**
     * Eight names, one per PROPERTY_ string constant; it is an instance field, so each
     * GatewayModel builds its own array.
     */
    private final String[] ALL_PROPERTIES = new String[]{PROPERTY_ALARM_DURATION, PROPERTY_ALARM_VOLUME, PROPERTY_ARIGHTENESS,
            PROPERTY_PROTECTION_TYPE,PROPERTY_PROTECTION_ALARM,PROPERTY_VERSION,PROPERTY_OTA,PROPERTY_RESET};

    //报警音量
    private int volume;
    //亮度
    private int arightness;
    //报警时间
    private int duration;
    //防护类型（0：撤防，1布防在家，2布防离家）
    private int protectionType;
    //1：防护无警报，2：开始防护警报
    private int protectionAlarm;
    // SN版本
    private String version;
    //OTA升级(true开，false关)
    private boolean ota;
    //一键复位(Ture:开始复位，False:恢复开始状态)
    private boolean reset;

    public GatewayModel(SHBaseDevice baseDevice) {
        super(baseDevice);
    }

    /**
     * Returns the ALL_PROPERTIES array itself rather than a copy, in declaration order from
     * AlarmDuration to Reset.
     */
    @Override
    public String[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getArightness() {
        return arightness;
    }

    public void setArightness(int arightness) {
        this.arightness = arightness;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProtectionType() {
        return protectionType;
    }

    /**
     * Stores any int; nothing here limits it to PROTECTION_TYPE_CANCEL, PROTECTION_TYPE_AT_HOME or
     * PROTECTION_TYPE_LEAVE_HOME (0, 1, 2).
     */
    public void setProtectionType(int protectionType) {
        this.protectionType = protectionType;
    }

    public int getProtectionAlarm() {
        return protectionAlarm;
    }

    /**
     * Also unchecked: 1 and 2 are the defined codes, while 0, the default before any call, matches
     * neither.
     */
    public void setProtectionAlarm(int protectionAlarm) {
        this.protectionAlarm = protectionAlarm;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isOta() {
        return ota;
    }

    public void setOta(boolean ota) {
        this.ota = ota;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }
}
