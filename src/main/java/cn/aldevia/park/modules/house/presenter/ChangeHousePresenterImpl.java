/*
 * Switches the current house on a disk I/O thread and closes the screen. The chosen house is
 * saved, then announced to other screens by an event, and to other components through the house
 * manager.
 */
package cn.aldevia.park.modules.house.presenter;

import cn.aldevia.base.AppExecutors;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.house.HouseBean;
import cn.aldevia.park.common.eventbus.RefreshHouseEvent;
import cn.aldevia.park.common.manager.HouseManager;
import cn.aldevia.park.modules.house.contract.ChangeHouseContract;
import cn.aldevia.park.modules.house.view.ChangeHouseActivity;

import org.greenrobot.eventbus.EventBus;

public class ChangeHousePresenterImpl extends BasePresenter<ChangeHouseActivity> implements ChangeHouseContract.ChangeHousePresenter {

    public ChangeHousePresenterImpl(ChangeHouseActivity view) {
        super(view);
    }

    @Override
    public void changeHouse(HouseBean houseBean) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                HouseBean currentHouse = HouseBean.getCurrentHouseBean();
                // Skips the switch when a current house exists and the choice is null or has the
                // same id. With no current house, any choice goes ahead.
                if (currentHouse != null && (houseBean == null || houseBean.getId().equals(currentHouse.getId()))) {
                    return;
                }
                // 保存房屋
                HouseBean.saveCurrentHouseBean(houseBean);
                // 通知其他页面刷新数据
                EventBus.getDefault().post(new RefreshHouseEvent(houseBean));
                // 模块通知其他组件刷新房屋数据
                HouseManager.getInstance().notifyHouseInfoChanged(houseBean);
            }
        });

        // Runs as soon as the task is queued, so the screen closes without waiting for the save;
        // the view may already be gone.
        if (getView() != null) {
            getView().finish();
        }
    }
}
