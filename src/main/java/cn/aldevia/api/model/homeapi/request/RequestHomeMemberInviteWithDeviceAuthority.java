/*
 * Request body that invites a member and grants device authorities in the same call. The
 * constructor fixes role and mode. The remaining public fields are assigned afterwards.
 */
package cn.aldevia.api.model.homeapi.request;

import cn.aldevia.api.model.deviceapi.DeviceAuthority;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestHomeMemberInviteWithDeviceAuthority {
    /**
     * 邀请者家庭角色
     */
    public int role;

    /**
     * 邀请方式
     */
    public int mode;

    /**
     * 邀请者的用户id
     */
    public String account;

    /**
     * 邀请者的openId
     */
    @SerializedName("open_id")
    public String openId;

    /**
     * 邀请有效期
     */
    @SerializedName("expire_time")
    public String expireTime;

    /**
     * 邀请来源
     */
    public Integer source;

    /**
     * 设备列表
     */
    @SerializedName("device_list")
    public List<DeviceAuthority> devices;
    /**
     * Because this is a primitive, it is false unless it is set, and it is sent next to the device
     * list.
     */
    @SerializedName("is_control_all_device")
    public boolean isControlAllDevice;

    /**
     * @param role 邀请者家庭角色
     * @param mode 邀请方式
     */
    public RequestHomeMemberInviteWithDeviceAuthority(int role, int mode){
        // Only role and mode are assigned here, so source stays null until set because it is a
        // boxed Integer.
        this.role = role;
        this.mode = mode;
    }

}
