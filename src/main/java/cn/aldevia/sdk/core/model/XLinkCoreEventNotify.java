/*
 * Holds one event notification: the sender type and id, a flag byte, a message type and a raw
 * payload, in public fields the caller fills. The MSG_TYPE constants are values for messageType.
 * The FROM_TYPE and FLAG constants are bits that the is* methods test against notifyFlags.
 */
package cn.aldevia.sdk.core.model;

import java.io.Serializable;
import java.util.Arrays;

public class XLinkCoreEventNotify implements Serializable {

    public static final int MSG_TYPE_DATA_POINT_CHANGED             = 1;    //应用安装时或者状态改变时需要全量数据点通知APP，以保证APP中有数据点信息
    public static final int MSG_TYPE_DATA_POINT_ALERT               = 2;    //告警
    public static final int MSG_TYPE_DEVICE_SHARE                   = 3;    //设备分享/解绑成功
    public static final int MSG_TYPE_PUSH_MSG                       = 4;    //设备发过来的消息转发
    public static final int MSG_TYPE_DEVICE_PROP_CHANGE             = 5;    //设备在线状态/属性或配置发生变化
    public static final int MSG_TYPE_SUBSCRIPTION_CHANGE            = 6;    //订阅/解绑或取消订阅
    public static final int MSG_TYPE_ONLINE_STATE_CHANGE            = 7;    //设备在线状态变化
    public static final int MSG_TYPE_ONLINE_STATE_ALERT             = 8;    //在线/离线状态设备告警
    public static final int MSG_TYPE_HOME_MESSAGE_NOTIFY            = 9;    //家庭消息通知
    public static final int MSG_TYPE_HOME_INVITE                    = 10;   //邀请加入家庭
    public static final int MSG_TYPE_HOME_DEVICE_PERMISSION_CHANGED = 11;   //家庭成员设备权限变更
    public static final int MSG_TYPE_HOME_MEMBER_CHANGED            = 12;   //家庭成员变更
    public static final int MSG_TYPE_HOME_DEVICE_CHANGED            = 13;   //家庭设备变更

    /**
     * Two short state codes, separate from the messageType values 7 and 8.
     */
    public static final short TYPE_STATE_DEVICE_ONLINE    = 0x01; // 设备上线
    public static final short TYPE_STATE_DEVICE_OFFLINE   = 0x02; // 设备下线

    /**
     * Single-bit masks, so one notifyFlags byte can carry several of them at once.
     */
    public static final int FROM_TYPE_FROM_SERVER     = 0x01;
    public static final int FROM_TYPE_FROM_DEVICE     = 0x02;
    public static final int FROM_TYPE_FROM_APP        = 0x04;

    public static final int FLAG_NEED_RESPONSE        = 0x08;

    /**
     * Public and mutable, with no checks on the values assigned.
     */
    public byte fromType;
    public int fromId;
    public byte notifyFlags;
    public short messageType;
    public byte[] payload;

    public boolean isFromServer() {
        // Tests notifyFlags, not fromType. For example, flags 0x09 make both isFromServer and
        // isNeedResponse true. Every mask is below 0x80, so sign extension of the byte does not
        // change the results.
        return (notifyFlags & FROM_TYPE_FROM_SERVER) > 0;
    }

    public boolean isFromDevice() {
        return (notifyFlags & FROM_TYPE_FROM_DEVICE) > 0;
    }

    public boolean isFromApp() {
        return (notifyFlags & FROM_TYPE_FROM_APP) > 0;
    }

    public boolean isNeedResponse() {
        return (notifyFlags & FLAG_NEED_RESPONSE) > 0;
    }

    @Override
    public String toString() {
        return "XLinkCoreEventNotify{" +
                "fromType=" + fromType +
                ", fromId=" + fromId +
                ", notifyFlags=" + notifyFlags +
                ", messageType=" + messageType +
                ", payload=" + Arrays.toString(payload) +
                '}';
    }
}
