/*
 * Loads the current owner's house list for the ID card success screen and hands it to that
 * activity. When the list is non-empty it also posts a refresh event on the default EventBus so
 * other subscribers can reload their sorted house data.
 */
package cn.aldevia.mine.identity.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.house.HouseBean;
import cn.aldevia.mine.event.RefreshSortedHouseIdentifyEvent;
import cn.aldevia.mine.identity.contract.IdCardSuccessContract;
import cn.aldevia.mine.identity.view.IdCardSuccessActivity;
import cn.aldevia.mine.manager.IdentifyManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdCardSuccessPresenterImpl extends BasePresenter<IdCardSuccessActivity> implements IdCardSuccessContract.Presenter {

    public IdCardSuccessPresenterImpl(IdCardSuccessActivity view) {
        super(view);
    }

    @Override
    public void getHouseList() {
        // The first argument is passed as 1 unchanged, and the answer arrives asynchronously
        // through the callback below.
        IdentifyManager.getInstance().getOwnerHouseList(1, new OnResponseCallback<List<HouseBean>>() {
            @Override
            public void onSuccess(List<HouseBean> result) {
                // The activity may already be gone when the response arrives, so each callback
                // checks for a view before touching it. The event is then also skipped.
                if (getView() != null) {
                    getView().showHouseList(result);
                    // The event is only posted for a non-null list with at least one house, so an
                    // empty result updates the list without notifying subscribers.
                    if(result!=null&&result.size()>0){
                        EventBus.getDefault().post(new RefreshSortedHouseIdentifyEvent());
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String userMessage) {
                if (getView() != null) {
                    getView().showTipMsg(userMessage);
                }
            }
        });
    }
}
