/*
 * Request sharing a home's devices with several users, each an XGShareUser entry.
 */
package cn.aldevia.home.sdk.module.device.model.param;

import cn.aldevia.home.sdk.module.device.model.XGShareUser;

import java.util.List;

public class ShareDeviceParam {
    public String homeId; // 必填 分享的家
    public List<XGShareUser> users; // 必填 分享的用户
}
