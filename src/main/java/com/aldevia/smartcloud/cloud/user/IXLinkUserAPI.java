/*
 * Declares user-level cloud operations whose names line up one-to-one with the Retrofit endpoints
 * in XLinkUserService. They cover reading and saving the user's cached auth data, refreshing a
 * single-sign token, subscribing a user to a device, and fetching avatars for a list of user ids.
 * They also page through scene, device and notice messages, mark messages as read, and bind or
 * operate devices. Results come back as response beans rather than Retrofit calls, and any failure
 * is raised as CloudException.
 */
package com.aldevia.smartcloud.cloud.user;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.response.DeviceMessageCenterRsp;
import com.aldevia.smartcloud.cloud.response.DeviceMessageDetailRsp;
import com.aldevia.smartcloud.cloud.response.JDUserAvatarBean;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoRsp;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoTypeBean;
import com.aldevia.smartcloud.cloud.response.SceneMessageCenterRsp;
import com.aldevia.smartcloud.cloud.response.SingleTokenBean;
import com.aldevia.smartcloud.cloud.response.UserAuthInfoRsp;
import com.aldevia.smartcloud.cloud.response.UserNoticeMessageBean;

import java.util.HashMap;
import java.util.List;

public interface IXLinkUserAPI {

    public UserAuthInfoRsp getUserAuthInfo() throws CloudException;
    /**
     * Location and alarm data arrive as ready-made JSON strings, not as typed objects.
     */
    public void saveUserAuthInfo(String locationJson,String alarmJson) throws CloudException;
    public SingleTokenBean refreshSingleToken() throws CloudException;
    /**
     * action is a raw int code; no constants for it are defined in this interface.
     */
    void subscribeUser(String productCode,String deviceId,int action)throws CloudException;
    List<JDUserAvatarBean> requestJDUserAvatar(List<String> jdUserIds) throws CloudException;
    SceneMessageCenterRsp getSceneMessageCenter(int page,int pageSize)throws CloudException;
    DeviceMessageCenterRsp getDeviceMessageCenter(int page,int pageSize)throws CloudException;
    DeviceMessageDetailRsp getDeviceMessageDetail(String deviceId,int page,int pageSize)throws CloudException;
    void markDeviceMessage(String deviceId)throws CloudException;
    void operateMessageCenter(int type,int operateType,String params)throws CloudException;
    /**
     * Map lookups depend on MessageCenterInfoTypeBean's equals and hashCode, because beans are the
     * keys.
     */
    HashMap<MessageCenterInfoTypeBean, MessageCenterInfoRsp> getMessageCenterInfo()throws CloudException;
    /**
     * type is a String because the matching service method places it in the URL path.
     */
    List<UserNoticeMessageBean> queryUserNoticeMsg(String type, int page, int pageSize)throws CloudException;
    /**
     * Both the device id and a separate xDeviceUid are required, along with an int operation code.
     */
    void operateDevice(String deviceId, String xDeviceUid, int operatorType) throws CloudException;
    void markUserNoticeMsg(String msgId) throws CloudException;
}
