/*
 * Runs the detail panel for a smart light. init wraps the base fragment's device in an
 * OnSwitchDevice model, and deviceStatusObserver feeds each incoming status attribute into that
 * model. When the base class reports a widget change, the power state is read back from the model
 * and the light image is redrawn. Tapping the on or off image builds a power-switch update inside
 * a begin/end transaction and passes it to the presenter to send to the device. init has to run
 * before the status and click callbacks, because they use the model it creates.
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

/**
 * 智能灯设备面板
 */
public class LightDetailFragment extends BaseNativeDetailFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    @BindView(R.id.layout_empty_view)
    View mEmptyView;

    @BindView(R.id.iv_light_img)
    ImageView mIvImage;

    /**
     * Model created in init; it holds the device's property state and builds outgoing updates.
     */
    private OnSwitchDevice mOnSwitchDevice;
    /**
     * The power state last drawn on screen, used as the default target state for a click.
     */
    private boolean isOn;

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
    protected void deviceStatusObserver(SHDeviceAttribute statusAttribute) {
        mOnSwitchDevice.initPropertyState(mOnSwitchDevice.getSHBaseDevice().getProductId(), statusAttribute);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_light;
    }

    @OnClick({R.id.iv_light_changed_on, R.id.iv_light_changed_off})
    public void onViewClick(View view) {
        // Starts from the shown state, so a click from a view with any other id resends the
        // current state.
        boolean isOn = this.isOn;
        int id = view.getId();
        if (id == R.id.iv_light_changed_on) {
            isOn = true;
        } else if (id == R.id.iv_light_changed_off) {
            isOn = false;
        }
        // The transaction brackets the change so the update list is built from this setOn call
        // before the transaction ends.
        mOnSwitchDevice.beginTransaction();
        mOnSwitchDevice.setOn(isOn);
        // Only the power-switch property is requested, so the update carries just that attribute.
        List<SHDeviceAttribute> properties = mOnSwitchDevice.getUpdateDeviceProperties(OnSwitchDevice.PROPERTY_POWER_SWITCH);
        mOnSwitchDevice.endTransaction();
        getPresenter().controlDevice(mOnSwitchDevice.getDeviceId(), properties);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean isOn) {
        super.setPowerSwitchButtonState(isOn);
        // Cached so the next click's default matches what the user sees.
        this.isOn = isOn;
        mIvImage.setImageResource(isOn ? R.drawable.img_light_on : R.drawable.img_light_off);
    }

    @Override
    protected void widgetChangeObserver() {
        // Also stores the model's state in the field before the image is redrawn.
        setPowerSwitchButtonState(isOn = mOnSwitchDevice.isOn());
    }
}
