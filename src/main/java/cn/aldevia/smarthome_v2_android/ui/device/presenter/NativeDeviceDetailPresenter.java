/*
 * Presenter for a native device detail screen. It builds the control options for enumerated
 * properties through DeviceUtil and finds which option matches a current value. Control commands
 * are forwarded to an internal DeviceListPresenter, whose result DeviceViewImpl passes back to
 * this view's setControlResult.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.homekit.base.model.HKDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.contract.NativeDeviceDetailContact;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.Collections;
import java.util.List;

public class NativeDeviceDetailPresenter extends BasePresenter<NativeDeviceDetailContact.View> implements NativeDeviceDetailContact.Presenter {

    private DeviceListPresenter devicePresenter = null;

    public NativeDeviceDetailPresenter(NativeDeviceDetailContact.View view) {
        super(view);

        // The list presenter gets an adapter around the same view, so its control results reach
        // this detail view.
        devicePresenter = new DeviceListPresenter(new DeviceViewImpl(view));

    }

    @Override
    public void controlDevice(String deviceId, List<? extends HKDeviceAttribute> deviceAttributeList) {

        devicePresenter.controlDevice(deviceId, deviceAttributeList);

    }

    @Override
    public List<ControlItem> getControlItem(String property, String type) {
        List<ControlItem> controlItemList = DeviceUtil.getEnumPropertyStates(type, property, false);
        // Never returns null; a property with no enumeration gives an empty list.
        return controlItemList == null ? Collections.<ControlItem>emptyList() : controlItemList;
    }

    @Override
    public List<ControlItem> getControlItemIgnoreIconRes(String property, String type) {
        List<ControlItem> controlItemList = DeviceUtil.getEnumPropertyStates(type, property, true);
        // Same as getControlItem except that true is passed as the last DeviceUtil argument.
        return controlItemList == null ? Collections.<ControlItem>emptyList() : controlItemList;
    }

    @Override
    public int getControlItemPosition(List<ControlItem> controlItemList, int value) {
        // Linear search for the first item whose enum value equals value; returns -1 when nothing
        // matches.
        for (int i = 0; i < controlItemList.size(); i++) {
            if (controlItemList.get(i).getEnumValue() == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only controlDevice is overridden. The cast is valid because the constructor always wraps a
     * NativeDeviceDetailContact.View.
     */
    private static class DeviceViewImpl extends DeviceListContract.ViewImpl {
        public DeviceViewImpl(BaseContract.BaseView viewDelegate) {
            super(viewDelegate);
        }

        @Override
        public void controlDevice(Result<String> result) {

            ((NativeDeviceDetailContact.View) getViewDelegate()).setControlResult(result);
        }
    }

}
