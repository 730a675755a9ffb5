/*
 * Declares the XObservable forms of the XLink user calls, with no checked exception in any
 * signature. Where IXLinkUserInterface passes a type argument, this interface offers separate
 * methods instead. subscribeUser and unsubscribeUser replace one subscribe call with an operate
 * type, and three notice queries, for all, read and unread notices, replace one query with a type.
 * It also adds markSceneMessage and markSystemMessage, and binding or unbinding a shared device by
 * authToken.
 */
package com.aldevia.smartcloud.core.base.user;

import cn.aldevia.lib.android.rx.XObservable;

import com.aldevia.smartcloud.core.common.bean.DeviceMessageDetail;
import com.aldevia.smartcloud.core.common.bean.DeviceUnreadMessage;
import com.aldevia.smartcloud.core.common.bean.JDUserAvatar;
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfo;
import com.aldevia.smartcloud.core.common.bean.OperateMessageType;
import com.aldevia.smartcloud.core.common.bean.OperateMessageTypeOperate;
import com.aldevia.smartcloud.core.common.bean.SceneMessageCenter;
import com.aldevia.smartcloud.core.common.bean.SingleToken;
import com.aldevia.smartcloud.core.common.bean.UserAuthInfo;
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessage;

import java.util.List;

public interface IXLinkUserModule {

    /**
     * saveUserAuthInfo
     * @param authInfo
     */
    XObservable<Object> saveUserAuthInfo(String authInfo);

    XObservable<SingleToken> refreshSingleToken();

    /**
     * saveUserAuthInfo
     * @param authInfo
     * @param expires_in
     */
    XObservable<Object> saveUserAuthInfo(String authInfo, String expires_in);

    XObservable<UserAuthInfo> getUserAuthInfo();

    XObservable<List<SceneMessageCenter>> getSceneMessageCenter(int page, int pageSize);

    XObservable<List<DeviceUnreadMessage>> getDeviceMessageCenter(int page, int pageSize);

    XObservable<List<DeviceMessageDetail>> getDeviceMessageDetail(String deviceId, int page, int count);

    XObservable<List<MessageCenterInfo>> getMessageCenterInfo();

    XObservable<Object> operateMessageCenter(OperateMessageType type, OperateMessageTypeOperate operate);

    /**
     * Takes no arguments, so it cannot narrow the marking to one scene or device.
     */
    XObservable<Object> markSceneMessage();

    XObservable<Object> markDeviceMessage(String deviceId);

    /**
     * Takes an operate value and a deviceId but no markRead number, unlike markMessageCenter on
     * the blocking side.
     */
    XObservable<Object> markSystemMessage(OperateMessageTypeOperate operate, String deviceId);

    /**
     * Takes the same userId and deviceId pair as unsubscribeUser below. Which method is called
     * decides the direction.
     */
    XObservable<Object> subscribeUser(String userId, String deviceId);

    XObservable<Object> unsubscribeUser(String userId, String deviceId);

    /**
     * The three notice queries share the same paging arguments and differ only in which notices
     * they select.
     */
    XObservable<List<UserNoticeMessage>> queryAllUserNoticeMsg(int page, int pageSize);

    XObservable<List<UserNoticeMessage>> queryReadUserNoticeMsg(int page, int pageSize);

    XObservable<List<UserNoticeMessage>> queryUnreadUserNoticeMsg(int page, int pageSize);

    XObservable<Object> markUserNoticeMsg(String messageId);

    /**
     * Takes a list of user ids despite the singular parameter name, and yields one list of
     * avatars.
     */
    XObservable<List<JDUserAvatar>> requestJDUserAvatar(List<String> userId);

    /**
     * 绑定分享的设备
     * @param authToken
     * @return
     */
    XObservable<Object> bindDevice(String authToken, String homeId);

    /**
     * 解绑定
     * @param authToken
     * @param deviceId
     * @return
     */
    XObservable<Object> unbindDevice(String authToken, String deviceId);


}
