/*
 * Declares the blocking user calls. They store and read the user's auth info and refresh a single
 * token. They page through scene and device message centers and device message details, mark or
 * operate on messages, and subscribe a user to a device. They also query and mark user notices and
 * fetch avatars for a batch of user ids. Each method throws CloudException on failure. Paging
 * calls take a page and a page size, except getDeviceMessageDetail, which takes a page and a
 * count.
 */
package com.aldevia.smartcloud.core.base.user;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.core.common.bean.DeviceMessageDetail;
import com.aldevia.smartcloud.core.common.bean.DeviceUnreadMessage;
import com.aldevia.smartcloud.core.common.bean.JDUserAvatar;
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfo;
import com.aldevia.smartcloud.core.common.bean.OperateDeviceType;
import com.aldevia.smartcloud.core.common.bean.OperateMessageType;
import com.aldevia.smartcloud.core.common.bean.OperateMessageTypeOperate;
import com.aldevia.smartcloud.core.common.bean.QueryUserNoticeMsgType;
import com.aldevia.smartcloud.core.common.bean.SceneMessageCenter;
import com.aldevia.smartcloud.core.common.bean.SingleToken;
import com.aldevia.smartcloud.core.common.bean.SubscribeUserOperateType;
import com.aldevia.smartcloud.core.common.bean.UserAuthInfo;
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessage;

import java.util.List;

public interface IXLinkUserInterface {

    /**
     * saveUserAuthInfo
     * @param authInfo
     */
    void saveUserAuthInfo(String authInfo) throws CloudException;

    /**
     * Returns the refreshed SingleToken instead of only storing it, so callers get the new value
     * directly.
     */
    SingleToken refreshSingleToken() throws CloudException;

    /**
     * saveUserAuthInfo
     * @param authInfo
     * @param expires_in
     */
    void saveUserAuthInfo(String authInfo, String expires_in) throws CloudException;

    UserAuthInfo getUserAuthInfo() throws CloudException;

    List<SceneMessageCenter> getSceneMessageCenter(int page, int pageSize) throws CloudException;

    List<DeviceUnreadMessage> getDeviceMessageCenter(int page, int pageSize) throws CloudException;

    List<DeviceMessageDetail> getDeviceMessageDetail(String deviceId, int page, int count) throws CloudException;

    List<MessageCenterInfo> getMessageCenterInfo() throws CloudException;

    /**
     * accept and remove are both Strings passed together with an OperateDeviceType. Their order
     * matters, because swapping them still compiles.
     */
    void operateDevice(String accept, String remove, OperateDeviceType operate) throws CloudException;

    void operateMessageCenter(OperateMessageType type, OperateMessageTypeOperate operate) throws CloudException;

    /**
     * markRead is an int rather than a boolean, so which values are accepted rests with the
     * implementation.
     */
    void markMessageCenter(int markRead, OperateMessageTypeOperate operate, String deviceId) throws CloudException;

    void markDeviceMessage(String deviceId) throws CloudException;

    /**
     * The direction of the operation is chosen by the operate argument rather than by separate
     * methods.
     */
    void subscribeUser(String userId, String deviceId, SubscribeUserOperateType operate) throws CloudException;

    /**
     * A single query serves every kind of notice, and the kind is selected by the
     * QueryUserNoticeMsgType argument.
     */
    List<UserNoticeMessage> queryUserNoticeMsg(QueryUserNoticeMsgType queryUserNoticeMsgType, int page, int pageSize) throws CloudException;

    void markUserNoticeMsg(String id) throws CloudException;

    /**
     * Takes a whole list of user ids and returns a list, so many avatars come back from one call.
     */
    List<JDUserAvatar> requestJDUserAvatar(List<String> userIds) throws CloudException;
}
