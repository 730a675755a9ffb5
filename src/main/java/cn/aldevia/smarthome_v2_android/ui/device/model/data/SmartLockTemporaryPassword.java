package cn.aldevia.smarthome_v2_android.ui.device.model.data;

/**
 * Plain data holder for one temporary lock password; all fields are public and nothing here checks
 * or fills them.
 */
public class SmartLockTemporaryPassword {
    public String id;
    public String name; //临时密码名称
    public long beginTime; //临时密码生效开始时间，毫秒时间戳,面临时密码时有意义
    public long endTime; //临时密码生效结束时间，毫秒时间戳，面临时密码时有意义
    public String password; //临时密码
    public long createTime;    //创建时间
    public String passwordType; // 密码类型  常量 表 临时密码：temporary, 面临时密码：permanent
}
