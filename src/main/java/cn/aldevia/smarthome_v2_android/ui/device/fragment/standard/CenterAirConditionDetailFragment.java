/*
 * Shows and controls a central air conditioner's detail screen around one CenterAirCondition
 * model. Device updates reach widgetChangeObserver, which reads the model back into the
 * temperature arc, the state labels, the power views and the child-lock views. User actions
 * handled here edit the model between beginTransaction and endTransaction, collect the changed
 * attributes with getUpdateDeviceProperties, and pass them to the presenter's controlDevice.
 * Temperature is held as mProgress, an offset above the model's minimum temperature, so the
 * plus/minus buttons and the arc share one scale. initFunctionPanel sets up the entrance row and
 * the more-settings popup once and intercepts their clicks, while the countdown picker is built on
 * first use and then reused.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.ui.device.BaseFunctionPanelDeviceDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunction4EntrancePopupPanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunctionEntrancePanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.CenterAirCondition;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.CenterAirConditionDetailPresenter;
import cn.aldevia.smarthome_v2_android.utils.widgets.ArcProgressView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 中央空调详情
 */

public class CenterAirConditionDetailFragment extends BaseFunctionPanelDeviceDetailFragment<CenterAirConditionDetailPresenter> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.arc_temperature)
    ArcProgressView mArcTemperature;
    @BindView(R2.id.cl_device_state)
    View mVStateContainer;
    @BindView(R2.id.cl_temp_controller)
    View mVTempController;
    @BindView(R2.id.tv_temp)
    TextView mTvTemp;
    @BindView(R2.id.iv_temp_reduce)
    ImageView mIvTempReduce;
    @BindView(R2.id.iv_temp_add)
    ImageView mIvTempAdd;
    @BindView(R2.id.tv_temp_unit)
    TextView mTvTempUnit;
    @BindView(R2.id.tv_mode_state)
    TextView mTvModeState;
    @BindView(R2.id.tv_wind_state)
    TextView mTvWindState;
    @BindView(R2.id.tv_wind_vertical_state)
    TextView mTvWindVerticalState;
    @BindView(R2.id.tv_wind_horizontal_state)
    TextView mTvWindHorizontalState;
    @BindView(R2.id.tv_count_down_state)
    TextView mTvCountDownState;

    @BindView(R2.id.tv_child_lock)
    TextView mTvChildLock;
    @BindView(R2.id.rv_device_controller)
    RecyclerView mRvBottomController;
    /**
     * Target temperature minus the model's minimum, never below 0; for example a target of 24 with
     * a minimum of 16 gives 8.
     */
    private int mProgress;
    private CenterAirCondition mAirCondition;
    /**
     * Last power state passed to setPowerSwitchButtonState.
     */
    private boolean on = false;
    /**
     * Child-lock state from the last device update; each lock toggle sends the negation of this
     * value rather than reading the model.
     */
    private boolean isChildLockOn = false;
    /**
     * Null until showCountDownPicker first runs; it is then kept and shown again on later calls.
     */
    private OptionsPickerView<String> mCountDownPicker;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_center_air_condition;
    }

    @Override
    protected CenterAirConditionDetailPresenter createPresenter() {
        return new CenterAirConditionDetailPresenter(this);
    }

    @Override
    protected AbsDeviceModel createDeviceModel(SHBaseDevice device) {
        // Wraps getDevice() rather than the parameter and keeps the model in mAirCondition, which
        // the other methods here read; it is null before this runs.
        mAirCondition = new CenterAirCondition(getDevice());
        return mAirCondition;
    }

    @Override
    protected void initFunctionPanel(AbsDeviceModel device,
                                     DeviceFunctionEntrancePanelHelper entrancePanelHelper,
                                     DeviceFunction4EntrancePopupPanelHelper popupPanelHelper) {
        // Arc colours run from the cool colour through transparent to the warm colour, each looked
        // up by a resource-name key.
        mArcTemperature.setColors(CommonUtil.getColor(SmartHomeUtil.getDrawableResId("RES_COLOR_COOL_COLOR")), Color.TRANSPARENT
                , CommonUtil.getColor(SmartHomeUtil.getDrawableResId("RES_COLOR_WARM_COLOR")));
        List<String> entranceIdList = new ArrayList<>(4);
        entranceIdList.add("PowerSwitch");
        entranceIdList.add("WorkMode");
        entranceIdList.add("WindSpeed");
        entranceIdList.add("PROPERTY_MORE_SETTING");
        entrancePanelHelper.setFunctionEntrancePropertyIds(entranceIdList, "PowerSwitch")
                .addFunctionEntranceFlag(1)
                .addFunctionEntranceFlag(2)
                .registerProcessEntranceClickListener(new DeviceFunctionEntrancePanelHelper.IProcessEntranceClickListener() {
                    @Override
                    public boolean interruptEntranceClicked(DeviceFunctionEntrancePanelHelper entranceHelper, AbsDeviceModel device, ControlItem item, int position) {
                        String propertyId = item.getPropertyId();
                        // Returning true consumes the click; returning false lets the helper
                        // handle it.
                        switch (propertyId) {
                            case "PowerSwitch":
                                // The item's current enum value decides the request: 0 turns the
                                // unit on, any other value turns it off.
                                changePowerState(item.getEnumValue() == 0);
                                return true;
                            default:
                                // Every other entrance is blocked while the model reports the
                                // child lock on, and is left to the helper otherwise.
                                return mAirCondition.getChildLock();
                        }
                    }

                    @Override
                    public boolean decoratePropertyInfoStates(DeviceFunctionEntrancePanelHelper entranceHelper, List<ControlItem> entranceControlItemList) {
                        return false;
                    }
                });
        popupPanelHelper.setMoreSettingPropertyIds(Arrays.asList("HorizontalSwitch",
                "VerticalSwitch",
                "ChildLock",
                "Countdown"))
                .registerPropertyProcessDelegate(new DeviceFunction4EntrancePopupPanelHelper.AbsPropertyProcessDelegate() {
                    @Override
                    public boolean interruptProcessSelectedControlItem(ControlItem item) {
                        String propertyId = item.getPropertyId();
                        List<SHDeviceAttribute> shDeviceAttributeList;
                        // Each toggle flips one flag inside a transaction, collects the attributes
                        // for that property, ends the transaction, and only then sends the
                        // command, so the send happens outside the transaction.
                        switch (propertyId) {
                            case "HorizontalSwitch":
                                mAirCondition.beginTransaction();
                                mAirCondition.setHorizontalOn(!mAirCondition.isHorizontalOn());
                                shDeviceAttributeList = mAirCondition.getUpdateDeviceProperties(item.getPropertyId());
                                mAirCondition.endTransaction();
                                getPresenter().controlDevice(mAirCondition.getDeviceId(), shDeviceAttributeList);
                                return true;
                            case "VerticalSwitch":
                                mAirCondition.beginTransaction();
                                mAirCondition.setVerticalOn(!mAirCondition.isVerticalOn());
                                shDeviceAttributeList = mAirCondition.getUpdateDeviceProperties(item.getPropertyId());
                                mAirCondition.endTransaction();
                                getPresenter().controlDevice(mAirCondition.getDeviceId(), shDeviceAttributeList);
                                return true;
                            case "ChildLock":
                                mAirCondition.beginTransaction();
                                // Uses the cached isChildLockOn, so the request is the opposite of
                                // what the last device update reported.
                                mAirCondition.setChildLock(!isChildLockOn);
                                shDeviceAttributeList = mAirCondition.getUpdateDeviceProperties(item.getPropertyId());
                                mAirCondition.endTransaction();
                                getPresenter().controlDevice(mAirCondition.getDeviceId(), shDeviceAttributeList);
                                return true;
                            case "Countdown":
                                showCountDownPicker();
                                return true;

                            default:
                                // Unlisted ids return false so the helper processes the item
                                // itself.
                                return false;
                        }
                    }

                    @Override
                    public List<SHDeviceAttribute> generateControlProperties(AbsDeviceModel device, ControlItem item) {
                        // Starts from the model's current mode, wind speed and swing flags and
                        // changes only the one this item stands for, then writes all of them back
                        // so the attribute list is built from one consistent state.
                        String propertyId = item.getPropertyId();
                        int modeValue = mAirCondition.getMode();
                        int windSpeedValue = mAirCondition.getWindSpeed();
                        boolean isVerticalOn = mAirCondition.isVerticalOn();
                        boolean isHorizontalOn = mAirCondition.isHorizontalOn();
                        String controlPropertyId = item.getPropertyId();

                        if (TextUtils.equals(propertyId, "WorkMode")) {
                            modeValue = item.getEnumValue();
                        } else if (TextUtils.equals(propertyId, "WindDirection")) {
                            // WindDirection is reported under a different id: enum 0 flips
                            // vertical swing and sends VerticalSwitch, enum 1 flips horizontal
                            // swing and sends HorizontalSwitch, and any other value changes
                            // nothing.
                            switch (item.getEnumValue()) {
                                case 0:
                                    controlPropertyId = "VerticalSwitch";
                                    isVerticalOn = !isVerticalOn;
                                    break;
                                case 1:
                                    controlPropertyId = "HorizontalSwitch";
                                    isHorizontalOn = !isHorizontalOn;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Any property id other than WorkMode and WindDirection is taken as a
                            // wind-speed value.
                            windSpeedValue = item.getEnumValue();
                        }
                        mAirCondition.beginTransaction();
                        mAirCondition.setMode(modeValue);
                        mAirCondition.setWindSpeed(windSpeedValue);
                        // Swing flags are written only when the model has wind orientation, so a
                        // direction toggle is dropped for models without it.
                        if (mAirCondition.hasWindOrientation()) {
                            mAirCondition.setHorizontalOn(isHorizontalOn);
                            mAirCondition.setVerticalOn(isVerticalOn);
                        }
                        List<SHDeviceAttribute> shDeviceAttributeList = mAirCondition.getUpdateDeviceProperties(controlPropertyId);
                        mAirCondition.endTransaction();
                        return shDeviceAttributeList;
                    }

                });
    }


    @OnClick({R2.id.iv_temp_reduce, R2.id.iv_temp_add, R2.id.tv_child_lock})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_temp_reduce) {
            // Bounds the offset to the range 0 to max minus min; with a minimum of 16 and a
            // maximum of 30, reduce is ignored at 0 (16) and add is ignored at 14 (30).
            if (mProgress <= 0) {
                return;
            }
            changeTemperature(false);
        } else if (id == R.id.iv_temp_add) {
            if (mProgress >= mAirCondition.getMaxTemperature() - mAirCondition.getMinTemperature()) {
                return;
            }
            changeTemperature(true);
        } else if (id == R.id.tv_child_lock) {
            // Same child-lock toggle as the popup entry, reached from the lock label.
            mAirCondition.beginTransaction();
            mAirCondition.setChildLock(!isChildLockOn);
            List<SHDeviceAttribute> shDeviceAttributeList = mAirCondition.getUpdateDeviceProperties("ChildLock");
            mAirCondition.endTransaction();
            getPresenter().controlDevice(mAirCondition.getDeviceId(), shDeviceAttributeList);
        } else if (id == R.id.tv_count_down) {
            showCountDownPicker();
        }
    }


    @Override
    protected void setPowerSwitchButtonState(boolean on) {
        // Also tells the entrance helper about the power change so its power entry matches.
        super.setPowerSwitchButtonState(on);
        this.on = on;
        getEntrancePanelHelper().notifyPowerSwitchStateChanged(this.on);
        // The controller becomes INVISIBLE and keeps its layout space, while the temperature text
        // and unit become GONE and release theirs.
        mVTempController.setVisibility(this.on ? View.VISIBLE : View.INVISIBLE);
        mArcTemperature.setEnabled(this.on);
        mTvTemp.setVisibility(this.on ? View.VISIBLE : View.GONE);
        mTvTempUnit.setVisibility(this.on ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Device State Update
     */
    @Override
    protected void widgetChangeObserver() {
        // The difference is cast to int and a target below the minimum is clamped to 0, so it
        // shows as the minimum; for example a target of 24 with a minimum of 16 gives 8.
        mProgress = (int) (mAirCondition.getTargetTemp() - mAirCondition.getMinTemperature());
        if (mProgress < 0) mProgress = 0;
        // Must follow the mProgress update, because the display is computed from mProgress.
        updateArcProgressView();

        setPowerSwitchButtonState(mAirCondition.isOn());
        showDifIconWithStatus(mAirCondition.isOn());
        // Child-lock views are refreshed only for devices that report having a child lock.
        if (mAirCondition.hasChildLock()) {
            updateChildLockState(mAirCondition.isOn(), mAirCondition.getChildLock());
        }
    }

    /**
     * 电源状态发生变化详情
     *
     * @param power On/Off
     */
    private void changePowerState(boolean power) {
        mAirCondition.beginTransaction();
        mAirCondition.setOn(power);
        List<SHDeviceAttribute> shDeviceAttributeList = mAirCondition.getUpdateDeviceProperties("PowerSwitch");
        mAirCondition.endTransaction();
        getPresenter().controlDevice(mAirCondition.getDeviceId(), shDeviceAttributeList);
    }

    /**
     * 温度发生变化控制
     *
     * @param isAdd 增加or减少
     */
    private void changeTemperature(boolean isAdd) {
        // mProgress is not changed here; the display moves only when widgetChangeObserver next
        // runs. For example, with a minimum of 16 and mProgress 8, add requests a target of 25.
        int progress = mProgress + (isAdd ? 1 : -1);
        mAirCondition.beginTransaction();
        mAirCondition.setTargetTemp((progress + mAirCondition.getMinTemperature()));
        List<SHDeviceAttribute> shDeviceAttributeList = mAirCondition.getUpdateDeviceProperties("TargetTemperature");
        mAirCondition.endTransaction();
        getPresenter().controlDevice(mAirCondition.getDeviceId(), shDeviceAttributeList);
    }

    /**
     * 更新显示的温度
     */
    private void updateArcProgressView() {
        // Adds the minimum back to the offset, so a target clamped below the minimum is shown as
        // the minimum.
        mTvTemp.setText(String.valueOf((mProgress + mAirCondition.getMinTemperature())));
        mArcTemperature.setProgress(mProgress + mAirCondition.getMinTemperature());
    }

    private void updateChildLockState(boolean power, boolean locked) {
        isChildLockOn = locked;
        // While locked, the label offers to unlock and is the only control shown; both temperature
        // buttons are hidden.
        mTvChildLock.setText(locked ? R.string.device_child_lock_close : R.string.device_child_lock);
        mTvChildLock.setVisibility(locked ? View.VISIBLE : View.GONE);
        mIvTempReduce.setVisibility(locked ? View.GONE : View.VISIBLE);
        mIvTempAdd.setVisibility(locked ? View.GONE : View.VISIBLE);
        // The function panel is hidden only when the unit is both on and locked.
        updateFunctionPanelVisibleState(power && locked ? View.GONE : View.VISIBLE);
    }

    private void showCountDownPicker() {
        if (mCountDownPicker == null) {
            List<String> data = Arrays.asList(CommonUtil.getStringArray(R.array.device_count_down_array));
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Every 'h' is removed from the chosen entry before parsing, so an entry of
                    // "1.5h" becomes 1.5; an entry that is not a number after that throws
                    // NumberFormatException.
                    float period = Float.parseFloat(data.get(options1).replace("h", ""));
                    mAirCondition.beginTransaction();
                    mAirCondition.setCountDown(period);
                    List<SHDeviceAttribute> shDeviceAttributeList = mAirCondition.getUpdateDeviceProperties("Countdown");
                    mAirCondition.endTransaction();
                    getPresenter().controlDevice(mAirCondition.getDeviceId(), shDeviceAttributeList);
                }
            });
            mCountDownPicker = builder.build();
            mCountDownPicker.setPicker(data);
        }
        mCountDownPicker.show();
    }

    /**
     * Each label takes the model's state description for its property and is shown only when the
     * unit is on and that description is not empty.
     */
    private void showDifIconWithStatus(boolean on) {
        String windSpeed = mAirCondition.getPropertyStateDesc("WindSpeed");
        String windVertical = mAirCondition.getPropertyStateDesc("VerticalSwitch");
        String windHorizontal = mAirCondition.getPropertyStateDesc("HorizontalSwitch");
        String mode = mAirCondition.getPropertyStateDesc("WorkMode");
        String countDown = mAirCondition.getPropertyStateDesc("Countdown");
        mTvWindState.setText(windSpeed);
        mTvModeState.setText(mode);
        mTvWindVerticalState.setText(windVertical);
        mTvWindHorizontalState.setText(windHorizontal);
        mTvCountDownState.setText(countDown);
        mTvWindState.setVisibility(on && !TextUtils.isEmpty(windSpeed) ? View.VISIBLE : View.GONE);
        mTvModeState.setVisibility(on && !TextUtils.isEmpty(mode) ? View.VISIBLE : View.GONE);
        mTvWindVerticalState.setVisibility(on && !TextUtils.isEmpty(windVertical) ? View.VISIBLE : View.GONE);
        mTvWindHorizontalState.setVisibility(on && !TextUtils.isEmpty(windHorizontal) ? View.VISIBLE : View.GONE);
        mTvCountDownState.setVisibility(on && !TextUtils.isEmpty(countDown) ? View.VISIBLE : View.GONE);

        // Reduce is greyed out and disabled when the target is at or below the minimum, matching
        // the lower bound checked in onViewClicked.
        if (mAirCondition.getTargetTemp() <= mAirCondition.getMinTemperature()) {
            mIvTempReduce.setImageResource(R.drawable.ic_reduce_disable);
            mIvTempReduce.setEnabled(false);
        } else {
            mIvTempReduce.setImageResource(R.drawable.ic_reduce);
            mIvTempReduce.setEnabled(true);
        }
    }

}
