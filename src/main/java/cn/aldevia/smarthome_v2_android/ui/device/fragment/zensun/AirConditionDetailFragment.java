/*
 * Shows and controls an air conditioner. Device reports flow into an AirCondition model, and user
 * actions become property updates sent through the presenter. deviceStatusObserver feeds each
 * incoming attribute into the model. widgetChangeObserver copies the model's temperature, power
 * state and icons into the views and into the cached mProgress and on fields. The power and
 * temperature buttons build a change from those cached values. The mode and wind-speed buttons
 * open one shared bottom sheet, and its item clicks send a mode or speed change. init must run
 * before any click, because it creates the model and the sheet that the handlers use.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.AirCondition;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.AirConditionDetailPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the item click listener of its own control-panel adapter, so taps on mode and wind-speed
 * entries arrive in onItemClick.
 */
public class AirConditionDetailFragment extends BaseDefaultNativeDetailFragment<AirConditionDetailPresenter> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.iv_mode_icon)
    ImageView mIvModeIcon;
    @BindView(R2.id.iv_wind_icon)
    ImageView mIvWindIcon;

    @BindView(R2.id.tv_temp)
    TextView mTvTemp;
    @BindView(R2.id.sb_temp)
    SeekBar mSbTemp;
    @BindView(R2.id.iv_temp_reduce)
    ImageView mIvTempReduce;
    @BindView(R2.id.cl_device_state)
    View mVStateContainer;

    /**
     * Grid of mode or wind-speed choices inside the bottom sheet; it comes from the inflated panel
     * in initControlPanel rather than from the bound layout, so it is null until init has run.
     */
    RecyclerView mRvControl;
    /**
     * Title of the bottom sheet; its text and left icon are rewritten each time the sheet opens.
     */
    TextView mTvControl;

    private BottomSheetDialog mControlPanel;
    private ControlItemAdapter mAdapter;

    private AirCondition mAirCondition;

    /**
     * Last power state taken from the model in widgetChangeObserver; clicks start from it rather
     * than from the views.
     */
    private boolean on = false;
    /**
     * Last reported temperature as a seek-bar position from 0 to 14; the device temperature is
     * this plus MIN_PROCESS, so 9 means 25.
     */
    private int mProgress;
    private static final int MIN_PROCESS = 16;
    private static final int MAX_PROCESS = 30;
    public static final String AIR_CONDITION = "AIR_CONDITION";

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_device_air_condition;
    }

    @Override
    protected int getBottomControlLayoutId() {
        return R.layout.layout_device_air_condition_bottom;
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
        // Consumes every touch so the seek bar only displays the temperature; changes go through
        // the add and reduce buttons.
        mSbTemp.setOnTouchListener((v, event) -> true);
        // Progress runs 0 to 14 and maps to 16 to 30 by adding MIN_PROCESS.
        mSbTemp.setMax(MAX_PROCESS - MIN_PROCESS);
        mAirCondition = new AirCondition(getDevice());
        initControlPanel();
    }

    @Override
    protected AirConditionDetailPresenter createPresenter() {
        return new AirConditionDetailPresenter(this);
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute shDeviceAttribute) {
        mAirCondition.initPropertyState(mAirCondition.getSHBaseDevice().getProductId(), shDeviceAttribute);
    }

    @OnClick({R2.id.iv_temp_reduce, R2.id.iv_temp_add, R2.id.iv_device_on, R2.id.iv_device_off, R2.id.tv_mode, R2.id.tv_wind_speed})
    public void onViewClicked(View view) {
        // Works on local copies so the cached fields keep the model's last state; they change only
        // when widgetChangeObserver runs again.
        int mProgress = this.mProgress;
        boolean on = this.on;
        String pid = null;
        int id = view.getId();
        if (id == R.id.iv_temp_reduce) {
            // At 16 degrees the progress is 0, so the tap is ignored and nothing is sent; add
            // likewise stops at progress 14, which is 30 degrees.
            if (mProgress <= 0) return;
            mProgress--;
            pid = "temperature";
        } else if (id == R.id.iv_temp_add) {
            if (mProgress >= mSbTemp.getMax()) return;
            mProgress++;
            pid = "temperature";
        } else if (id == R.id.iv_device_on) {
            on = true;
            pid = "power_switch";
        } else if (id == R.id.iv_device_off) {
            pid = "power_switch";
            on = false;
        } else if (id == R.id.tv_mode) {
            // Mode uses a four-column grid and wind speed below uses three; these branches only
            // open the sheet, and nothing is sent until an item is clicked.
            mRvControl.setLayoutManager(new GridLayoutManager(getContext(), 4));
            Drawable mode = getResources().getDrawable(R.drawable.icon_control_func_warm);
            mTvControl.setCompoundDrawablesWithIntrinsicBounds(mode, null, null, null);
            mTvControl.setText("模式");
            showBottomControlWithType("mode");
            return;
        } else if (id == R.id.tv_wind_speed) {
            mRvControl.setLayoutManager(new GridLayoutManager(getContext(), 3));
            Drawable wind = getResources().getDrawable(R.drawable.icon_control_speed_low);
            mTvControl.setCompoundDrawablesWithIntrinsicBounds(wind, null, null, null);
            mTvControl.setText("风速");
            showBottomControlWithType("wind_speed");
            return;
        }
        // Temperature and power are both written between beginTransaction and endTransaction, and
        // the update list for pid is read before the transaction ends. An add from progress 9
        // writes 26.
        mAirCondition.beginTransaction();
        mAirCondition.setTemp((byte) (mProgress + MIN_PROCESS));
        mAirCondition.setOn(on);
        List<SHDeviceAttribute> data = mAirCondition.getUpdateDeviceProperties(pid);
        mAirCondition.endTransaction();
        getPresenter().controlDevice(mAirCondition.getDeviceId(), data);
    }

    @Override
    protected void widgetChangeObserver() {
        // Converts the model temperature to a position and raises anything below 16 to 0; 25 gives
        // 9 and 10 gives 0.
        mProgress = mAirCondition.getTemp() - MIN_PROCESS;
        if (mProgress < 0) {
            mProgress = 0;
        }
        on = mAirCondition.isOn();
        mSbTemp.setProgress(mProgress);
        mTvTemp.setText(String.valueOf(mProgress + MIN_PROCESS));
        setPowerSwitchButtonState(on);
        showDifIconWithStatus();
        // The state panel and the bottom control area are hidden while the device is off.
        mVStateContainer.setVisibility(on ? View.VISIBLE : View.GONE);
        getBottomControlViewContainer().setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Starts from the model's current mode and speed and replaces only one of them; any
        // property id other than mode is treated as wind speed.
        byte mode = mAirCondition.getMode();
        byte speed = mAirCondition.getWindSpeed();
        ControlItem item = mAdapter.getItem(position);
        String pid = item.getPropertyId();
        if (TextUtils.equals(pid, "mode")) {
            mode = (byte) item.getEnumValue();
        } else {
            speed = (byte) item.getEnumValue();
        }
        mAirCondition.beginTransaction();
        mAirCondition.setMode(mode);
        mAirCondition.setWindSpeed(speed);
        List<SHDeviceAttribute> data = mAirCondition.getUpdateDeviceProperties(pid);
        mAirCondition.endTransaction();
        getPresenter().controlDevice(mAirCondition.getDeviceId(), data);
    }

    private void initControlPanel() {
        // Inflated without a parent and wired up by hand, because the view binding does not cover
        // the sheet's views.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_device_air_condition_control_panel, null);
        mTvControl = view.findViewById(R.id.tv_control);
        mRvControl = view.findViewById(R.id.rv_control);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (mControlPanel != null && mControlPanel.isShowing()) {
                mControlPanel.dismiss();
            }
        });
        mControlPanel = new BottomSheetDialog(getActivity());
        mControlPanel.setCancelable(true);
        mControlPanel.setContentView(view);
        // Clears the dialog window's own background so only the panel layout's drawing shows.
        mControlPanel.getWindow().setBackgroundDrawable(null);
        mAdapter = new ControlItemAdapter(new ArrayList<>());
        mRvControl.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void showDifIconWithStatus() {
        mIvWindIcon.setImageResource(mAirCondition.getWindResIcon());
        mIvModeIcon.setImageResource(mAirCondition.getModeResIcon());
        // The reduce button is greyed out and disabled at or below 16 degrees, matching the early
        // return in onViewClicked.
        if (mAirCondition.getTemp() <= MIN_PROCESS) {
            mIvTempReduce.setImageResource(R.drawable.ic_reduce_disable);
            mIvTempReduce.setEnabled(false);
        } else {
            mIvTempReduce.setImageResource(R.drawable.ic_reduce);
            mIvTempReduce.setEnabled(true);
        }
    }

    private void showBottomControlWithType(String pid) {
        // Items come from the presenter for this property and the device's product id, and they
        // replace whatever the sheet showed last time.
        List<ControlItem> data = getPresenter().getControlItem(pid, getDevice().getProductId());
        mAdapter.replaceData(data);
        mControlPanel.show();
    }
}
