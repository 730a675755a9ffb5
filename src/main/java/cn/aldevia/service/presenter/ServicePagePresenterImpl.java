/*
 * Loads the services authorized for a project and gives ServicePageFragment only the "TYPE_H5_ALL"
 * list from the response map. Failures show the error's description as a tip. Both callbacks do
 * nothing once isViewValid() is false.
 */
package cn.aldevia.service.presenter;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.service.contract.ServicePageContract;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.service.model.ParkServiceModel;
import cn.aldevia.service.view.ServicePageFragment;

import java.util.List;
import java.util.Map;

public class ServicePagePresenterImpl extends BasePresenter<ServicePageFragment> implements ServicePageContract.Presenter {

    public ServicePagePresenterImpl(ServicePageFragment view) {
        super(view);
    }

    @Override
    public void getServices(String projectId) {
        ParkServiceModel.getInstance().getServiceAuthorizedServices(projectId).subscribe(new DefaultApiObserver<Map<String, List<ParkService>>>() {
            @Override
            public void onSuccess(Map<String, List<ParkService>> map) {
                if(isViewValid()){
                    // The other sections of the map are ignored here. If the key is absent, the
                    // fragment receives null.
                    getView().showServices(map.get("TYPE_H5_ALL"));
                }

            }

            @Override
            public void onFail(Error error, Throwable e) {
                if (isViewValid()) {
                    getView().showTipMsg(error.getErrorDescStr());
                }
            }
        });
    }

}
