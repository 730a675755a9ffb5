/*
 * Loads the current user's band alarms page by page for an alarm list fragment, and sends a
 * request to mark alarms read. getAlarmList keeps a running offset between calls, so a refresh
 * (clearList true) restarts at zero and each load-more continues after the last successful page.
 * Results and failures go back to the view with the same clearList flag, so the view can replace
 * or append.
 */
package cn.aldevia.service.band.presenter;

import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.models.bandapi.BandAlarmData;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandGetBandAlarmList;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandSetBandAlarmRead;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.model.BandServiceModel;
import cn.aldevia.service.band.view.BandAlarmListFragment;

import java.util.Collections;
import java.util.List;

public class BandAlarmPresenterImpl extends BasePresenter<BandAlarmListFragment> implements BandServiceContract.BandAlarmPresenter {

    /**
     * Number of alarms received so far, used as the next request's offset. It only grows on
     * success, so a retry after a failed call asks for the same page again.
     */
    private int offset = 0;

    public BandAlarmPresenterImpl(BandAlarmListFragment fragment) {
        super(fragment);
    }


    /**
     * Sends a mark-read request for the current user with setTotal 1 and an empty id list; neither
     * callback passes its outcome to the view.
     */
    @Override
    public void setAlarmMessageRead() {
        RequestBandSetBandAlarmRead requestBandSetBandAlarmRead = new RequestBandSetBandAlarmRead();
        requestBandSetBandAlarmRead.setTotal = 1;
        requestBandSetBandAlarmRead.userId = XLinkAgent.getInstance().getUserManager().getUserId();
        requestBandSetBandAlarmRead.alertsIds = Collections.emptyList();
        BandServiceModel.getInstance().setBandAlarmRead(requestBandSetBandAlarmRead, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void getAlarmList(boolean clearList) {
        if (clearList) {
            offset = 0;
        }
        RequestBandGetBandAlarmList request = new RequestBandGetBandAlarmList();
        request.userId = XLinkAgent.getInstance().getUserManager().getUserId();
        request.type = 0;
        request.limit = 10;
        request.offset = offset;
        BandServiceModel.getInstance().getBandAlarmList(request, new OnResponseCallback<List<BandAlarmData>>() {
            @Override
            public void onSuccess(List<BandAlarmData> result) {
                // A null result counts as zero. Example: a refresh returns 10 alarms, so offset
                // becomes 10, and the next call with false asks for offset 10, limit 10.
                offset += result != null ? result.size() : 0;
                if (getView() != null) {
                    getView().showAlarmList(clearList, result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().getAlarmListFail(clearList, errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposes the model instance returned by getInstance when the view is destroyed.
        BandServiceModel.getInstance().dispose();
    }
}
