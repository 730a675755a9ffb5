/*
 * Drives the device alarm screen: it loads a page of alarm messages from DeviceAlarmModel, then
 * hides the loading state and shows the list or a tip. Alongside, it asks for unread alarms and
 * hands their count to the view as the all-read state. Marking messages read, either a given list
 * or all at once, asks InfoManager to refresh message state after the server accepts it.
 */
package cn.aldevia.message.presenter;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.userapi.message.response.ResponseUserGetMessages;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.message.contract.InfoContract;
import cn.aldevia.message.manager.InfoManager;
import cn.aldevia.message.model.DeviceAlarmModel;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.view.DeviceAlarmActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceAlarmPresenterImpl extends BasePresenter<DeviceAlarmActivity> implements InfoContract.DeviceAlarmPresenter {
    private List<ParkMessage> mWarningInfoList = new ArrayList<>();

    public DeviceAlarmPresenterImpl(DeviceAlarmActivity view) {
        super(view);
    }

    @Override
    public void getAlarmInfoList(int offset, int limit) {
        // Both requests start at once and may finish in either order, so the view must handle the
        // list and the unread state arriving independently.
        DeviceAlarmModel.getInstance().getDeviceAlarmList(offset, limit, new OnResponseCallback<List<ParkMessage>>() {
            @Override
            public void onSuccess(List<ParkMessage> data) {
                // The view may be gone when the reply arrives, so each callback checks it before
                // use.
                if (null != getView()) {
                    getView().hideLoading();
                    getView().showAlarmList(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (null != getView()) {
                    getView().hideLoading();
                    getView().showTipMsg(msg);
                }
            }
        });

        // Asks for one unread record only; just data.count from the response reaches the view.
        DeviceAlarmModel.getInstance().getUnreadDeviceAlarmListOriginal(0, 1)
                .subscribe(new DefaultApiObserver<ResponseUserGetMessages>() {
                    @Override
                    public void onSuccess(ResponseUserGetMessages data) {
                        if (isViewValid())
                            getView().setAllMessageReadState(new Result<>(data.count));
                    }

                    @Override
                    public void onFail(Error error, Throwable cause) {
                        if (isViewValid())
                            getView().setAllMessageReadState(new Result<>(error));
                    }
                });
    }

    @Override
    public void setMessageRead(List<ParkMessage> list) {
        // Collects ids of unread messages only: a list of three with one unread sends one id,
        // while a list with none unread, or a null list, sends no request.
        List<String> ids = new ArrayList<>();
        if (list != null) {
            for (ParkMessage o : list) {
                if (!o.isRead()) {
                    ids.add(o.getMessageId());
                }
            }
            if (ids.size() > 0) {
                DeviceAlarmModel.getInstance().setMessageRead(ids, new OnResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        InfoManager.getInstance().refreshMessageState(1, "FROM_DEVICE_ALARM");
                    }

                    // Failures are ignored, so InfoManager is not refreshed.
                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
            }
        }
    }

    @Override
    public void setAllMessageRead() {
        DeviceAlarmModel.getInstance().setAllMessageRead(new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // A success reports 0 to the view in the same Result form that getAlarmInfoList
                // uses for data.count, while a failure passes code and msg through Result.
                if (isViewValid())
                    getView().setAllMessageReadState(new Result<>(0));
                InfoManager.getInstance().refreshMessageState(1, "FROM_DEVICE_ALARM");
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewValid())
                    getView().setAllMessageReadState(new Result<>(code, msg));
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
