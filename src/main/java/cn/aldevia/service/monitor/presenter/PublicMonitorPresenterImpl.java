/*
 * Loads the public monitor list for PublicMonitorActivity through the shared MonitorModel. On
 * either result it hides the loading indicator, then shows the list or the error message as a tip.
 */
package cn.aldevia.service.monitor.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.service.monitor.contract.PublicMonitorContract;
import cn.aldevia.service.monitor.model.Monitor;
import cn.aldevia.service.monitor.model.MonitorModel;
import cn.aldevia.service.monitor.view.PublicMonitorActivity;

import java.util.List;

public class PublicMonitorPresenterImpl extends BasePresenter<PublicMonitorActivity> implements PublicMonitorContract.PublicMonitorPresenter {

    public PublicMonitorPresenterImpl(PublicMonitorActivity view) {
        super(view);
    }

    @Override
    public void getMonitorList() {
        // The caller is expected to have shown loading first, since both outcomes call
        // hideLoading.
        MonitorModel.getInstance().getMonitors(new OnResponseCallback<List<Monitor>>() {
            @Override
            public void onSuccess(List<Monitor> data) {
                // The view may be gone by the time the asynchronous reply arrives, so every UI
                // call is guarded by a null check.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMonitorList(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }
}
