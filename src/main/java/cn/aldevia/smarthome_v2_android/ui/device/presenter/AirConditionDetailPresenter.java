/*
 * Air-conditioner detail presenter that keeps all base behaviour and only adds two integer type
 * constants, for mode and wind speed.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import cn.aldevia.smarthome_v2_android.ui.device.contract.NativeDeviceDetailContact;

public class AirConditionDetailPresenter extends NativeDeviceDetailPresenter {

    public static final int TYPE_MODE = 0x1000;
    public static final int TYPE_WIND_SPEED = 0x1001;


    public AirConditionDetailPresenter(NativeDeviceDetailContact.View view) {
        super(view);
    }

}
