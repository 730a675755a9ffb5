/*
 * Shows a presence sensor's state as an image and a text line, and sends no commands.
 * deviceStatusObserver feeds attributes into InfraredSensor. widgetChangeObserver then reads
 * getStatus back to choose the detected or idle image and text.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.InfraredSensor;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

public class InfraredSensorDetailFragment extends BaseNativeDetailFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R.id.iv_gateway_img)
    ImageView mIvImage;
    @BindView(R.id.layout_empty_view)
    View mEmptyView;
    @BindView(R.id.tv_gateway_state)
    TextView mTvState;
    private InfraredSensor mInfraredSensor;

    @Override
    protected CustomerToolBar getToolbarView() {
        return mToolBar;
    }

    @Override
    protected View getEmptyView() {
        return mEmptyView;
    }

    @Override
    protected void init() {

        // Only the model is created here; this screen has no controls to set up.
        mInfraredSensor = new InfraredSensor(getDevice());
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute state) {
        mInfraredSensor.initPropertyState(mInfraredSensor.getSHBaseDevice().getProductId(), state);
    }

    @Override
    protected void widgetChangeObserver() {
        // true shows the detector-active image with the "somebody" text, and false shows the idle
        // image with "nobody".
        if (mInfraredSensor.getStatus()) {
            mIvImage.setImageResource(R.drawable.v2_infrared_detector_a);
            mTvState.setText(getString(R.string.somebody));
        } else {
            mIvImage.setImageResource(R.drawable.v2_infrared_detector_n);
            mTvState.setText(getString(R.string.nobody));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_gateway;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        // No power images are bound in this fragment, so both image ids are returned as 0.
        return 0;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }
}
