/*
 * Shows the current temperature and humidity readings of a sensor. init wraps the device in a
 * TempHumSensor model, and each status attribute is passed into that model. On each widget change,
 * both current values are written into their text views. The panel has no on/off controls.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.TempHumSensor;

public class TempHumSensorDetailFragment extends BaseNativeDetailFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    @BindView(R.id.layout_empty_view)
    View mEmptyView;

    @BindView(R.id.tv_temp_num)
    TextView mTvTemp;
    @BindView(R.id.tv_hum_num)
    TextView mTvHum;

    private TempHumSensor mTempHumSensor;

    @Override
    protected int getChanged2OfflineImageViewId() {
        // This layout has no switch images, so 0 is returned instead of a view id.
        return 0;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        // As with the offline id, there is no switch image to name, so 0 is returned.
        return 0;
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
        mTempHumSensor = new TempHumSensor(getDevice());
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute statusAttribute) {
        mTempHumSensor.initPropertyState(mTempHumSensor.getSHBaseDevice().getProductId(), statusAttribute);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_temp_hum_detail;
    }

    @Override
    protected void widgetChangeObserver() {
        // String.valueOf writes the reading as the model returns it, with no unit or rounding
        // added.
        mTvTemp.setText(String.valueOf(mTempHumSensor.getCurrentTemp()));
        mTvHum.setText(String.valueOf(mTempHumSensor.getCurrentHum()));
    }
}
