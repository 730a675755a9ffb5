/*
 * MVP contract for the service page: the presenter fetches the services of a project and hands the
 * list to showServices.
 */
package cn.aldevia.service.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.service.model.ParkService;

import java.util.List;

public interface ServicePageContract {

    interface View extends BaseContract.BaseView {
        void showServices(List<ParkService> services);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getServices(String projectId);
    }

}
