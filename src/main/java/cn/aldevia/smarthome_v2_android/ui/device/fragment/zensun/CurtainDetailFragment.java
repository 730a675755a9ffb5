/*
 * Shows a curtain as an on/off device. Reports go into an OnSwitchDevice model, and
 * widgetChangeObserver turns its on flag into the open or closed curtain picture. The open and
 * close buttons build a power-switch update from that model and send it through the presenter.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.OnSwitchDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import java.util.List;

public class CurtainDetailFragment extends BaseDefaultNativeDetailFragment {

    @BindView(R2.id.iv_curtain_image)
    ImageView mIvImage;

    private OnSwitchDevice mCurtain;
    private boolean isOn;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_device_curtain;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected void init() {
        mCurtain = new OnSwitchDevice(getDevice());
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute shDeviceAttribute) {
        mCurtain.initPropertyState(mCurtain.getSHBaseDevice().getProductId(), shDeviceAttribute);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean isOn) {
        super.setPowerSwitchButtonState(isOn);
        // Cached so that onViewClick can start from the displayed state.
        this.isOn = isOn;
        // On shows the open-curtain image and off shows the closed one.
        int resId = isOn ? R.drawable.img_curtains_open : R.drawable.img_curtains_close;
        mIvImage.setImageResource(resId);
    }

    @Override
    protected void widgetChangeObserver() {
        isOn = mCurtain.isOn();
        setPowerSwitchButtonState(isOn);
    }

    @OnClick({R2.id.iv_curtain_control_open, R2.id.iv_curtain_control_close})
    public void onViewClick(View v) {
        // Defaults to the cached state; open sets true and close sets false, and the model is
        // changed only inside the transaction that produces the update list.
        boolean temp = isOn;
        int id = v.getId();
        if (id == R.id.iv_curtain_control_open) {
            temp = true;
        } else if (id == R.id.iv_curtain_control_close) {
            temp = false;
        }
        mCurtain.beginTransaction();
        mCurtain.setOn(temp);
        List<SHDeviceAttribute> data = mCurtain.getUpdateDeviceProperties(OnSwitchDevice.PROPERTY_POWER_SWITCH);
        mCurtain.endTransaction();
        getPresenter().controlDevice(mCurtain.getDeviceId(), data);
    }
}
