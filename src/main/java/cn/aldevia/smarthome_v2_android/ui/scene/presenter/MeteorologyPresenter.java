/*
 * Passes the status from the static MeteorologyModel.getMeteorologyStatus to the bound view,
 * synchronously and only while isViewValid reports the view as usable.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.presenter;

import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.contract.MeteorologyContract;
import cn.aldevia.smarthome_v2_android.ui.scene.model.MeteorologyModel;

public class MeteorologyPresenter extends BasePresenter<MeteorologyContract.View> implements MeteorologyContract.Presenter {
    public MeteorologyPresenter(MeteorologyContract.View view) {
        super(view);
    }

    @Override
    public void getMeteorologyStatus() {
        // When the view is not valid, the call does nothing.
        if (isViewValid()) {
            getView().setMeteorologyStatus(MeteorologyModel.getMeteorologyStatus());
        }
    }
}
