package com.aldevia.smartcloud.core.bridge.bench;

import android.text.TextUtils;

import cn.aldevia.lib.android.core.XRouter;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;

import com.annimon.stream.Stream;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.core.base.user.IXLinkUserInterface;
import com.aldevia.smartcloud.core.bridge.database.UserAvatarRepository;
import com.aldevia.smartcloud.core.bridge.database.dao.JDUserAvatarDao;
import com.aldevia.smartcloud.core.bridge.database.entity.JDUserAvatarEntity;
import com.aldevia.smartcloud.core.common.bean.DeviceMessageDetail;
import com.aldevia.smartcloud.core.common.bean.DeviceUnreadMessage;
import com.aldevia.smartcloud.core.common.bean.JDUserAvatar;
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfo;
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfoType;
import com.aldevia.smartcloud.core.common.bean.OperateDeviceType;
import com.aldevia.smartcloud.core.common.bean.OperateMessageType;
import com.aldevia.smartcloud.core.common.bean.OperateMessageTypeOperate;
import com.aldevia.smartcloud.core.common.bean.QueryUserNoticeMsgType;
import com.aldevia.smartcloud.core.common.bean.SceneMessageCenter;
import com.aldevia.smartcloud.core.common.bean.SingleToken;
import com.aldevia.smartcloud.core.common.bean.SubscribeUserOperateType;
import com.aldevia.smartcloud.core.common.bean.UserAuthInfo;
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessage;
import com.aldevia.smartcloud.router.service.ISmartCloudMessageCenterService;

import java.util.ArrayList;
import java.util.List;

/**
 * Decorator over another IXLinkUserInterface: every call is forwarded to mInterface, and some
 * calls also keep the local avatar table or the message center service's cached list in step with
 * the server.
 */
public class XLinkUserInterfaceWrapper implements IXLinkUserInterface {

    private final IXLinkUserInterface mInterface;
    private final ISmartCloudMessageCenterService mMessageCenterService;

    public XLinkUserInterfaceWrapper(IXLinkUserInterface anInterface) {
        mInterface = anInterface;
        // The service is looked up once by router path; every message-center cache update below
        // goes through this instance.
        mMessageCenterService = XRouter.getServiceByPath(ISmartCloudMessageCenterService.class, "/SmartCloudService/MessageCenterService");
    }

    private JDUserAvatarDao getJdUserAvatarDao(){
        return UserAvatarRepository.getInstance().jdUserAvatarDao();
    }

    /**
     * Entries with a null or empty uid are dropped before writing, since uid is the table's NOT
     * NULL primary key.
     */
    private void updateAllJDUserAvatar(List<JDUserAvatarEntity> avatarEntities){
        List<JDUserAvatarEntity> newEntities = Stream.of(avatarEntities)
                .filter(jdUserAvatarEntity -> !TextUtils.isEmpty(jdUserAvatarEntity.getUid()))
                .toList();
        getJdUserAvatarDao().updateAll(newEntities);
    }

    /**
     * Same uid filter as the update path, so rows without a key never reach insertAll.
     */
    private void insertAllJDUserAvatar(List<JDUserAvatarEntity> avatarEntities){
        List<JDUserAvatarEntity> newEntities = Stream.of(avatarEntities)
                .filter(jdUserAvatarEntity -> !TextUtils.isEmpty(jdUserAvatarEntity.getUid()))
                .toList();
        getJdUserAvatarDao().insertAll(newEntities);
    }

    @Override
    public void subscribeUser(String uid, String uids, SubscribeUserOperateType operateType) throws CloudException {
        mInterface.subscribeUser(uid, uids, operateType);
    }

    @Override
    public UserAuthInfo getUserAuthInfo() throws CloudException {
        return mInterface.getUserAuthInfo();
    }

    @Override
    public void saveUserAuthInfo(String mobileId) throws CloudException {
        mInterface.saveUserAuthInfo(mobileId);
    }

    @Override
    public void saveUserAuthInfo(String mobileId, String authInfo) throws CloudException {
        mInterface.saveUserAuthInfo(mobileId, authInfo);
    }

    @Override
    public void operateDevice(String deviceId, String uid, OperateDeviceType operateType) throws CloudException {
        mInterface.operateDevice(deviceId, uid, operateType);
    }

    @Override
    public List<UserNoticeMessage> queryUserNoticeMsg(QueryUserNoticeMsgType msgType, int page, int pageSize) throws CloudException {
        return mInterface.queryUserNoticeMsg(msgType, page, pageSize);
    }

    @Override
    public void markUserNoticeMsg(String noticeId) throws CloudException {
        mInterface.markUserNoticeMsg(noticeId);
        // The unread counts change on the server, so the cached message center list is fetched
        // again; a failure here is only printed and does not undo the mark.
        refreshMessageCenterInfo();
    }

