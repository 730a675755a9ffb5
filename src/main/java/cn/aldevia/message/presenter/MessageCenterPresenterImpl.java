package cn.aldevia.message.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.message.R;
import cn.aldevia.message.contract.InfoContract;
import cn.aldevia.message.manager.InfoManager;
import cn.aldevia.message.model.DeviceAlarmModel;
import cn.aldevia.message.model.DeviceAlarmResponse;
import cn.aldevia.message.model.MessageNoticeModel;
import cn.aldevia.message.model.MessageType;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.model.ParkMessageData;
import cn.aldevia.message.model.SHSceneLogDetail;
import cn.aldevia.message.model.SceneLogModel;
import cn.aldevia.message.utils.MessageCommonUtil;
import cn.aldevia.message.view.MessageCenterFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Presenter for the message-center overview: keeps one summary row per enabled message type and
 * re-pushes the whole sorted list to the view whenever any row changes.
 */
public class MessageCenterPresenterImpl extends BasePresenter<MessageCenterFragment> implements InfoContract.MessageCenterPresenter {

    // key = message type id, value = MessageType
    private SparseArray<MessageType> mMessageTypeSparseArray;

    public MessageCenterPresenterImpl(MessageCenterFragment view) {
        super(view);
        mMessageTypeSparseArray = new SparseArray<>();
    }

