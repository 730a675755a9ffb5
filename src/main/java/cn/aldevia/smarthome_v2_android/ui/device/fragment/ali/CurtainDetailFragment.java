/*
 * Shows a curtain as an image with two buttons that open or close it. Device status updates go
 * into an OnSwitchDevice model; widgetChangeObserver reads its on state and calls
 * setPowerSwitchButtonState, which stores the state in isOn and swaps the image between open and
 * closed. A tap sets the power switch inside a model transaction and sends the resulting
 * attributes through the presenter.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.OnSwitchDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import java.util.List;

public class CurtainDetailFragment extends BaseNativeDetailFragment {

    @BindView(R2.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    @BindView(R2.id.layout_empty_view)
    View mEmptyView;

    @BindView(R2.id.iv_curtain_image)
    ImageView mIvImage;

    private OnSwitchDevice mCurtain;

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
        // deviceStatusObserver and the click handler both use this model, so they rely on init
        // having run first.
        mCurtain = new OnSwitchDevice(getDevice());
    }


    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        // Each status attribute goes into the model together with the device's product id.
        mCurtain.initPropertyState(mCurtain.getSHBaseDevice().getProductId(), attribute);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_curtain;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected void setPowerSwitchButtonState(boolean on) {
        super.setPowerSwitchButtonState(on);
        // Cached so that a click on neither known button resends the current state.
        isOn = on;

        if (isOn){
            mIvImage.setImageResource(R.drawable.img_curtains_open);
        }else {
            mIvImage.setImageResource(R.drawable.img_curtains_close);
        }
    }

    /**
     * Last known open state; true shows the open image and false the closed one.
     */
    private boolean isOn;
    @Override
    protected void widgetChangeObserver() {
        isOn = mCurtain.isOn();
        setPowerSwitchButtonState(isOn);
    }

    @OnClick({R2.id.iv_curtain_control_open, R2.id.iv_curtain_control_close})
    public void onViewClick(View view) {
        // Starts from the current state; the open button forces true and the close button forces
        // false.
        boolean isOpen = isOn;
        int id = view.getId();
        if (id == R.id.iv_curtain_control_open) {
            isOpen = true;
        } else if (id == R.id.iv_curtain_control_close) {
            isOpen = false;
        }

        // The model change and the read of the power switch update both happen between
        // beginTransaction and endTransaction; requestAttrs is taken before the transaction ends.
        mCurtain.beginTransaction();
        mCurtain.setOn(isOpen);
        List<SHDeviceAttribute> requestAttrs = mCurtain.getUpdateDeviceProperties(OnSwitchDevice.PROPERTY_POWER_SWITCH);
        mCurtain.endTransaction();

        // The image is not changed here; only setPowerSwitchButtonState changes it.
        getPresenter().controlDevice(mCurtain.getDeviceId(), requestAttrs);
    }
}
