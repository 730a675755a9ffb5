/*
 * Shows and controls an air conditioner through an AliAirCondition model built from the fragment's
 * device. Attribute updates reach deviceStatusObserver, which loads them into the model;
 * widgetChangeObserver copies the model into the temperature bar and text, the power button, the
 * control area and the mode and wind icons. User taps flow the other way: each handler edits the
 * model between beginTransaction and endTransaction, asks it for the attribute list for one
 * property identifier, and hands that list to the presenter's controlDevice. init() must run
 * first, since it creates the model and the adapter the handlers use.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.AliAirCondition;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.AirConditionDetailPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AliAirConditionDetailFragment extends BaseNativeDetailFragment<AirConditionDetailPresenter> {

    /**
     * Temperature range in degrees. Seek bar progress is the offset from MIN_PROCESS, so progress
     * 0 to 16 maps to 16 to 32 degrees.
     */
    private static final int MIN_PROCESS = 16;
    private static final int MAX_PROCESS = 32;
    public static final String AIR_CONDITION = "AIR_CONDITION";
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
    @BindView(R.id.fl_control_panel)
    FrameLayout mControlPanel;
    @BindView(R.id.tv_control)
    TextView mTvControl;
    @BindView(R.id.rv_control)
    RecyclerView mRvControl;
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    /**
     * Last progress shown on the bar, from 0 to MAX_PROCESS - MIN_PROCESS; the click handlers
     * start from this value rather than reading the model.
     */
    private int mProgress;
    /**
     * Created in init(), so every observer and handler relies on init() having run.
     */
    private AliAirCondition mAirCondition;
    // 开关状态
    private boolean on = false;
    @BindView(R.id.layout_empty_view)
    View mEmptyView;

    @BindView(R.id.cl_control_part)
    ConstraintLayout mControlPart;
    /**
     * Shared by the mode and wind-speed panels; its data and item listener are replaced each time
     * a panel opens.
     */
    private ControlItemAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_air_condition;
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
    protected CustomerToolBar getToolbarView() {
        return mToolbar;
    }

    @Override
    protected View getEmptyView() {
        return mEmptyView;
    }

    @Override
    protected void init() {
        // 让SeekBar无法拖动
        mSbTemp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch means the bar moves only through setProgress from
                // widgetChangeObserver.
                return true;
            }
        });
        // Range 0 to 16, so each step of the bar is one degree.
        mSbTemp.setMax(MAX_PROCESS - MIN_PROCESS);
        mAirCondition = new AliAirCondition(getDevice());
        initControlPanel();
    }

    @Override
    protected boolean isOffLineButtonSmall() {
        return true;
    }

    @Override
    protected AirConditionDetailPresenter createPresenter() {
        return new AirConditionDetailPresenter(this);
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute deviceAttribute) {
        // This only loads the attributes into the model; the views are updated in
        // widgetChangeObserver, not here.
        mAirCondition.initPropertyState(mAirCondition.getSHBaseDevice().getProductId(), deviceAttribute);
    }

    @OnClick({R.id.iv_temp_reduce, R.id.iv_temp_add, R.id.iv_device_on, R.id.iv_device_off, R.id.tv_mode, R.id.tv_wind_speed, R.id.iv_close})
    public void onViewClicked(View view) {
        // The handler works on local copies, so the model changes only inside the transaction
        // below, and the early returns leave it untouched.
        int progress = mProgress;
        String propertyIdentify = null;
        boolean onOff = this.on;
        switch (view.getId()) {
            case R.id.iv_temp_reduce:
                // At progress 0 (16 degrees) reduce does nothing and sends no command.
                if (progress <= 0) {
                    return;
                }
                progress --;
                propertyIdentify = "TargetTemperature";
                break;
            case R.id.iv_temp_add:
                // At the bar's maximum of 16 (32 degrees) add does nothing and sends no command.
                if (progress >= mSbTemp.getMax()) {
                    return;
                }
                progress++;
                propertyIdentify = "TargetTemperature";
                break;
            case R.id.iv_device_on:
                propertyIdentify = "PowerSwitch";
                onOff = true;
                break;
            case R.id.iv_device_off:
                propertyIdentify = "PowerSwitch";
                onOff = false;
                break;
            case R.id.tv_mode:
                // The mode panel uses a four-column grid and the wind panel a three-column one.
                // Opening either panel also sends the current state under its property identifier.
                mRvControl.setLayoutManager(new GridLayoutManager(getContext(), 4));
                Drawable controlFuncWarm = getResources().getDrawable(R.drawable.icon_control_func_warm);
                mTvControl.setCompoundDrawablesWithIntrinsicBounds(controlFuncWarm, null, null, null);
                mTvControl.setText("模式");
                showBottomControlWithType("mode");
                propertyIdentify = "WorkMode";
                break;
            case R.id.tv_wind_speed:
                mRvControl.setLayoutManager(new GridLayoutManager(getContext(), 3));
                Drawable controlSpeedLow = getResources().getDrawable(R.drawable.icon_control_speed_low);
                mTvControl.setCompoundDrawablesWithIntrinsicBounds(controlSpeedLow, null, null, null);
                mTvControl.setText("风速");
                showBottomControlWithType("wind_speed");
                propertyIdentify = "WindSpeed";
                break;
            case R.id.iv_close:
                if (mControlPanel.getVisibility() == View.VISIBLE) {
                    mControlPanel.setVisibility(View.GONE);
                    // Moves from its own position down by one full height of itself over 500 ms.
                    TranslateAnimation animationOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
                    animationOut.setDuration(500);
                    mControlPanel.setAnimation(animationOut);
                }
                // After the panel closes, the unchanged power state is sent, because onOff still
                // holds the current value.
                propertyIdentify = "PowerSwitch";
                break;
        }
        // Every branch that gets here writes both temperature and power into the model, whether or
        // not they changed. For example, tapping add at progress 5 sets 22 degrees (6 + 16) and
        // keeps the power state; the list is then requested for propertyIdentify alone.
        mAirCondition.beginTransaction();
        mAirCondition.setTargetTemp(progress + MIN_PROCESS);
        mAirCondition.setOn(onOff);
        List<SHDeviceAttribute> updateDeviceProperties = mAirCondition.getUpdateDeviceProperties(propertyIdentify);
        mAirCondition.endTransaction();
        // The local progress is not stored in mProgress; the bar and the text change only when
        // widgetChangeObserver next runs.
        getPresenter().controlDevice(mAirCondition.getDeviceId(), updateDeviceProperties);
    }

    @Override
    protected void widgetChangeObserver() {
        // The target temperature is truncated to int and clamped at 0. For example, 14.5 degrees
        // becomes progress 0, shown as 16.
        mProgress = (int) (mAirCondition.getTargetTemp() - MIN_PROCESS);
        if (mProgress < 0) mProgress = 0;
        on = mAirCondition.isOn();
        mSbTemp.setProgress(mProgress);
        mTvTemp.setText(String.valueOf(mProgress + MIN_PROCESS));
        setPowerSwitchButtonState(on);
        // The control area is shown only while the unit is powered on.
        mControlPart.setVisibility(on ? View.VISIBLE : View.GONE);
        showDifIconWithStatus();
    }


    private void initControlPanel() {
        mAdapter = new ControlItemAdapter(new ArrayList<>());
        mRvControl.setAdapter(mAdapter);
    }

    private void showDifIconWithStatus() {
        mIvWindIcon.setBackgroundResource(mAirCondition.getWindResIcon());
        mIvModeIcon.setBackgroundResource(mAirCondition.getModeResIcon());
        // This compares the model's temperature, not mProgress. At 16 degrees or below the reduce
        // button is greyed out and stops taking clicks.
        if (mAirCondition.getTargetTemp() <= MIN_PROCESS) {
            mIvTempReduce.setImageResource(R.drawable.ic_reduce_disable);
            mIvTempReduce.setEnabled(false);
        } else {
            mIvTempReduce.setImageResource(R.drawable.ic_reduce);
            mIvTempReduce.setEnabled(true);
        }
    }

    private void showBottomControlWithType(@NonNull String type) {
        mControlPanel.setVisibility(View.VISIBLE);
        // The panel starts one height below its place and slides up over 500 ms.
        TranslateAnimation animationIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animationIn.setDuration(500);
        mControlPanel.setAnimation(animationIn);
        List<ControlItem> controlItem = getPresenter().getControlItem(type, getDevice().getProductId());
        mAdapter.replaceData(controlItem);
        // The listener is replaced on every open, so it always acts on the items of the panel
        // opened last.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ControlItem item = mAdapter.getItem(position);
                int mode = mAirCondition.getMode();
                int windSpeed = mAirCondition.getWindSpeed();
                String propertyIdentify = item.getPropertyId();
                // An item whose property id is "mode" sets the mode; any other item is taken as a
                // wind speed. Both values are written back, and the untouched one keeps its
                // current value.
                if (TextUtils.equals(item.getPropertyId(), "mode")) {
                    mode = item.getEnumValue();
                } else {
                    windSpeed = item.getEnumValue();
                }
                mAirCondition.beginTransaction();
                mAirCondition.setMode(mode);
                mAirCondition.setWindSpeed(windSpeed);
                // The identifier passed here is the item's own property id, not one of the fixed
                // names used in onViewClicked.
                List<SHDeviceAttribute> updateDeviceProperties = mAirCondition.getUpdateDeviceProperties(propertyIdentify);
                mAirCondition.endTransaction();
                getPresenter().controlDevice(mAirCondition.getDeviceId(), updateDeviceProperties);
            }
        });
    }

}
