/*
 * MVP contract for the service editing screen: the presenter loads the service lists for a project
 * id, and the view shows them and switches between view and edit mode.
 */
package cn.aldevia.service.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.service.model.ParkService;

import java.util.List;

public interface EditServicesContract {

    interface View extends BaseContract.BaseView {

        /**
         * Gets three lists at once, so the view can render the chosen services, the remaining
         * "more" services and the full set together.
         */
        void showServices(List<ParkService> services, List<ParkService> moreServices, List<ParkService> totalService);

        /**
         * 是否可编辑
         * @param isEdit
         */
        void updateUI(boolean isEdit);


    }

    /**
     * saveData takes both the chosen and the "more" lists, mirroring the first two lists passed to
     * showServices.
     */
    interface Presenter extends BaseContract.BasePresenter {
        /**
         * 获取数据
         * @param pid
         */
        void loadServices(String pid);

        /**
         * 提供修改数据
         * @param pid
         */
        void getServices(String pid);

        /**
         * 修改保存
         * @param services
         */
        void saveData(List<ParkService> services, List<ParkService> moreServices);

    }
}
