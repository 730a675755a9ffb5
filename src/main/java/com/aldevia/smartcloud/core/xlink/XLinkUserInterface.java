/*
 * Adapts the cloud user API to the core user interface. Each method forwards its arguments to the
 * API obtained from CloudAPIManager, turning enum options into their raw type or operate values.
 * Response beans are mapped into core beans through CloudDataTransform. Calls are synchronous and
 * let CloudException propagate to the caller. Most list queries return a new empty list when the
 * server reports nothing. The message-center operations share one API call whose last argument
 * carries the ids.
 */
package com.aldevia.smartcloud.core.xlink;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;

import com.annimon.stream.Stream;
import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.response.DeviceMessageCenterRsp;
import com.aldevia.smartcloud.cloud.response.DeviceMessageDetailRsp;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoRsp;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoTypeBean;
import com.aldevia.smartcloud.cloud.response.SceneMessageCenterRsp;
import com.aldevia.smartcloud.cloud.response.UserNoticeMessageBean;
import com.aldevia.smartcloud.cloud.user.IXLinkUserAPI;
import com.aldevia.smartcloud.core.base.CloudDataTransform;
import com.aldevia.smartcloud.core.base.user.IXLinkUserInterface;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XLinkUserInterface implements IXLinkUserInterface {

    /**
     * Fetched once from the manager at construction and reused for every call.
     */
    private final IXLinkUserAPI userAPI;

    public XLinkUserInterface(CloudAPIManager cloudAPIManager) {
        userAPI = cloudAPIManager.xLinkUserAPI();
    }

    @Override
    public void subscribeUser(String userId, String productKey, SubscribeUserOperateType operateType) throws CloudException {
        // One API call serves both subscribing and unsubscribing, and the type value of the enum
        // selects which.
        userAPI.subscribeUser(userId, productKey, operateType.getType());
    }

    @Override
    public UserAuthInfo getUserAuthInfo() throws CloudException {
        return CloudDataTransform.getUserAuthInfo(userAPI.getUserAuthInfo());
    }

    @Override
    public void saveUserAuthInfo(String payload) throws CloudException {
        // This single-argument form passes an empty string in the user id position and the payload
        // unchanged.
        userAPI.saveUserAuthInfo("", payload);
    }

    @Override
    public void saveUserAuthInfo(String userId, String payload) throws CloudException {
        userAPI.saveUserAuthInfo(userId, payload);
    }

    @Override
    public void operateDevice(String deviceNo, String productKey, OperateDeviceType operateType) throws CloudException {
        userAPI.operateDevice(deviceNo, productKey, operateType.getType());
    }

    @Override
    public List<UserNoticeMessage> queryUserNoticeMsg(QueryUserNoticeMsgType msgType, int pageNo, int pageSize) throws CloudException {
        List<UserNoticeMessageBean> list = userAPI.queryUserNoticeMsg(msgType.getType(), pageNo, pageSize);
        // A null or empty result becomes a fresh empty list, so this method does not return null
        // for an empty server reply.
        if (XObjectUtils.isEmpty(list)) {
            return new ArrayList<>();
        } else {
            return Stream.of(list)
                    .map(CloudDataTransform::getUserNoticeMessage)
                    .toList();
        }
    }

    @Override
    public void markUserNoticeMsg(String ids) throws CloudException {
        userAPI.markUserNoticeMsg(ids);
    }

    @Override
    public List<JDUserAvatar> requestJDUserAvatar(List<String> userIds) throws CloudException {
        // Unlike the other list queries, the API result goes straight into Stream.of without an
        // emptiness guard, and each avatar bean is converted one by one.
        return Stream.of(userAPI.requestJDUserAvatar(userIds))
                .map(CloudDataTransform::getJDUserAvatar)
                .toList();
    }

    @Override
    public SingleToken refreshSingleToken() throws CloudException {
        return CloudDataTransform.getSingleToken(userAPI.refreshSingleToken());
    }

    @Override
    public List<MessageCenterInfo> getMessageCenterInfo() throws CloudException {
        // Each map entry pairs a message type bean with its info and becomes one
        // MessageCenterInfo. The list order follows HashMap iteration, so it is not fixed between
        // calls.
        HashMap<MessageCenterInfoTypeBean, MessageCenterInfoRsp> result = userAPI.getMessageCenterInfo();
        List<MessageCenterInfo> list = new ArrayList<>();
        for (Map.Entry<MessageCenterInfoTypeBean, MessageCenterInfoRsp> entry : result.entrySet()) {
            list.add(CloudDataTransform.getMessageCenterInfo(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    @Override
    public void operateMessageCenter(OperateMessageType msgType, OperateMessageTypeOperate operate) throws CloudException {
        // Acts on a whole message type, so an empty id string is passed.
        userAPI.operateMessageCenter(msgType.getType(), operate.getOperate(), "");
    }

    @Override
    public void markDeviceMessage(String id) throws CloudException {
        userAPI.markDeviceMessage(id);
    }

    @Override
    public void markMessageCenter(int type, OperateMessageTypeOperate operate, String ids) throws CloudException {
        // Uses the same API call as operateMessageCenter, but with a raw int type and a
        // caller-supplied id string.
        userAPI.operateMessageCenter(type, operate.getOperate(), ids);
    }

    @Override
    public List<DeviceUnreadMessage> getDeviceMessageCenter(int pageNo, int pageSize) throws CloudException {
        DeviceMessageCenterRsp result = userAPI.getDeviceMessageCenter(pageNo, pageSize);
        // The guard reads the count field, not the list. A count of 0 or below returns an empty
        // list even if a list came back, and a positive count maps every entry of the returned
        // list.
        if (result.getCount() > 0) {
            return Stream.of(result.getDeviceMessageList())
                    .map(CloudDataTransform::getDeviceUnreadMessage)
                    .toList();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<DeviceMessageDetail> getDeviceMessageDetail(String productKey, int pageNo, int pageSize) throws CloudException {
        DeviceMessageDetailRsp result = userAPI.getDeviceMessageDetail(productKey, pageNo, pageSize);
        // Uses the same count-based guard as getDeviceMessageCenter, with the product key
        // narrowing the query.
        if (result.getCount() > 0) {
            return Stream.of(result.getDeviceMessageDetailList())
                    .map(CloudDataTransform::getDeviceMessageDetail)
                    .toList();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<SceneMessageCenter> getSceneMessageCenter(int pageNo, int pageSize) throws CloudException {
        SceneMessageCenterRsp result = userAPI.getSceneMessageCenter(pageNo, pageSize);
        // The same count-based guard applies to scene messages.
        if (result.getCount() > 0) {
            return Stream.of(result.getSceneMessageCenterList())
                    .map(CloudDataTransform::getSceneMessageCenter)
                    .toList();
        } else {
            return new ArrayList<>();
        }
    }
}
