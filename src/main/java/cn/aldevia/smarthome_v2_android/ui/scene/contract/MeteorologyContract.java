/*
 * Pairs a view that receives a list of Meteorology entries with a presenter whose
 * getMeteorologyStatus request is answered through setMeteorologyStatus.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.smarthome_v2_android.ui.scene.model.Meteorology;

import java.util.List;

public interface MeteorologyContract {
    interface View extends BaseContract.BaseView {

        void setMeteorologyStatus(List<Meteorology> meteorologyList);
    }

    interface Presenter {

        void getMeteorologyStatus();
    }
}
