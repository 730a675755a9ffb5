/*
 * Loads and saves the services a user has arranged for a project, on behalf of
 * EditServicesActivity. Every request goes through the ParkServiceModel singleton. Each success
 * returns a map that is split into three lists by the keys "TYPE_H5_MY", "TYPE_H5_RECENT" and
 * "TYPE_H5_ALL" and passed to showServices. Failures become a tip message. A callback that arrives
 * when isViewValid() is false is dropped, so no view method runs on a dead screen. A successful
 * save also broadcasts a ServiceChangeEvent for the saved project.
 */
package cn.aldevia.service.presenter;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.house.HouseBean;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.contract.EditServicesContract;
import cn.aldevia.service.event.ServiceChangeEvent;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.service.model.ParkServiceModel;
import cn.aldevia.service.view.EditServicesActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务权限详情页面控制层
 */
public class EditServicesPresenterImpl extends BasePresenter<EditServicesActivity> implements EditServicesContract.Presenter {

    public EditServicesPresenterImpl(EditServicesActivity view) {
        super(view);
    }

    @Override
    public void loadServices(String projectId) {
        // This path uses the model's callback API. getServices below uses an observable instead,
        // but both hand the same three-list map to the view.
        ParkServiceModel.getInstance().loadOrRefreshH5ServiceList(projectId, new OnResponseCallback<Map<String, List<ParkService>>>() {
            @Override
            public void onSuccess(Map<String, List<ParkService>> map) {
                // A key that is missing from the map is passed on as a null list, so showServices
                // must accept null for any section.
                if (isViewValid()) {
                    getView().showServices(map.get("TYPE_H5_MY"),
                            map.get("TYPE_H5_RECENT"),
                            map.get("TYPE_H5_ALL"));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewValid()) {
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void getServices(String projectId) {
        // DefaultApiObserver reports through onSuccess and onFail, and onFail carries an Error
        // whose description text is shown to the user.
        ParkServiceModel.getInstance().getServiceAuthorizedServices(projectId).subscribe(new DefaultApiObserver<Map<String, List<ParkService>>>() {
            @Override
            public void onSuccess(Map<String, List<ParkService>> map) {
                if (isViewValid()) {
                    getView().showServices(map.get("TYPE_H5_MY"),
                            map.get("TYPE_H5_RECENT"),
                            map.get("TYPE_H5_ALL"));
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

    @Override
    public void saveData(List<ParkService> tempList, List<ParkService> sourceList) {
        List<String> sortedIdList = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            ParkService service = tempList.get(i);
            sortedIdList.add(service.getServiceId());
        }
        // projectId is final so that the anonymous observer below can put it into the change
        // event. When no house is currently selected, it falls back to the advertisement project
        // id from the service page config.
        final String projectId;
        HouseBean currentHouse = HouseBean.getCurrentHouseBean();
        if (currentHouse != null) {
            projectId = currentHouse.getProjectId();
        } else {
            projectId = ServicePageDelegate.getServicePageConfig().getAdvertisementProjectId();
        }
        // tempList is sent in its current order as the user's own service list. The response map
        // then refreshes all three sections at once.
        ParkServiceModel.getInstance().saveMyServices(projectId, tempList).subscribe(new DefaultApiObserver<Map<String, List<ParkService>>>() {
            @Override
            public void onSuccess(Map<String, List<ParkService>> map) {
                if (isViewValid()) {
                    // Loading is hidden on both the success and the failure branch, so the
                    // indicator never stays up after the request finishes.
                    getView().hideLoading();
                    getView().showServices(map.get("TYPE_H5_MY"),
                            map.get("TYPE_H5_RECENT"),
                            map.get("TYPE_H5_ALL"));
                    getView().updateUI(false);
                    // The change event is posted only after a successful save and only while the
                    // view is still valid. A save that completes after the screen is gone notifies
                    // nobody.
                    EventBus.getDefault().post(new ServiceChangeEvent(projectId));
                }
            }

            @Override
            public void onFail(Error error, Throwable e) {
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().showTipMsg(error.getErrorDescStr());
                }
            }
        });
    }
}
