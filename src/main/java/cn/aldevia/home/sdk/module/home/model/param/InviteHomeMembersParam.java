/*
 * Gathers the settings for inviting an account into a home: both role enums, the invitation mode
 * and expiry, and device rights as isControlAllDevice, one authority and a per-device list. It has
 * no constructor, so each field is assigned after creation.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.restful.XLinkRestfulEnum;

import java.util.List;

public class InviteHomeMembersParam {

    public String homeId;
    public String account;
    public XGRestfulEnum.HouseUserType houseRole;
    public XLinkRestfulEnum.HomeUserType role;
    public boolean isControlAllDevice;
    public XLinkRestfulEnum.DeviceAuthority authority;
    public XLinkRestfulEnum.InvitationType mode;
    public String expireTime;
    public List<DeviceAuthority> deviceAuthorityList;
}
