/*
 * Listens for connection-state changes on the mobile channel and only logs each new state under
 * the "homelink" tag, taking no other action.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import cn.aldevia.base.utils.LogUtil;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;

/**
 * 阿里通道状态监听
 */

public class AliMobileConnectListener implements IMobileConnectListener {

    @Override
    public void onConnectStateChange(MobileConnectState state) {
        // 设备与云端的连接状态通知回调
        LogUtil.d("homelink", "通道状态变化，state=" + state);
    }
}
