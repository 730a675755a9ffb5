/*
 * Detail screen for an environment monitor, with power buttons, a grid of readings shown while the
 * device is on, and three wind-speed buttons. Each user action opens a transaction on
 * AliEnvironmentMonitorController, sets values, collects the attributes for one property only, and
 * sends them through the presenter's controlDevice. Device reports flow the other way:
 * deviceStatusObserver loads them into the controller, and widgetChangeObserver copies the
 * controller's power and wind speed into isOn and mGrade and redraws. isOn and mGrade therefore
 * hold the fragment's copy of the reported state, which the next power command reuses.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceShowPropertyAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.FanModeAdapater;
import cn.aldevia.smarthome_v2_android.ui.device.model.AliEnvironmentMonitorController;
import cn.aldevia.smarthome_v2_android.ui.device.model.DeviceShowProperty;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

public class EnvironmentMonitorDetailFragment extends BaseDefaultNativeDetailFragment {
    @BindView(R.id.iv_device_icon)
    ImageView mIvDeviceIcon;
    @BindView(R.id.iv_device_off)
    ImageView mIvDeviceOff;
    @BindView(R.id.iv_device_on)
    ImageView mIvDeviceOn;
    @BindView(R.id.rv_device_state)
    RecyclerView mRvDeviceState;
    @BindView(R.id.rv_device_controller)
    RecyclerView mRvDeviceController;
    @BindView(R.id.cl_device_state)
    ConstraintLayout mClDeviceState;

    /**
     * Mirrors the last state passed to setPowerSwitchButtonState.
     */
    private boolean isOn;
    /**
     * Wind speed as the controller uses it; it stays 1 until widgetChangeObserver reads a reported
     * value.
     */
    private int mGrade = 1;
    private AliEnvironmentMonitorController mEnvironmentMonitorController;
    private DeviceShowPropertyAdapter mDeviceShowPropertyAdapter;
    private FanModeAdapater mModeAdapter;


    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_environment_monitor;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_device_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_device_on;
    }

    @Override
    protected void init() {
        // The controller must exist before initController installs listeners that use it.
        mEnvironmentMonitorController = new AliEnvironmentMonitorController(getDevice());
        initController();
    }

    @Override
    protected boolean isOffLineButtonSmall() {
        return true;
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        mEnvironmentMonitorController.initPropertyState(mEnvironmentMonitorController.getSHBaseDevice().getProductId(), attribute);
    }

    @OnClick({R.id.iv_device_off, R.id.iv_device_on})
    public void onViewClicked(View view) {
        // Starts from the current state, so a click from any other id sends the current power
        // state again.
        boolean mIsOn = isOn;
        int id = view.getId();
        if (id == R.id.iv_device_off) {
            mIsOn = false;
        } else if (id == R.id.iv_device_on) {
            mIsOn = true;
        }
        mEnvironmentMonitorController.beginTransaction();
        // The last known wind speed is written in the same transaction as the power state.
        mEnvironmentMonitorController.setWindSpeed((byte) mGrade);
        mEnvironmentMonitorController.setOn(mIsOn);
        // Only the attributes named by PowerSwitch are taken from the transaction, and this must
        // happen before endTransaction.
        List<SHDeviceAttribute> attrList = mEnvironmentMonitorController.getUpdateDeviceProperties(AliEnvironmentMonitorController.PROPERTY_POWER_SWITCH);
        mEnvironmentMonitorController.endTransaction();

        // Sends only the attributes collected above to the device.
        getPresenter().controlDevice(mEnvironmentMonitorController.getDeviceId(), attrList);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean isOn) {
        super.setPowerSwitchButtonState(isOn);
        this.isOn = isOn;
        // The readings panel is hidden while the device is off.
        mClDeviceState.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void widgetChangeObserver() {
        // isOn is the power state the device reported.
        isOn = mEnvironmentMonitorController.isOn();
        mGrade = mEnvironmentMonitorController.getWindSpeed();
        setPowerSwitchButtonState(isOn);
        changeWindSpeed(mGrade);
    }

    private void initController() {
        mDeviceShowPropertyAdapter = new DeviceShowPropertyAdapter();
        // Two columns lay the four readings out as a 2×2 grid.
        mRvDeviceState.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvDeviceState.setAdapter(mDeviceShowPropertyAdapter);

        // The readings grid is filled once here with fixed values; nothing in this class updates
        // it from device reports.
        List<DeviceShowProperty> propertyList = Arrays.asList(
                new DeviceShowProperty("PM2.5", "137", "ug/m³"),
                new DeviceShowProperty("温度", "9", "°C"),
                new DeviceShowProperty("二氧化碳", "123", "mmp"),
                new DeviceShowProperty("湿度", "54", "%")
        );
        mDeviceShowPropertyAdapter.setNewData(propertyList);

        mModeAdapter = new FanModeAdapater();
        // Three columns put the three speed buttons in one row.
        mRvDeviceController.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvDeviceController.setAdapter(mModeAdapter);
        List<Integer> iconIds = Arrays.asList(R.drawable.icon_control_speed_low, R.drawable.icon_control_speed_middle, R.drawable.ic_speed_high);
        mModeAdapter.setNewData(iconIds);
        mModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mEnvironmentMonitorController.beginTransaction();
                // Positions 0, 1 and 2 map to wind speeds 1, 2 and 3.
                mEnvironmentMonitorController.setWindSpeed((byte) (position + 1));
                // Only the wind-speed attributes are sent, so the power state is left as it is.
                List<SHDeviceAttribute> attrList = mEnvironmentMonitorController.getUpdateDeviceProperties(AliEnvironmentMonitorController.PROPERTY_WIND_SPEED);
                mEnvironmentMonitorController.endTransaction();

                getPresenter().controlDevice(mEnvironmentMonitorController.getDeviceId(), attrList);
            }
        });
    }

    private void changeWindSpeed(int gear) {
        // The reported speed is turned into a button index before it is highlighted;
        // notifyDataSetChanged redraws every button so the old one is cleared.
        mModeAdapter.setSelectedModeIndex(getGradeFromProgress(gear));
        mModeAdapter.notifyDataSetChanged();
    }

    /**
     * Reverses the position + 1 mapping: 2 becomes 1, 3 becomes 2, and 1 or any other value
     * becomes 0; for example, a reported speed of 5 highlights the low button.
     */
    private int getGradeFromProgress(int progress) {
        switch (progress) {
            case 2:
                return 1;
            case 3:
                return 2;
        }
        return 0;
    }


}
