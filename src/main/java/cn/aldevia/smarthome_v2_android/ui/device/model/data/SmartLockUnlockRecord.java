/*
 * Holds one smart-lock event record as public fields with no behaviour; createTime and updateTime
 * are long values, while openTime is kept as text and the status value can be of more than one
 * type.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.data;

public class SmartLockUnlockRecord {
    public String id;
    public String extId;    //外部数据ID  发送门锁报警  返回参数中ID信息
    public String corpId;
    public long createTime;    //创建时间
    public String createBy;    //创建者
    public long updateTime;    //修改时间
    public String updateBy;        //修改者
    public String deviceId;    //智能设备ID（产品型号ID）
    public String lockType;        //门锁类型,常量表（user_unlock：用户开门，user_unlock_failed：用户开门失败，device_page：本地密码开门，door_invasion：门锁入侵，password_lock：使用密码超出限制，finger_lock：指纹三次密码错误，key_unlock：钥匙开门，system_error：系统错误，illegal_unlock：非法开锁，install_safe：布防开关，temp_unlock_failed：设置临时密码失败，device_offline：设备逾期未上线，device_online：设备已上线）
    /**
     * Declared as Object, so readers must test the runtime type before casting, because a cast to
     * the wrong type throws ClassCastException.
     */
    public Object lockStatusValue;    //门锁状态值(String或Number型)
    public String lockStatusCode;    //门锁状态描述
    public String openTime;    //开/闭锁时间
    public String userName;    //触发开/闭锁账号
}
