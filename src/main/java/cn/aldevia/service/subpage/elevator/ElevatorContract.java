package cn.aldevia.service.subpage.elevator;

import cn.aldevia.base.contract.BaseContract;

import java.util.List;

/**
 * Pairs a presenter that fetches the elevators for an area ID with a view that receives the list
 * or an error string.
 */
public interface ElevatorContract {

    interface ElevatorPresenter extends BaseContract.BasePresenter {
        void getElevators(String areaId);
    }

    interface ElevatorView extends BaseContract.BaseView {
        void setGetElevatorsResult(List<SPElevator> elevators, String error);
    }
}
