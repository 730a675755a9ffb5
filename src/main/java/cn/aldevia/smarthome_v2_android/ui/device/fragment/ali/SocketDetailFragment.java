/*
 * Runs the detail panel for a smart socket, following the light panel's flow. Status attributes go
 * into an OnSwitchDevice model, and widget changes read the power state back from it. Clicks on
 * the on or off image build an update inside a begin/end transaction and pass it to the presenter.
 * Unlike the light panel, it sets a fixed socket icon once, never swaps the image on a state
 * change, and asks the model for its updates without naming a property.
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

public class SocketDetailFragment extends BaseNativeDetailFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    @BindView(R.id.layout_empty_view)
    View mEmptyView;

    @BindView(R.id.iv_light_img)
    ImageView mIvImage;

    /**
     * Model created in init; it is used by the status, click and widget-change callbacks.
     */
    private OnSwitchDevice mSocket;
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
        mSocket = new OnSwitchDevice(getDevice());
        // The light layout is reused, so the image is set once to the socket icon and is not
        // changed afterwards.
        mIvImage.setImageResource(R.drawable.v2_icon_socket);
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute statusAttribute) {
        mSocket.initPropertyState(mSocket.getSHBaseDevice().getProductId(), statusAttribute);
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
        mSocket.beginTransaction();
        mSocket.setOn(isOn);
        // No property name is passed here, so the model decides which attributes the update list
        // holds.
        List<SHDeviceAttribute> properties = mSocket.getUpdateDeviceProperties();
        mSocket.endTransaction();
        getPresenter().controlDevice(mSocket.getDeviceId(), properties);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean isOn) {
        super.setPowerSwitchButtonState(isOn);
        // Only the field and the base button state change; the socket icon stays as it is.
        this.isOn = isOn;
    }

    @Override
    protected void widgetChangeObserver() {
        setPowerSwitchButtonState(isOn = mSocket.isOn());
    }
}
