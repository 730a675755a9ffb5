/*
 * Shows an environment monitor's detail screen with a pair of power images, a two-column grid of
 * readings and a three-column grid of wind-speed icons. Device attributes reach
 * deviceStatusObserver, which loads them into the controller built in init. widgetChangeObserver
 * then reads power and wind speed back and updates the readings panel and the selected speed icon.
 * A power or speed tap opens a controller transaction, sets values, takes the changed attributes
 * for one property key, closes the transaction and passes that list to the presenter's
 * controlDevice.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceShowPropertyAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.FanModeAdapater;
import cn.aldevia.smarthome_v2_android.ui.device.model.AliEnvironmentMonitorController;
import cn.aldevia.smarthome_v2_android.ui.device.model.DeviceShowProperty;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

public class AliEnvironmentMonitorDetailFragment extends BaseDefaultNativeDetailFragment{
    /**
     * Container that setPowerSwitchButtonState shows or removes as a whole.
     */
    @BindView(R2.id.cl_device_state)
    ConstraintLayout mClDeviceState;
    @BindView(R2.id.iv_device_icon)
    ImageView mIvDeviceIcon;
    @BindView(R2.id.iv_device_off)
    ImageView mIvDeviceOff;
    @BindView(R2.id.iv_device_on)
    ImageView mIvDeviceOn;
    @BindView(R2.id.rv_device_state)
    RecyclerView mRvDeviceState;
    @BindView(R2.id.rv_device_controller)
    RecyclerView mRvDeviceController;

    /**
     * Last power state applied to the screen; onViewClicked falls back to it when the clicked view
     * matches neither power image.
     */
    private boolean isOn;
    /**
     * Wind speed level, 1 to 3, resent with every power command; starts at 1 until the first
     * device report replaces it.
     */
    private int mGrade = 1;
    private DeviceShowPropertyAdapter mDeviceShowPropertyAdapter;
    private FanModeAdapater mModeAdapter;
    private AliEnvironmentMonitorController mEnvironmentMonitorController;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_ali_environment_monitor;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        // Id of the image the user taps to switch the device off; onViewClicked treats a click on
        // it as power off.
        return R.id.iv_device_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_device_on;
    }

    @Override
    protected void init() {
        // Every observer and click handler below uses this controller, so it is created before the
        // grids and their listeners are set up.
        mEnvironmentMonitorController = new AliEnvironmentMonitorController(getDevice());
        initController();
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute deviceAttribute) {
        // The attribute is interpreted with the product id of the device the controller wraps.
        mEnvironmentMonitorController.initPropertyState(mEnvironmentMonitorController.getSHBaseDevice().getProductId(), deviceAttribute);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean on) {
        super.setPowerSwitchButtonState(on);
        isOn = on;
        // GONE also gives up the panel's layout space, unlike INVISIBLE.
        mClDeviceState.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void widgetChangeObserver() {
        // isOn follows the power state the device reported, so the readings panel shows only while
        // it is on.
        isOn = mEnvironmentMonitorController.isOn();
        // Wind speed is kept in mGrade, which a later power click sets again in its transaction.
        mGrade = mEnvironmentMonitorController.getWindSpeed();
        setPowerSwitchButtonState(isOn);
        changeWindSpeed(mGrade);
    }

    @OnClick({R2.id.iv_device_off, R2.id.iv_device_on})
    public void onViewClicked(View view) {
        // The clicked image's id decides the new state, so tapping "on" while already on still
        // sends a command.
        boolean powerState = isOn;
        if (view.getId() == R.id.iv_device_off) {
            powerState = false;
        } else if (view.getId() == R.id.iv_device_on) {
            powerState = true;
        }
        // Both wind speed and power are set inside one transaction; only the update keyed by
        // "PowerSwitch" is taken from it and sent in one control call.
        mEnvironmentMonitorController.beginTransaction();

        // Levels 1 to 3 fit in a byte without loss.
        mEnvironmentMonitorController.setWindSpeed((byte) mGrade);
        mEnvironmentMonitorController.setOn(powerState);
        // The list is taken before endTransaction runs, while the transaction still holds both
        // changes.
        List<SHDeviceAttribute> deviceAttributeList = mEnvironmentMonitorController.getUpdateDeviceProperties(AliEnvironmentMonitorController.PROPERTY_POWER_SWITCH);

        mEnvironmentMonitorController.endTransaction();
        getPresenter().controlDevice(mEnvironmentMonitorController.getDeviceId(), deviceAttributeList);
    }

    private void initController(){
        mDeviceShowPropertyAdapter = new DeviceShowPropertyAdapter();
        // Two columns lay the four readings out as a 2 by 2 grid.
        mRvDeviceState.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvDeviceState.setAdapter(mDeviceShowPropertyAdapter);
        // The readings are built from literal values, and nothing else in this class sets the
        // adapter's data.
        List<DeviceShowProperty> deviceShowPropertyList = Arrays.asList(
                new DeviceShowProperty("PM2.5", "137", "ug/m³"),
                new DeviceShowProperty("温度", "9", "°C"),
                new DeviceShowProperty("二氧化碳", "123", "mmp"),
                new DeviceShowProperty("湿度", "54", "%")
        );
        mDeviceShowPropertyAdapter.setNewData(deviceShowPropertyList);

        mModeAdapter = new FanModeAdapater();
        mRvDeviceController.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvDeviceController.setAdapter(mModeAdapter);
        // Three icons give positions 0 to 2, one for each speed level.
        List<Integer> imgList = Arrays.asList(R.drawable.icon_control_speed_low, R.drawable.icon_control_speed_middle, R.drawable.ic_speed_high);
        mModeAdapter.setNewData(imgList);
        mModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mEnvironmentMonitorController.beginTransaction();
                // Position plus one gives the level. For example, the middle icon at position 1
                // sends speed 2. Power is not touched, and only the "WindSpeed"-keyed update is
                // sent.
                mEnvironmentMonitorController.setWindSpeed((byte) (position + 1));
                List<SHDeviceAttribute> attributeList = mEnvironmentMonitorController.getUpdateDeviceProperties(AliEnvironmentMonitorController.PROPERTY_WIND_SPEED);
                mEnvironmentMonitorController.endTransaction();
                getPresenter().controlDevice(mEnvironmentMonitorController.getDeviceId(), attributeList);
            }
        });
    }
    private void changeWindSpeed(int wind_speed) {
        // The adapter is redrawn in full so the old selection is cleared along with the new one
        // drawn.
        mModeAdapter.setSelectedModeIndex(getGradeFromProgress(wind_speed));
        mModeAdapter.notifyDataSetChanged();
    }

    // Maps wind speed levels 1..3 to adapter indices 0..2
    private int getGradeFromProgress(int wind_speed) {
        // Any other value, such as 0 or 4, falls through to index 0, so the first icon is
        // selected.
        switch (wind_speed) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
        }
        return 0;
    }

    @Override
    protected boolean isOffLineButtonSmall() {
        return true;
    }
}
