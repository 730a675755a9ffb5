/*
 * Shows an emergency button device as a ripple view whose colors depend on one boolean status.
 * Status updates go into a OneStatusSensor built for the "emergency_button" property, and
 * widgetChangeObserver reads that status to pick a color pair. There are no controls, so the
 * screen only displays state.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;

import butterknife.BindView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.RippleSpreadView;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.OneStatusSensor;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

public class EmergencyBtnDetailFragment extends BaseNativeDetailFragment {

    @BindView(R2.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    @BindView(R2.id.layout_empty_view)
    View mEmptyView;

    @BindView(R2.id.rippleSpread)
    RippleSpreadView mRsEmergencyBtn;

    private OneStatusSensor mEmergencyBtn;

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
        // The property name passed here selects which status the sensor tracks.
        mEmergencyBtn = new OneStatusSensor(getDevice(), "emergency_button");
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        // Each status attribute goes into the sensor together with the device's product id.
        mEmergencyBtn.initPropertyState(mEmergencyBtn.getSHBaseDevice().getProductId(), attribute);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emergency_button;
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
    protected void widgetChangeObserver() {
        // A false status uses the nor color pair and a true status uses the un pair; the inner and
        // outer colors are always set together, so the ripple never mixes the two pairs.
        if(!mEmergencyBtn.getStatus()){
            mRsEmergencyBtn.setInnerColor(CommonUtil.getColor(R.color.color_rsv_inner_nor));
            mRsEmergencyBtn.setOutColor(CommonUtil.getColor(R.color.color_rsv_outer_nor));
        }else{
            mRsEmergencyBtn.setInnerColor(CommonUtil.getColor(R.color.color_rsv_inner_un));
            mRsEmergencyBtn.setOutColor(CommonUtil.getColor(R.color.color_rsv_outer_un));
        }
    }
}
