/*
 * Shows and controls a central air conditioner: power on and off, temperature stepped by buttons
 * onto a seek bar that only displays, and mode or wind speed picked from a bottom-sheet grid.
 * Device reports flow through deviceStatusObserver into the AirCondition model, and
 * widgetChangeObserver copies the model into the views and into the mProgress and on fields. The
 * click handlers read those cached fields and the model. They then open a model transaction, set
 * values, collect the changed attributes for one property id, close the transaction and pass the
 * attributes to the presenter. init must run first, because it creates the model and the control
 * panel that every other method uses.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.AirCondition;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.AliCenterAirConditionDetailPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 中央空调
 */
@Deprecated
public class AliCenterAirConditionDetailFragment extends BaseDefaultNativeDetailFragment<AliCenterAirConditionDetailPresenter>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Temperatures 16 to 30 map onto seek bar progress 0 to 14 as progress = temperature - 16, so
     * 24 degrees is progress 8.
     */
    private static final int MIN_PROCESS = 16;
    private static final int MAX_PROCESS = 30;

    private AirCondition mAirCondition;
    /**
     * Cached by widgetChangeObserver; onViewClicked builds the next command from these two fields
     * rather than from the widgets.
     */
    private int mProgress;
    private boolean on = false;

    @BindView(R.id.cl_device_state)
    View mVStateContainer;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.iv_mode_icon)
    ImageView mIvModeIcon;
    @BindView(R.id.iv_wind_icon)
    ImageView mIvWindIcon;
    @BindView(R.id.iv_temp_reduce)
    ImageView mIvTempReduce;
    @BindView(R.id.sb_temp)
    SeekBar mSbTemp;

    /**
     * One dialog serves both mode and wind speed; its title, icon and grid column count are
     * rewritten on every opening.
     */
    private BottomSheetDialog mControlPanel;
    /**
     * These two views are found by hand in initControlPanel because they live in the dialog's
     * layout, not in the fragment's bound view.
     */
    TextView mTvControl;
    RecyclerView mRvControl;
    private ControlItemAdapter mAdapter;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_ali_center_air_condition;
    }

    @Override
    protected int getBottomControlLayoutId() {
        return R.layout.layout_ali_center_air_condition_bottom;
    }

    @Override
    protected void init() {
        // 去除SeekBar touch事件
        mSbTemp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Gives a maximum of 14, matching the 16 to 30 range.
        mSbTemp.setMax(MAX_PROCESS - MIN_PROCESS);
        mAirCondition = new AirCondition(getDevice());
        initControlPanel();
    }

    @Override
    protected AliCenterAirConditionDetailPresenter createPresenter() {
        return new AliCenterAirConditionDetailPresenter(this);
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute shDeviceAttribute) {
        // Only the model is updated here; the views change later, when widgetChangeObserver reads
        // the model.
        mAirCondition.initPropertyState(mAirCondition.getSHBaseDevice().getProductId(),shDeviceAttribute);
    }

    @OnClick({R.id.iv_temp_reduce, R.id.iv_temp_add, R.id.iv_device_on, R.id.iv_device_off, R.id.tv_mode, R.id.tv_wind_speed})
    public void onViewClicked(View view) {
        String propertyId = null;
        // Local copies, so the cached fields change only when the device's new state comes back
        // through widgetChangeObserver.
        int progress = mProgress;
        boolean status = this.on;
        switch (view.getId()) {
            case R.id.iv_temp_reduce:
                // At progress 0 (16 degrees) a reduce click sends nothing.
                if (progress <= 0) {
                    return;
                }
                propertyId = "temperature";
                progress--;
                break;
            case R.id.iv_temp_add:
                // At the maximum, 14 (30 degrees), an add click sends nothing.
                if (progress >= mSbTemp.getMax()) {
                    return;
                }
                propertyId = "temperature";
                progress++;
                break;
            case R.id.iv_device_on:
                propertyId = "power_switch";
                status = true;
                break;
            case R.id.iv_device_off:
                propertyId = "power_switch";
                status = false;
                break;
            case R.id.tv_mode:
                // Mode uses a three-column grid and returns without sending; the chosen item
                // arrives later in onItemClick.
                mRvControl.setLayoutManager(new GridLayoutManager(getContext(), 3));
                Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_control_func_warm);
                mTvControl.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                mTvControl.setText("模式");
                showBottomControlWithType("mode");
                return;
            case R.id.tv_wind_speed:
                mRvControl.setLayoutManager(new GridLayoutManager(getContext(), 4));
                drawableLeft = getResources().getDrawable(R.drawable.icon_control_speed_low);
                mTvControl.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                mTvControl.setText("风速");
                showBottomControlWithType("wind_speed");
                return;
        }

        // Temperature and power are both written on every command, and propertyId selects which
        // attribute is returned; for example, progress 8 plus 1 gives temperature byte 25.
        mAirCondition.beginTransaction();
        mAirCondition.setTemp((byte) (progress + MIN_PROCESS));
        mAirCondition.setOn(status);

        // Must be read before endTransaction, while the transaction's changes are still pending.
        List<SHDeviceAttribute> properties = mAirCondition.getUpdateDeviceProperties(propertyId);
        mAirCondition.endTransaction();

        getPresenter().controlDevice(mAirCondition.getDeviceId(), properties);
    }

    @Override
    protected void widgetChangeObserver() {
        // A model temperature below 16, such as 0 before any report, is clamped to progress 0 and
        // shown as 16.
        mProgress = mAirCondition.getTemp() - MIN_PROCESS;
        if (mProgress < 0) {
            mProgress = 0;
        }
        on = mAirCondition.isOn();

        mSbTemp.setProgress(mProgress);
        // The label comes from the clamped progress, not from the raw model temperature.
        mTvTemp.setText(String.valueOf(mProgress + MIN_PROCESS));
        setPowerSwitchButtonState(on);

        showDifIconWithStatus();

        // When the device is off, both the state panel and the bottom controls are hidden.
        mVStateContainer.setVisibility(on ? View.VISIBLE : View.GONE);
        getBottomControlViewContainer().setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /**
     * Gives the base class the ids of the off and on buttons.
     */
    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_device_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_device_on;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Starts from the model's current values, so only the property that was tapped changes.
        byte mode = mAirCondition.getMode();
        byte windSpeed = mAirCondition.getWindSpeed();

        ControlItem controlItem = mAdapter.getItem(position);
        String type = controlItem.getPropertyId();
        // Any property id other than "mode" is treated as wind speed.
        if (TextUtils.equals(type, "mode")) {
            //设置模式
            mode = (byte) controlItem.getEnumValue();
        } else {
            //设置风速
            windSpeed = (byte) controlItem.getEnumValue();
        }
        mAirCondition.beginTransaction();
        mAirCondition.setMode(mode);
        mAirCondition.setWindSpeed(windSpeed);
        List<SHDeviceAttribute> properties = mAirCondition.getUpdateDeviceProperties(type);
        mAirCondition.endTransaction();
        getPresenter().controlDevice(mAirCondition.getDeviceId(), properties);

    }

    /**
     * Builds the dialog once; its views and adapter are reused on each opening.
     */
    private void initControlPanel() {
        View controlPanelView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_device_air_condition_control_panel, null);
        mTvControl = (TextView) controlPanelView.findViewById(R.id.tv_control);
        mRvControl = (RecyclerView) controlPanelView.findViewById(R.id.rv_control);
        controlPanelView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses the panel only while it is showing.
                if (mControlPanel != null && mControlPanel.isShowing()) {
                    mControlPanel.dismiss();
                }
            }
        });
        mControlPanel = new BottomSheetDialog(getActivity());
        mControlPanel.setCancelable(true);
        mControlPanel.setContentView(controlPanelView);
        mControlPanel.getWindow().setBackgroundDrawable(null);

        mAdapter = new ControlItemAdapter(new ArrayList<ControlItem>());
        mRvControl.setAdapter(mAdapter);
        // Grid taps are routed to this fragment's onItemClick.
        mAdapter.setOnItemClickListener(this);
    }
    /**
     * Only the reduce button gets a disabled look, at 16 degrees or below; the add button's limit
     * is enforced only in onViewClicked.
     */
    private void showDifIconWithStatus() {
        mIvWindIcon.setImageResource(mAirCondition.getWindResIcon());
        mIvModeIcon.setImageResource(mAirCondition.getModeResIcon());
        if (mAirCondition.getTemp() <= MIN_PROCESS) {
            mIvTempReduce.setImageResource(R.drawable.ic_reduce_disable);
            mIvTempReduce.setEnabled(false);
        } else {
            mIvTempReduce.setImageResource(R.drawable.ic_reduce);
            mIvTempReduce.setEnabled(true);
        }
    }
    private void showBottomControlWithType(String propertyId) {

        // Items are fetched for this property and the device's product id, and they replace the
        // previous list before the panel opens.
        List<ControlItem> data = getPresenter().getControlItem(propertyId, getDevice().getProductId());
        mAdapter.replaceData(data);
        mControlPanel.show();
    }
}