    @Override
    public List<JDUserAvatar> requestJDUserAvatar(List<String> uid) throws CloudException {
        // A null or empty id list returns a new empty list without touching the network or the
        // database.
        if(XObjectUtils.isEmpty(uid)) return new ArrayList<>();

        // The network result is the return value; the database is only brought in line with it.
        List<JDUserAvatar> jdUserAvatarsNet = mInterface.requestJDUserAvatar(uid);
        List<JDUserAvatarEntity> avatarsDb = getJdUserAvatarDao().loadAllByIds(uid);
        List<JDUserAvatarEntity> updateList = new ArrayList<>();
        List<JDUserAvatarEntity> insertList = new ArrayList<>();

        // When both lists have the same size, they are paired by position, so this relies on the
        // server and loadAllByIds returning users in the same order. Every stored row is updated,
        // changed or not.
        if (jdUserAvatarsNet.size() == avatarsDb.size()) {
            Stream.of(avatarsDb).forEachIndexed((index, value) -> {
                JDUserAvatar newJdUserAvatar = jdUserAvatarsNet.get(index);
                if (!UserAvatarRepository.equalsAvatar(newJdUserAvatar, value)) {
                    value.setUid(newJdUserAvatar.getUid());
                    value.setName(newJdUserAvatar.getName());
                    value.setAvatarUrl(newJdUserAvatar.getAvatarUrl());
                }
                updateList.add(value);
            });
        }else{
            // When the sizes differ, each server user is matched by uid through indexOf, which
            // depends on JDUserAvatarEntity equality by uid. Unmatched users become inserts. For
            // example, 3 server users with 2 stored gives 2 updates and 1 insert.
            Stream.of(jdUserAvatarsNet).forEach(jdUserAvatar -> {
                int index = avatarsDb.indexOf(new JDUserAvatarEntity(jdUserAvatar.getUid()));
                if(index != -1){
                    JDUserAvatarEntity value = avatarsDb.get(index);
                    if (value != null && !UserAvatarRepository.equalsAvatar(jdUserAvatar, value)) {
                        value.setUid(jdUserAvatar.getUid());
                        value.setName(jdUserAvatar.getName());
                        value.setAvatarUrl(jdUserAvatar.getAvatarUrl());
                    }
                    updateList.add(value);
                }else{
                    insertList.add(UserAvatarRepository.getJDUserAvatarEntity(jdUserAvatar));
                }
            });
        }

        // Both branches write updateList; insertList is only written when some server users were
        // not matched.
        if(jdUserAvatarsNet.size() == updateList.size()){
            updateAllJDUserAvatar(updateList);
        }else{
            updateAllJDUserAvatar(updateList);
            insertAllJDUserAvatar(insertList);
        }

        return jdUserAvatarsNet;
    }

    /**
     * Zeroes unread counts in the cached list locally instead of refetching it. Device, System and
     * Scene each clear only their own type, and ALL clears every entry.
     */
    private void processMessageInfo(OperateMessageType operateMessageType) {
        List<MessageCenterInfo> messageInfoList = mMessageCenterService.getMessageInfoList();
        // With no cached list there is nothing to adjust, and the cache is left unset.
        if (XObjectUtils.isEmpty(messageInfoList)) {
            return;
        }

        // peek changes the cached objects in place; toList only rebuilds the list that is written
        // back.
        List<MessageCenterInfo> newMessageCenterInfoList = Stream.of(messageInfoList)
                .peek(messageCenterInfo -> {
                    switch (operateMessageType) {
                        case Device:
                            if (messageCenterInfo.getType() == MessageCenterInfoType.device) {
                                messageCenterInfo.setUnReadCount(0);
                            }
                            break;
                        case System:
                            if (messageCenterInfo.getType() == MessageCenterInfoType.system) {
                                messageCenterInfo.setUnReadCount(0);
                            }
                            break;
                        case Scene:
                            if (messageCenterInfo.getType() == MessageCenterInfoType.scene) {
                                messageCenterInfo.setUnReadCount(0);
                            }
                            break;
                        case ALL:
                            messageCenterInfo.setUnReadCount(0);
                            break;
                    }
                })
                .toList();

        mMessageCenterService.setMessageInfoList(newMessageCenterInfoList);
    }

    /**
     * Swallows every exception so that a failed refresh never makes the server operation that came
     * before it look failed.
     */
    private void refreshMessageCenterInfo() {
        try {
            getMessageCenterInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SingleToken refreshSingleToken() throws CloudException {
        return mInterface.refreshSingleToken();
    }

    @Override
    public List<MessageCenterInfo> getMessageCenterInfo() throws CloudException {
        // Caches the fresh list in the message center service before returning it, so later local
        // edits in processMessageInfo start from server data.
        List<MessageCenterInfo> messageCenterInfoList = mInterface.getMessageCenterInfo();
        mMessageCenterService.setMessageInfoList(messageCenterInfoList);
        return messageCenterInfoList;
    }

    @Override
    public void operateMessageCenter(OperateMessageType operateMessageType, OperateMessageTypeOperate messageTypeOperate) throws CloudException {
        mInterface.operateMessageCenter(operateMessageType, messageTypeOperate);
        // Clear is followed by a full refetch, while any other operation only zeroes counts
        // locally.
        if (messageTypeOperate == OperateMessageTypeOperate.Clear) {
            refreshMessageCenterInfo();
        } else {
            processMessageInfo(operateMessageType);
        }
    }

    @Override
    public void markDeviceMessage(String deviceId) throws CloudException {
        mInterface.markDeviceMessage(deviceId);
        refreshMessageCenterInfo();
    }

    @Override
    public void markMessageCenter(int messageType, OperateMessageTypeOperate messageTypeOperate, String relatedId) throws CloudException {
        mInterface.markMessageCenter(messageType, messageTypeOperate, relatedId);
        refreshMessageCenterInfo();
    }

    @Override
    public List<DeviceUnreadMessage> getDeviceMessageCenter(int page, int pageSize) throws CloudException {
        return mInterface.getDeviceMessageCenter(page, pageSize);
    }

    @Override
    public List<DeviceMessageDetail> getDeviceMessageDetail(String deviceId, int page, int pageSize) throws CloudException {
        return mInterface.getDeviceMessageDetail(deviceId, page, pageSize);
    }

    @Override
    public List<SceneMessageCenter> getSceneMessageCenter(int page, int pageSize) throws CloudException {
        return mInterface.getSceneMessageCenter(page, pageSize);
    }
}
