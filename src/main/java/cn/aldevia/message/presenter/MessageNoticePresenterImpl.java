package cn.aldevia.message.presenter;

import cn.aldevia.api.model.homeapi.request.RequestHomeAcceptInvite;
import cn.aldevia.api.model.homeapi.request.RequestHomeDenyInvite;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.message.MessageAppDelegate;
import cn.aldevia.message.MessageConfig;
import cn.aldevia.message.contract.InfoContract;
import cn.aldevia.message.manager.InfoManager;
import cn.aldevia.message.model.MessageNoticeModel;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.view.MessageNotificationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the message-notice list screen: loads pages, marks notices read and handles home
 * invites found in notices.
 */
public class MessageNoticePresenterImpl extends BasePresenter<MessageNotificationActivity> implements InfoContract.MessageNoticePresenter {

    public MessageNoticePresenterImpl(MessageNotificationActivity view) {
        super(view);
    }

    @Override
    public void getMessageNoticeList(int offset, int limit) {
        // The page load and the unread-count request run in parallel; the count only drives the
        // view's "all read" state, not the list itself.
        cn.aldevia.message.model.MessageNoticeModel.getInstance().getMessageNotices(offset, limit,
                new OnResponseCallback<List<ParkMessage>>() {
                    @Override
                    public void onSuccess(List<ParkMessage> messageList) {
                        // A null list is dropped without calling hideLoading, so the loading
                        // indicator stays visible in that case.
                        if (getView() == null || messageList == null)
                            return;
                        getView().hideLoading();
                        getView().setMessageNoticeList(messageList);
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
                    @Override
                    public void onSuccess(Integer count) {
                        if (isViewValid()) {
                            // A success Result carries the unread count; 0 means everything is
                            // read, the same value setAllMessageRead reports.
                            getView().setAllMessageReadState(new Result<>(count));
                        }
                    }

                    @Override
                    public void onFailed(int failedCode, String message) {
                        if (isViewValid()) {
                            getView().setAllMessageReadState(new Result<>(failedCode, message));
                        }
                    }
                });
    }

    @Override
    public void setMessageNoticesRead(List<ParkMessage> list) {
        // Only notices still unread are sent, so a list that is entirely read makes no request.
        List<String> messageIdList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isRead())
                    messageIdList.add(list.get(i).getMessageId());
            }
            if (messageIdList.size() > 0) {
                cn.aldevia.message.model.MessageNoticeModel.getInstance().setNoticesRead(
                        messageIdList, new OnResponseCallback<String>() {
                            @Override
                            public void onSuccess(String object) {
                                // Type 2 is the message-notice id used by the message center, so
                                // this refresh updates that row's unread state.
                                InfoManager.getInstance().refreshMessageState(2,
                                        "FROM_MESSAGE_NOTICE");
                            }

                            @Override
                            public void onFailed(int failedCode, String message) {
                            }
                        });
            }
        }
    }

    @Override
    public void setAllMessageRead() {
        MessageNoticeModel.getInstance().setAllMessageRead(new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String object) {
                if (getView() != null) {
                    getView().setAllMessageReadState(new Result<>(0));
                }
                InfoManager.getInstance().refreshMessageState(2,
                        "FROM_MESSAGE_NOTICE");
            }

            @Override
            public void onFailed(int failedCode, final String message) {
                if (getView() != null)
                    getView().setAllMessageReadState(new Result<>(failedCode, message));
            }
        });
    }

    @Override
    public void acceptHomeInvite(String homeId, String keyWord) {
        // Flag bit 1 selects between the home-invite API, which takes a request body, and the
        // space-invite API, which takes the invite id directly. Both report the same Result to the
        // view.
        if (CommonUtil.containsFlag(MessageAppDelegate.getMessageConfig().getMessageFlag(), MessageConfig.Builder.FLAG_MSG_ONLY_HOME)) {
            RequestHomeAcceptInvite requestHomeAcceptInvite = new RequestHomeAcceptInvite();
            requestHomeAcceptInvite.inviteId = keyWord;
            HomeApiRepository.getInstance().postHomeAcceptInvite(homeId,requestHomeAcceptInvite)
                    .subscribe(new DefaultApiObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            if (isViewValid()) {
                                getView().acceptHomeInviteResult(new Result<>(true));
                            }
                        }

                        @Override
                        public void onFail(cn.aldevia.api.model.common.Error apiError, Throwable throwable) {
                            if (isViewValid()) {
                                getView().acceptHomeInviteResult(new Result<>(apiError));
                            }
                        }
                    });
        } else {
            HomeApiRepository.getInstance().postSpaceAcceptHomeInvite(homeId, keyWord)
                    .subscribe(new DefaultApiObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            if (isViewValid()) {
                                getView().acceptHomeInviteResult(new Result<>(true));
                            }
                        }

                        @Override
                        public void onFail(cn.aldevia.api.model.common.Error apiError, Throwable throwable) {
                            if (isViewValid()) {
                                getView().acceptHomeInviteResult(new Result<>(apiError));
                            }
                        }
                    });
        }
    }

    @Override
    public void refuseHomeInvite(String homeId, String keyWord) {
        RequestHomeDenyInvite requestHomeDenyInvite = new RequestHomeDenyInvite();
        requestHomeDenyInvite.inviteId = keyWord;
        // The invite id is passed as a separate argument here; the request object built above is
        // not sent.
        HomeApiRepository.getInstance().postHomeDenyInvite(homeId, keyWord, null)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            getView().refuseHomeInviteResult(new Result<>(true));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error apiError, Throwable throwable) {
                        if (isViewValid()) {
                            getView().refuseHomeInviteResult(new Result<>(apiError));
                        }
                    }
                });
    }

}
