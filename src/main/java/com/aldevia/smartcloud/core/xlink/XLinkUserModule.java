/*
 * Exposes the user operations as asynchronous observables. Each method builds a network executable
 * from the shared executor that SmartCloudHelper holds, runs the matching call on a wrapped user
 * interface inside it, and returns what execute() gives. Calls that return no payload report
 * result code 0 with no data. Calls that return a payload report code 0 with the converted value.
 * Exceptions thrown by the interface leave the lambda and are handled by the executor. Only
 * subscribe, unsubscribe and token refresh set the background thread mode explicitly; the others
 * keep the executor's default.
 */
package com.aldevia.smartcloud.core.xlink;

import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.XExecuteThread;
import cn.aldevia.lib.android.rx.XObservable;

import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.core.base.user.IXLinkUserInterface;
import com.aldevia.smartcloud.core.base.user.IXLinkUserModule;
import com.aldevia.smartcloud.core.bridge.bench.XLinkUserInterfaceWrapper;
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
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;

import java.util.List;

public class XLinkUserModule implements IXLinkUserModule {

    private final CloudAPIManager mCloudAPIManager;
    private final IXLinkUserInterface userInterface;

    public XLinkUserModule(CloudAPIManager cloudAPIManager) {
        mCloudAPIManager = cloudAPIManager;
        // Every call goes through the wrapper, which holds the direct API adapter; no method here
        // calls the adapter directly.
        userInterface = new XLinkUserInterfaceWrapper(new XLinkUserInterface(cloudAPIManager));
    }

    @Override
    public XObservable<Object> subscribeUser(String userId, String productKey) {
        // Runs explicitly on the background thread. The lambda reports code 0 with no data once
        // the call returns without throwing.
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> {
                    userInterface.subscribeUser(userId, productKey, SubscribeUserOperateType.subscribe);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> unsubscribeUser(String userId, String productKey) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> {
                    // Follows the same path as subscribeUser, and only the operate type passed
                    // down differs.
                    userInterface.subscribeUser(userId, productKey, SubscribeUserOperateType.unsubscribe);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<UserAuthInfo> getUserAuthInfo() {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(UserAuthInfo.class)
                .run(() -> new RxResult<>(0, userInterface.getUserAuthInfo()))
                .execute();
    }

    @Override
    public XObservable<Object> saveUserAuthInfo(String payload) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    // The one-argument save delegates to the interface overload that takes no user
                    // id.
                    userInterface.saveUserAuthInfo(payload);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> saveUserAuthInfo(String userId, String payload) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    userInterface.saveUserAuthInfo(userId, payload);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> bindDevice(String deviceNo, String productKey) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    // Binding and unbinding share operateDevice, and the OperateDeviceType
                    // constant picks the action.
                    userInterface.operateDevice(deviceNo, productKey, OperateDeviceType.BIND);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> unbindDevice(String deviceNo, String productKey) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    userInterface.operateDevice(deviceNo, productKey, OperateDeviceType.UNBIND);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<List<UserNoticeMessage>> queryAllUserNoticeMsg(int pageNo, int pageSize) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(() -> new RxResult<>(0, userInterface.queryUserNoticeMsg(QueryUserNoticeMsgType.All, pageNo, pageSize)))
                .execute();
    }

    @Override
    public XObservable<List<UserNoticeMessage>> queryReadUserNoticeMsg(int pageNo, int pageSize) {
        // The read, unread and all queries differ only in the QueryUserNoticeMsgType passed down,
        // and the page number and size pass through unchanged.
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(() -> new RxResult<>(0, userInterface.queryUserNoticeMsg(QueryUserNoticeMsgType.Read, pageNo, pageSize)))
                .execute();
    }

    @Override
    public XObservable<List<UserNoticeMessage>> queryUnreadUserNoticeMsg(int pageNo, int pageSize) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(() -> new RxResult<>(0, userInterface.queryUserNoticeMsg(QueryUserNoticeMsgType.Unread, pageNo, pageSize)))
                .execute();
    }

    @Override
    public XObservable<Object> markUserNoticeMsg(String ids) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    // The ids string goes through unchanged; any splitting or format is left to
                    // the layers below.
                    userInterface.markUserNoticeMsg(ids);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<List<JDUserAvatar>> requestJDUserAvatar(List<String> userIds) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(() -> new RxResult<>(0, userInterface.requestJDUserAvatar(userIds)))
                .execute();
    }

    @Override
    public XObservable<SingleToken> refreshSingleToken() {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(SingleToken.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> new RxResult<>(0, userInterface.refreshSingleToken()))
                .execute();
    }

    @Override
    public XObservable<List<MessageCenterInfo>> getMessageCenterInfo() {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(() -> new RxResult<>(0, userInterface.getMessageCenterInfo()))
                .execute();
    }

    @Override
    public XObservable<Object> operateMessageCenter(OperateMessageType msgType, OperateMessageTypeOperate operate) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    // Both enum values are passed to the interface, which turns them into raw
                    // values for the API.
                    userInterface.operateMessageCenter(msgType, operate);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> markSceneMessage() {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    // A fixed shortcut for operateMessageCenter with the Scene type and the Read
                    // operation.
                    userInterface.operateMessageCenter(OperateMessageType.Scene, OperateMessageTypeOperate.Read);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> markDeviceMessage(String id) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    userInterface.markDeviceMessage(id);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> markSystemMessage(OperateMessageTypeOperate operate, String ids) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    // Goes through markMessageCenter with the literal type 3 and the caller's ids,
                    // instead of an OperateMessageType constant, so only the listed messages are
                    // affected.
                    userInterface.markMessageCenter(3, operate, ids);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<List<DeviceUnreadMessage>> getDeviceMessageCenter(int pageNo, int pageSize) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(() -> new RxResult<>(0, userInterface.getDeviceMessageCenter(pageNo, pageSize)))
                .execute();
    }

    @Override
    public XObservable<List<DeviceMessageDetail>> getDeviceMessageDetail(String productKey, int pageNo, int pageSize) {
        // The product key narrows the detail query to one product's messages before paging.
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(() -> new RxResult<>(0, userInterface.getDeviceMessageDetail(productKey, pageNo, pageSize)))
                .execute();
    }

    @Override
    public XObservable<List<SceneMessageCenter>> getSceneMessageCenter(int pageNo, int pageSize) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(() -> new RxResult<>(0, userInterface.getSceneMessageCenter(pageNo, pageSize)))
                .execute();
    }
}
