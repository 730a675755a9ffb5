/*
 * Loads the community notice list for the activity's project and marks one or all notices read,
 * all through the shared InfoManager singleton. A list request runs only when the view supplies a
 * project id. The result arrives in an async callback, which tags each message and hands the list
 * and unread count back to the activity. Each successful load or read call ends with
 * refreshMessageState(0, "FROM_SOCIAL_NOTICE"), with 0 being the social notice type.
 */
package cn.aldevia.message.presenter;

import android.text.TextUtils;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.message.R;
import cn.aldevia.message.contract.InfoContract;
import cn.aldevia.message.manager.InfoManager;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.model.ParkMessageData;
import cn.aldevia.message.view.SocialServiceActivity;

import java.util.Collections;
import java.util.List;

public class SocialServicePresenterImpl extends BasePresenter<SocialServiceActivity> implements InfoContract.SocialServicePresenter {

    public SocialServicePresenterImpl(SocialServiceActivity view) {
        super(view);
    }

    @Override
    public void getSocialServiceList(int offset, int limit) {
        String projectId = getView().getProjectId();
        // With no project id no request is made: loading stops, a tip is shown and the list is
        // cleared with an unread count of 0.
        if (TextUtils.isEmpty(projectId)) {
            getView().hideLoading();
            getView().showTipMsg(getView().getString(R.string.house_unidentify_content));
            ((SocialServiceActivity) getView()).showServiceList(0, null);
            return;
        }
        InfoManager.getInstance().getCenterSocialNoticeList(projectId, offset, limit, new OnResponseCallback<ParkMessageData>() {
            @Override
            public void onSuccess(ParkMessageData data) {
                // Starts as an immutable empty list so the view gets an empty list rather than
                // null when the response or its list is missing.
                List<ParkMessage> list = Collections.emptyList();
                if (data != null && data.getList() != null) {
                    list = data.getList();
                    // Sets type 0 (TYPE_SOCIAL_NOTICE) in place on every message of the returned
                    // list before it reaches the view.
                    for (int index = 0; index < list.size(); index++) {
                        list.get(index).setMessageType(0);
                    }
                    InfoManager.getInstance().refreshMessageState(0, "FROM_SOCIAL_NOTICE");
                }
                // The callback can arrive after the activity is gone, so the view is touched only
                // while it is still valid.
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().showServiceList(data != null ? data.getUnreadCount() : 0, list);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (getView() != null) {
                    getView().hideLoading();
                    ((SocialServiceActivity) getView()).showServiceList(0, null);
                    ((SocialServiceActivity) getView()).showTipMsg(errMsg);
                }
            }
        });
    }

    @Override
    public void setMessageRead(String messageId) {
        // A null id sends no request and gives no feedback.
        if(messageId != null){
            InfoManager.getInstance().setMessageRead(getView().getProjectId(), messageId, new OnResponseCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    InfoManager.getInstance().refreshMessageState(0, "FROM_SOCIAL_NOTICE");
                }

                @Override
                public void onFailed(int errCode, String errMsg) {

                }
            });
        }
    }

    @Override
    public void setAllMessageRead() {
        // Uses the view's current project id, so all notices of that project are marked read.
        InfoManager.getInstance().setAllMessageRead(getView().getProjectId(), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                InfoManager.getInstance().refreshMessageState(0, "FROM_SOCIAL_NOTICE");
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }
}
