/*
 * Runs the light detail screen, which has a single on/off state and a picture that shows it.
 * Attributes reported by the device are passed into an OnSwitchDevice. widgetChangeObserver reads
 * the power state back from it and sets the picture. Tapping the on or off icon builds only the
 * power-switch change inside a transaction and sends it through the presenter's controlDevice; the
 * picture changes only when the new state comes back.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.OnSwitchDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import java.util.List;

/**
 * 照明
 */
public class LightDetailFragment extends BaseDefaultNativeDetailFragment {

    @BindView(6557)
    ImageView mIvImage;

    /**
     * Created in init; every observer and click uses it, so init must run before them.
     */
    private OnSwitchDevice mOnSwitchDevice;
    /**
     * Last state shown on screen, set by setPowerSwitchButtonState.
     */
    private boolean isOn;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_device_light;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_light_changed_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_light_changed_on;
    }

    @Override
    protected void init() {
        mOnSwitchDevice = new OnSwitchDevice(getDevice());
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute propAttribute) {
        mOnSwitchDevice.initPropertyState(mOnSwitchDevice.getSHBaseDevice().getProductId(),propAttribute);
    }

    @OnClick({R.id.iv_light_changed_on,R.id.iv_light_changed_off})
    public void onViewClick(View v){
        // Starts from the shown state, so an id outside the two cases resends the current state.
        boolean lightOn = this.isOn;
        switch (v.getId()){
            case R.id.iv_light_changed_on:
                lightOn = true;
                break;
            case R.id.iv_light_changed_off:
                lightOn = false;
                break;
        }
        // Changes the state inside a transaction and collects only the power-switch attribute to
        // send.
        mOnSwitchDevice.beginTransaction();
        mOnSwitchDevice.setOn(lightOn);
        List<SHDeviceAttribute> modifyAttributes = mOnSwitchDevice.getUpdateDeviceProperties(OnSwitchDevice.PROPERTY_POWER_SWITCH);
        mOnSwitchDevice.endTransaction();

        getPresenter().controlDevice(mOnSwitchDevice.getDeviceId(), modifyAttributes);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean onOrOff) {
        // After the base class updates the power icons, the light picture is switched to match:
        // the lit image when on and the unlit one when off.
        super.setPowerSwitchButtonState(onOrOff);
        this.isOn = onOrOff;
        mIvImage.setImageResource(isOn ? R.drawable.img_light_on : R.drawable.img_light_off);
    }

    @Override
    protected void widgetChangeObserver() {
        // Reads the state from the device model rather than from the last tap, so the screen
        // follows what the device reports.
        isOn = mOnSwitchDevice.isOn();
        setPowerSwitchButtonState(isOn);
    }


}
