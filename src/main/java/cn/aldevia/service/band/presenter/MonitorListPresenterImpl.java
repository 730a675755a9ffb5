/*
 * Loads the list of monitors for a monitor-check fragment in one request, keeping only records
 * whose enableLocation equals 1. Both outcomes hide the loading indicator and then show either the
 * list or the error message. Nothing on the view is touched unless isViewValid() is true.
 */
package cn.aldevia.service.band.presenter;

import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.models.bandapi.BandMonitor;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandGetBandMonitorList;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.model.BandServiceModel;
import cn.aldevia.service.band.view.CheckMonitorFragment;

import java.util.List;

public class MonitorListPresenterImpl extends BasePresenter<CheckMonitorFragment> implements BandServiceContract.MonitorListPresenter{

    public MonitorListPresenterImpl(CheckMonitorFragment fragment) {
        super(fragment);
    }

    @Override
    public void getMonitorList() {
        RequestBandGetBandMonitorList request = new RequestBandGetBandMonitorList();
        request.withQuery(IQuery.Equal.class, "enableLocation", 1);
        // Only one page is requested, so monitors beyond the first 100 are not loaded.
        request.limit = 100;
        BandServiceModel.getInstance().getMonitorList(request, new OnResponseCallback<List<BandMonitor>>() {
            @Override
            public void onSuccess(List<BandMonitor> result) {
                if(isViewValid()){
                    getView().hideLoading();
                    getView().showMonitorList(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if(isViewValid()) {
                    getView().hideLoading();
                    getView().showTipMsg(errorMsg);
                }
            }
        });
    }
}
