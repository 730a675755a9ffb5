/*
 * Declares the two sides of the public monitor list screen: a presenter that fetches the monitor
 * list and a view that displays it.
 */
package cn.aldevia.service.monitor.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.service.monitor.model.Monitor;

import java.util.List;

public interface PublicMonitorContract {

    interface PublicMonitorPresenter extends BaseContract.BasePresenter {
        void getMonitorList();
    }

    interface PublicMonitorView extends BaseContract.BaseView {
        void showMonitorList(List<Monitor> data);
    }

}
