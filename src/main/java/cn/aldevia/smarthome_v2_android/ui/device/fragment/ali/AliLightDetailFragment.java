/*
 * Shows a light's on/off state as an image and sends power changes for it. init wraps the device
 * in an OnSwitchDevice model, and deviceStatusObserver loads incoming attributes into it.
 * widgetChangeObserver reads the power state back and updates the buttons and the image. A click
 * on the on or off view sets that state on the model inside a transaction and sends only the
 * power-switch attribute through the presenter.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.OnSwitchDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import java.util.List;

public class AliLightDetailFragment extends BaseNativeDetailFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.layout_empty_view)
    View mEmptyView;
    @BindView(R.id.iv_light_img)
    ImageView mIvImage;

    /**
     * Last displayed power state; a click starts from it.
     */
    private boolean isOn;

    private OnSwitchDevice mOnSwitchDevice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ali_detail_light;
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
    protected CustomerToolBar getToolbarView() {
        return mToolbar;
    }

    @Override
    protected View getEmptyView() {
        return mEmptyView;
    }

    @Override
    protected void init() {
        mOnSwitchDevice = new OnSwitchDevice(getDevice());
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        mOnSwitchDevice.initPropertyState(mOnSwitchDevice.getSHBaseDevice().getProductId(), attribute);
    }

    @OnClick({R.id.iv_light_changed_on, R.id.iv_light_changed_off})
    public void onViewClick(View view) {
        // Each of the two ids sets the state outright, so clicking on while the light is already
        // on still sends a command.
        boolean on = this.isOn;
        int id = view.getId();
        if (id == R.id.iv_light_changed_on) {
            on = true;
        } else if (id == R.id.iv_light_changed_off) {
            on = false;
        }

        // The attribute list is taken after setOn and before endTransaction.
        mOnSwitchDevice.beginTransaction();
        mOnSwitchDevice.setOn(on);
        List<SHDeviceAttribute> attributes = mOnSwitchDevice.getUpdateDeviceProperties(OnSwitchDevice.PROPERTY_POWER_SWITCH);
        mOnSwitchDevice.endTransaction();

        getPresenter().controlDevice(mOnSwitchDevice.getDeviceId(), attributes);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean on) {
        super.setPowerSwitchButtonState(on);
        // Both this method and widgetChangeObserver update isOn, so the field follows whichever
        // state was shown last.
        this.isOn = on;
        mIvImage.setImageResource(on ? R.drawable.img_light_on : R.drawable.img_light_off);
    }

    @Override
    protected void widgetChangeObserver() {
        isOn = mOnSwitchDevice.isOn();
        setPowerSwitchButtonState(this.isOn);
    }
}
