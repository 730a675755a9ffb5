/*
 * Request body for inviting a member, holding the account and a device_list of per-device
 * authorities. It also carries an all-devices flag, an authority string, role, mode, expire_time
 * and an optional house_role.
 */
package cn.aldevia.estate.api.models.homeapi.request;

import cn.aldevia.api.model.deviceapi.DeviceAuthority;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSpaceInviteHomeMember {
    public String account; //邮箱 或 手机号

    @SerializedName("device_list")
    public List<DeviceAuthority> devices;

    @SerializedName("is_control_all_device")
    public boolean isControlAllDevice; /** 控制所有设备 */

    public String authority; //读写权限

    public int role; /** 角色 */

    public int mode; /** 邀请码模式 */

    @SerializedName("expire_time")
    public String expireTime; /** 过期时间 */

    /**
     * Boxed so it may stay null, unlike role and mode, which default to 0.
     */
    @SerializedName("house_role")
    public Integer houseRole;

}
