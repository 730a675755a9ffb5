/*
 * Declares a device-detail contract in which the presenter returns control items and item
 * positions directly. Only controlDevice returns void; its outcome reaches the view through
 * setControlResult as a Result of String.
 */
package cn.aldevia.smarthome_v2_android.ui.device.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.homekit.base.model.HKDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;

import java.util.List;

public interface NativeDeviceDetailContact {

    interface View extends BaseContract.BaseView {
        void setControlResult(Result<String> result);
    }

    interface Presenter {
        List<ControlItem> getControlItem(String productkey, String deviceId);
        void controlDevice(String uuid, List<? extends HKDeviceAttribute> list);
        List<ControlItem> getControlItemIgnoreIconRes(String productKey, String uuid);
        int getControlItemPosition(List<ControlItem> list, int type);
    }

}