    @Override
    public void getMessageTypeList() {
        // The rows are built only on the first call; later calls reuse the same MessageType
        // objects, so network results from earlier requests keep updating rows the view already
        // shows.
        if (this.mMessageTypeSparseArray.size() == 0) {
            if (getView().isShownSocialService()) {
                // Type ids 0, 1, 2 and 4 are both the SparseArray keys and the sort keys; the
                // success callbacks below look rows up by these same ids, so they must stay in
                // step.
                MessageType messageType = new MessageType(0, MessageCommonUtil.getResourceId("DRAWABLE_COMMUNITY_NOR"),
                        getView().getString(R.string.title_social_service),
                        getView().getString(R.string.no_message),
                        0);
                mMessageTypeSparseArray.put(0, messageType);
            }
            if (getView().isShownDeviceAlarm()) {
                MessageType messageType = new MessageType(1, R.drawable.icon_warning_nor,
                        getView().getString(R.string.title_device_alarm),
                        getView().getString(R.string.no_message),
                        0);
                mMessageTypeSparseArray.put(1, messageType);
            }
            if (getView().isShownMessageNotice()) {
                MessageType messageType = new MessageType(2, MessageCommonUtil.getResourceId("DRAWABLE_MSN_NOR"),
                        getView().getString(R.string.title_home_message),
                        getView().getString(R.string.no_message),
                        0);
                mMessageTypeSparseArray.put(2, messageType);
            }
            if (getView().isShownSceneLog()) {
                MessageType messageType = new MessageType(4, R.drawable.icon_scene_log_nor,
                        getView().getString(R.string.title_scene_log),
                        getView().getString(R.string.no_message),
                        0);
                mMessageTypeSparseArray.put(4, messageType);
            }
            // The view first gets placeholder rows with a "no message" title and zero unread, then
            // the requests below fill them in.
            getView().setMessageTypeList(convertToTypeList(mMessageTypeSparseArray));
        }

        // Fetching and the refreshMessageState call are tied to the same isShown check that
        // created the row, so a callback never reads a row that was not put in the map.
        if (getView().isShownSocialService()) {
            getSocialServiceList();
            InfoManager.getInstance().refreshMessageState(0,
                    "FROM_MESSAGE_CENTER");
        }
        if (getView().isShownMessageNotice()) {
            getMessageNoticeList();
            InfoManager.getInstance().refreshMessageState(2,
                    "FROM_MESSAGE_CENTER");
        }
        if (getView().isShownDeviceAlarm()) {
            getDeviceAlarmList();
            InfoManager.getInstance().refreshMessageState(1,
                    "FROM_MESSAGE_CENTER");
        }
        if (getView().isShownSceneLog()) {
            getSceneLogList();
            InfoManager.getInstance().refreshMessageState(4,
                    "FROM_MESSAGE_CENTER");
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getSocialServiceList() {
        // Without a project id there is nothing to query, so the social-service row keeps its
        // placeholder text.
        if (TextUtils.isEmpty(getView().getProjectId()))
            return;
        // Offset 0 and limit 1 fetch only the newest message, which supplies the row title; the
        // unread count comes back in the same response.
        InfoManager.getInstance().getHomeSocialNoticeList(getView().getProjectId(), 0, 1,
                new OnResponseCallback<ParkMessageData>() {
                    @Override
                    public void onSuccess(ParkMessageData parkMessageData) {
                        if (getView() == null)
                            return;
                        if (parkMessageData != null && parkMessageData.getList() != null && !parkMessageData.getList().isEmpty()) {
                            List<ParkMessage> parkMessages = parkMessageData.getList();
                            for (int i = 0; i < parkMessages.size(); i++) {
                                parkMessages.get(i).setMessageType(0);
                            }
                            // The first element is treated as the newest one and its title becomes
                            // the row title.
                            ParkMessage parkMessage = parkMessages.get(0);
                            MessageType messageType = mMessageTypeSparseArray.get(0);
                            messageType.setUnreadCount(parkMessageData.getUnreadCount());
                            messageType.setTitle(parkMessage.getMessageTitle());
                            getView().setMessageTypeList(convertToTypeList(mMessageTypeSparseArray));
                        }
                    }

                    @Override
                    public void onFailed(int failedCode, String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showTipMsg(message);
                        }
                    }
                });
    }

    @Override
    public void getDeviceAlarmList() {
        // Device alarms need two requests: one for the newest alarm's title and one for the unread
        // count. They finish in any order, and each one re-pushes the list on its own.
        cn.aldevia.message.model.DeviceAlarmModel.getInstance().getDeviceAlarmList(0, 1,
                new OnResponseCallback<List<ParkMessage>>() {
                    @Override
                    public void onSuccess(List<ParkMessage> messageList) {
                        if (getView() == null)
                            return;
                        if (messageList != null && messageList.size() > 0) {
                            for (int i = 0; i < messageList.size(); i++) {
                                messageList.get(i).setMessageType(1);
                            }
                            ParkMessage parkMessage = messageList.get(0);
                            MessageType messageType = mMessageTypeSparseArray.get(1);
                            messageType.setTitle(parkMessage.getMessageTitle());
                            getView().setMessageTypeList(convertToTypeList(mMessageTypeSparseArray));
                        }
                    }

                    @Override
                    public void onFailed(int failedCode, String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showTipMsg(message);
                        }
                    }
                });
        cn.aldevia.message.model.DeviceAlarmModel.getInstance().getUnreadDeviceAlarmList(0, 1,
                new OnResponseCallback<DeviceAlarmResponse>() {
                    @Override
                    public void onSuccess(DeviceAlarmResponse messageData) {
                        if (getView() == null)
                            return;
                        // Only the count field of the response is used here; the alarm list inside
                        // it is ignored.
                        if (messageData != null) {
                            MessageType messageType = mMessageTypeSparseArray.get(1);
                            messageType.setUnreadCount(messageData.count);
                            getView().setMessageTypeList(convertToTypeList(mMessageTypeSparseArray));
                        }
                    }

                    @Override
                    public void onFailed(int failedCode, String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showTipMsg(message);
                        }
                    }
                });
    }

    @Override
    public void getSceneLogList() {
        // Scene logs are keyed by home, so a missing home id skips the request.
        if (!isViewValid() || TextUtils.isEmpty(getView().getHomeId()))
            return;
        SceneLogModel.getInstance().getSceneLogList(getView().getHomeId(), 0, 1, new OnResponseCallback<List<SHSceneLogDetail>>() {
            @Override
            public void onSuccess(List<SHSceneLogDetail> shSceneLogDetails) {
                // An empty log list leaves the row title unchanged instead of clearing it.
                if (!isViewValid() || shSceneLogDetails == null || shSceneLogDetails.isEmpty()) {
                    return;
                }
                SHSceneLogDetail sceneLogDetail = shSceneLogDetails.get(0);
                MessageType messageType = mMessageTypeSparseArray.get(4);
                messageType.setTitle(sceneLogDetail.getName());
                getView().setMessageTypeList(convertToTypeList(mMessageTypeSparseArray));
            }

            @Override
            public void onFailed(int failedCode, String message) {
                if (!isViewValid())
                    return;
                getView().hideLoading();
                getView().showTipMsg(message);
            }
        });
    }

    @Override
    public void getMessageNoticeList() {
        cn.aldevia.message.model.MessageNoticeModel.getInstance().getMessageNotices(0, 1,
                new OnResponseCallback<List<ParkMessage>>() {
                    @Override
                    public void onSuccess(List<ParkMessage> messageList) {
                        if (getView() == null)
                            return;
                        if (messageList != null && messageList.size() > 0) {
                            for (int i = 0; i < messageList.size(); i++) {
                                messageList.get(i).setMessageType(2);
                            }
                            ParkMessage parkMessage = messageList.get(0);
                            MessageType messageType = mMessageTypeSparseArray.get(2);
                            messageType.setTitle(parkMessage.getMessageTitle());
                            getView().setMessageTypeList(convertToTypeList(mMessageTypeSparseArray));
                        }
                    }

                    @Override
                    public void onFailed(int failedCode, String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showTipMsg(message);
                        }
                    }
                });
        cn.aldevia.message.model.MessageNoticeModel.getInstance().getUnreadMessageNoticeCount(
                new OnResponseCallback<Integer>() {
                    // Unlike the other callbacks, the count is written into the row before the
                    // view check, so the value is still kept if the view is gone.
                    @Override
                    public void onSuccess(Integer messageData) {
                        MessageType messageType = mMessageTypeSparseArray.get(2);
                        messageType.setUnreadCount(messageData);
                        if (getView() != null) {
                            getView().setMessageTypeList(convertToTypeList(mMessageTypeSparseArray));
                        }
                    }

                    @Override
                    public void onFailed(int failedCode, String message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showTipMsg(message);
                        }
                    }
                });
    }

    /**
     * SparseArray.valueAt already walks keys in ascending order; the explicit sort by getType
     * keeps the order by type id even if a type ever differs from its key. Example: keys {0, 1, 4}
     * give rows in order 0, 1, 4.
     */
    private List<MessageType> convertToTypeList(SparseArray<MessageType> sparseArray) {
        int count = sparseArray.size();
        List<MessageType> messageTypeList = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            messageTypeList.add(sparseArray.valueAt(index));
        }
        Collections.sort(messageTypeList, new Comparator<MessageType>() {
            @Override
            public int compare(MessageType o1, MessageType o2) {
                // Subtraction is safe here because type ids are small non-negative values (0 to
                // 4), so it cannot overflow.
                return o1.getType() - o2.getType();
            }
        });
        return messageTypeList;
    }
}
