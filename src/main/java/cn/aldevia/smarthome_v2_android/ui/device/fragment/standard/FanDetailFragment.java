/*
 * Runs the detail screen for a fan-style fresh-air device. It builds a FreshAirModel, sets up the
 * base class's entrance panel and "more settings" popup, and turns user actions into device
 * control requests. Every write runs the same sequence on the shared mFreshAir model:
 * beginTransaction, setters, getUpdateDeviceProperties for the property id, endTransaction, then
 * getPresenter().controlDevice with the returned list. widgetChangeObserver copies the model's
 * state back into the views. It sets power visibility before animating, because changeWindSpeed
 * checks whether the blade is shown. The blade spin is a chain of rotations: accelerate in, spin
 * endlessly at a rate set by wind speed, then decelerate out.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseFunctionPanelDeviceDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunction4EntrancePopupPanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunctionEntrancePanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.FreshAirModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.utils.widgets.BubbleAnimationView;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FanDetailFragment extends BaseFunctionPanelDeviceDetailFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;

    @BindView(R.id.iv_fan_image)
    BubbleAnimationView mIvFanImage;

    @BindView(R.id.iv_fan_blade)
    ImageView mIvFanBlade;

    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.tv_temp_unit)
    TextView mTvTempUnit;

    @BindView(R.id.rv_device_controller)
    RecyclerView mRvBottomController;

    @BindView(R.id.tv_child_lock)
    TextView mTvChildLock;

    @BindView(R.id.tv_count_down_state)
    TextView mTvCountDownState;

    @BindView(R.id.tv_filter_screen_state)
    TextView mTvFilterScreenState;

    @BindView(R.id.tv_reset_state)
    TextView mTvResetState;

    @BindView(R.id.tv_mode_state)
    TextView mTvModeState;

    @BindView(R.id.tv_wind_state)
    TextView mTvWindState;

    private static final String CONTROL_ITEM_POWER_SWITCH = "开关";
    private static final String CONTROL_ITEM_MODE = "模式";
    private static final String CONTROL_ITEM_WIND_SPEED = "风速";

    /**
     * These dialogs and the picker are built on first use and then reused, so their listeners and
     * input views persist from one show to the next.
     */
    private AlertDialog mFilterAlertTimeDialog;
    private OptionsPickerView<String> mCountDownPicker;
    private CocoaDialog mFilterResetDialog;

    /**
     * Assigned in createDeviceModel; every other method reads and writes device state through it,
     * so it must exist before the panel setup or the observer runs.
     */
    private FreshAirModel mFreshAir;
    private float mCurrentTemp;//当前温度
    /**
     * Holds the latest rotation given to the blade; it is replaced whenever changeWindSpeed or the
     * start animation's end callback begins a new one.
     */
    private Animation mAnimation;
    /**
     * Refreshed from the model's wind speed in widgetChangeObserver; rotation rates are computed
     * from the model through getFanSpeed, not from this value.
     */
    private int mGrade = 2;//风扇档数
    private boolean isOn;//开关状态
    /**
     * Set only by updateChildLockState; both child-lock toggles send its negation, so it must
     * match the last lock state applied.
     */
    private boolean isChildLockOn;//童锁状态

    @Override
    protected AbsDeviceModel createDeviceModel(SHBaseDevice device) {
        return mFreshAir = new FreshAirModel(getDevice());
    }

    @Override
    protected void initFunctionPanel(AbsDeviceModel functionDevice, @NonNull DeviceFunctionEntrancePanelHelper panelHelper, @NonNull DeviceFunction4EntrancePopupPanelHelper popupPanelHelper) {
        // Entrance order is power, then work mode, then wind speed, then the more-settings entry;
        // WorkMode appears only when the model reports that property, and PowerSwitch is passed as
        // the switch entry.
        List<String> functionEntrancePropertyIds = new ArrayList<>();
        functionEntrancePropertyIds.add("PowerSwitch");
        if (mFreshAir.hasProperty("WorkMode")) {
            functionEntrancePropertyIds.add("WorkMode");
        }
        functionEntrancePropertyIds.add("WindSpeed");
        functionEntrancePropertyIds.add("PROPERTY_MORE_SETTING");
        panelHelper.setFunctionEntrancePropertyIds(functionEntrancePropertyIds, "PowerSwitch")
                .addFunctionEntranceFlag(1)
                .addFunctionEntranceFlag(2)
                .registerProcessEntranceClickListener(new DeviceFunctionEntrancePanelHelper.IProcessEntranceClickListener() {
                    // Returns true for clicks handled or blocked here and false otherwise. Mode
                    // and wind-speed clicks are swallowed while the child lock is on. A power
                    // click requests the opposite of the current enum value: 0 requests on, and
                    // any other value requests off.
                    @Override
                    public boolean interruptEntranceClicked(@NonNull DeviceFunctionEntrancePanelHelper panelHelper, @NonNull AbsDeviceModel functionDevice, @NonNull ControlItem clickedControlItem, int clickedPosition) {
                        switch (clickedControlItem.getPropertyId()) {
                            case "WorkMode":
                            case "WindSpeed":
                                if (mFreshAir.getChildLock()) {
                                    return true;
                                }
                                break;
                            case "PowerSwitch":
                                changePowerState(clickedControlItem.getEnumValue() == 0);
                                return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean decoratePropertyInfoStates(@NonNull DeviceFunctionEntrancePanelHelper panelHelper, @NonNull List<ControlItem> controlItemList) {
                        return false;
                    }
                });
        popupPanelHelper.setMoreSettingPropertyIds(Arrays.asList(
                "FilterReset",
                "FilterAlarmTime",
                "ChildLock",
                "Countdown"))
                .registerPropertyProcessDelegate(new DeviceFunction4EntrancePopupPanelHelper.AbsPropertyProcessDelegate(){
            // The four more-settings items that need custom input or a toggle are handled here and
            // return true; any other property id returns false.
            @Override
            public boolean interruptProcessSelectedControlItem(ControlItem controlItem) {
                String propertyId = controlItem.getPropertyId();
                switch (propertyId) {
                    case "FilterReset":
                        showFilterSetDialog();
                        return true;
                    case "FilterAlarmTime":
                        showFilterAlertTimeDialog();
                        return true;
                    case "Countdown":
                        showCountDownPicker();
                        return true;
                    case "ChildLock":
                        // Toggles relative to isChildLockOn, exactly like the child-lock text
                        // click in onViewClicked.
                        mFreshAir.beginTransaction();
                        mFreshAir.setChildLock(!isChildLockOn);
                        List<SHDeviceAttribute> changedAttributes = mFreshAir.getUpdateDeviceProperties("ChildLock");
                        mFreshAir.endTransaction();
                        getPresenter().controlDevice(mFreshAir.getDeviceId(), changedAttributes);
                        return true;
                }
                return false;
            }

            // Builds the write for a mode or wind-speed choice. It starts from the model's current
            // mode and speed, overrides only the clicked one, and always calls both setters.
            // Example: with mode 1 and speed 2, a WindSpeed item with enum 4 gives setMode(1) and
            // setWindSpeed(4), and the list is then taken for "WindSpeed".
            @Override
            public List<SHDeviceAttribute> generateControlProperties(AbsDeviceModel functionDevice, ControlItem controlItem) {
                int workMode = mFreshAir.getMode();
                int windSpeed = mFreshAir.getWindSpeed();
                String propertyId = controlItem.getPropertyId();
                if (TextUtils.equals(propertyId, "WorkMode")) {
                    workMode = controlItem.getEnumValue();
                } else if (TextUtils.equals(propertyId, "WindSpeed")) {
                    windSpeed = controlItem.getEnumValue();
                }
                mFreshAir.beginTransaction();
                mFreshAir.setMode(workMode);
                mFreshAir.setWindSpeed(windSpeed);
                List<SHDeviceAttribute> changedAttributes = mFreshAir.getUpdateDeviceProperties(propertyId);
                mFreshAir.endTransaction();
                return changedAttributes;
            }
        });
    }

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_fan_detail;
    }

    @Override
    protected CustomerToolBar getToolbarView() {
        return mToolBar;
    }

    /**
     * Also records the power state and shows either the temperature readout or the spinning blade,
     * never both. On with a current temperature shows the text; on without one shows the blade;
     * off hides all three and disables the fan image.
     */
    @Override
    protected void setPowerSwitchButtonState(boolean state) {
        super.setPowerSwitchButtonState(state);
        this.isOn = state;
        getEntrancePanelHelper().notifyPowerSwitchStateChanged(isOn);
        mTvTemp.setVisibility(state && mFreshAir.hasCurrentTemperature() ? View.VISIBLE : View.GONE);
        mTvTempUnit.setVisibility(state && mFreshAir.hasCurrentTemperature() ? View.VISIBLE : View.GONE);
        mIvFanBlade.setVisibility(state && !mFreshAir.hasCurrentTemperature() ? View.VISIBLE : View.GONE);
        mIvFanImage.setEnabled(state);
    }

    @Override
    protected void widgetChangeObserver() {
        isOn = mFreshAir.isOn();
        mGrade = mFreshAir.getWindSpeed();
        mCurrentTemp = mFreshAir.getCurrentTemperature();
        // Must run before changeWindSpeed: it sets isOn and the blade's visibility, and
        // changeWindSpeed returns early while the blade is GONE.
        setPowerSwitchButtonState(isOn);
        changeWindSpeed(mGrade);
        mTvTemp.setText(String.valueOf(mCurrentTemp));
        String windSpeedSate = mFreshAir.getPropertyStateDesc("WindSpeed");
        String workModeSate = mFreshAir.getPropertyStateDesc("WorkMode");
        String filterReset = mFreshAir.getPropertyStateDesc("FilterReset");
        // Only a stored alarm time from 1500 to 6000 inclusive is shown; for example 3000 gives
        // "3000H", and any value outside the range gives null text.
        String filterScreenState = (mFreshAir.getFilterAlarmTime() >= 1500 && mFreshAir.getFilterAlarmTime() <= 6000) ? mFreshAir.getFilterAlarmTime() + "H" : null;
        String countDownState = mFreshAir.getPropertyStateDesc("Countdown");
        mTvWindState.setText(windSpeedSate);
        mTvModeState.setText(workModeSate);
        mTvResetState.setText(filterReset);
        mTvFilterScreenState.setText(filterScreenState);
        mTvCountDownState.setText(countDownState);

        // The reset and filter-time labels stay hidden whatever their text. The other three labels
        // appear only when power is on and their description is non-empty.
        mTvResetState.setVisibility(View.GONE);
        mTvFilterScreenState.setVisibility(View.GONE);
        mTvWindState.setVisibility(isOn && !TextUtils.isEmpty(windSpeedSate) ? View.VISIBLE : View.GONE);
        mTvModeState.setVisibility(isOn && !TextUtils.isEmpty(workModeSate) ? View.VISIBLE : View.GONE);
        mTvCountDownState.setVisibility(isOn && !TextUtils.isEmpty(countDownState) ? View.VISIBLE : View.GONE);
        // Child-lock state, including isChildLockOn, is refreshed only for models that report a
        // child lock.
        if (mFreshAir.hasChildLock()) {
            updateChildLockState(isOn, mFreshAir.getChildLock());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the blade after onPause cleared it; with power on and no animation attached,
        // changeWindSpeed takes the start-animation path.
        changeWindSpeed(mFreshAir.getWindSpeed());
    }

    @Override
    public void onPause() {
        super.onPause();
        mIvFanBlade.clearAnimation();
    }

    @OnClick({R.id.tv_child_lock})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_child_lock) {
            mFreshAir.beginTransaction();
            mFreshAir.setChildLock(!isChildLockOn);
            List<SHDeviceAttribute> changedAttributes = mFreshAir.getUpdateDeviceProperties("ChildLock");
            mFreshAir.endTransaction();
            getPresenter().controlDevice(mFreshAir.getDeviceId(), changedAttributes);
        }
    }

    /**
     * Sends a PowerSwitch write for the requested state without touching any view; the views
     * update only when widgetChangeObserver runs.
     */
    private void changePowerState(boolean isOn) {
        mFreshAir.beginTransaction();
        mFreshAir.setOn(isOn);
        List<SHDeviceAttribute> changedAttributes = mFreshAir.getUpdateDeviceProperties("PowerSwitch");
        mFreshAir.endTransaction();
        getPresenter().controlDevice(mFreshAir.getDeviceId(), changedAttributes);
    }

    /**
     * Records the lock state and updates the child-lock label, which is visible only while locked.
     * The function panel is hidden only when power and lock are both on; for example, off and
     * locked still shows it.
     */
    private void updateChildLockState(boolean isOn, boolean isLockOn) {
        isChildLockOn = isLockOn;
        mTvChildLock.setText(isLockOn ? R.string.device_child_lock_close : R.string.device_child_lock);
        mTvChildLock.setVisibility(isLockOn ? View.VISIBLE : View.GONE);
        updateFunctionPanelVisibleState(isOn && isLockOn ? View.GONE : View.VISIBLE);
    }

    /**
     * Lazily builds a single-column picker over the countdown string array and reuses it on later
     * calls.
     */
    private void showCountDownPicker() {
        if (null == mCountDownPicker) {
            // 选项1
            final List<String> data = Arrays.asList(CommonUtil.getStringArray(R.array.device_count_down_array));
            // 条件选择器
            mCountDownPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String countDown = data.get(options1);
                    // The label changes at once, before any reply from the device.
                    mTvCountDownState.setText(countDown);
                    // Removes "h" and parses the rest as hours, so an entry such as "2h" becomes
                    // 2.0f; any text that is not numeric after the removal makes parseFloat throw.
                    float state = Float.parseFloat(countDown.replace("h", ""));
                    mFreshAir.beginTransaction();
                    mFreshAir.setCountDown(state);
                    List<SHDeviceAttribute> changedAttributes = mFreshAir.getUpdateDeviceProperties("Countdown");
                    mFreshAir.endTransaction();
                    getPresenter().controlDevice(mFreshAir.getDeviceId(), changedAttributes);
                }
            }).build();
            mCountDownPicker.setPicker(data);
        }
        mCountDownPicker.show();
    }

    private void showFilterAlertTimeDialog() {
        if (mFilterAlertTimeDialog == null) {
            final View view = getLayoutInflater().inflate(R.layout.item_set_nickname_dialog, null);
            final EditText mEtInput = view.findViewById(R.id.et_name);
            mEtInput.setHint(R.string.device_filter_alarm_time_hint);
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Allows at most four characters and drops any inserted text that is not all digits.
            // The value parsed later is therefore at most 9999, so parseInt cannot overflow.
            mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return InputVerifyUtil.matchesAllNumeric(source) ? source : "";
                }
            }});
            // Not cancelable, so only the two buttons close it; the same EditText is reused, so
            // earlier input is still there on the next show.
            mFilterAlertTimeDialog = new AlertDialog.Builder(getActivity(), R.style.SmartHomeThemeDialog)
                    .setCancelable(false)
                    .setTitle(R.string.device_filter_alarm_time)
                    .setView(view)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final String time = mEtInput.getText().toString();
                            // Empty input just closes the dialog without sending anything.
                            if (TextUtils.isEmpty(time)) {
                                return;
                            }
                            int timeValue = Integer.parseInt(time);
                            // Accepts 1500 to 6000 inclusive. For example, 2000 is sent to the
                            // device, while 1200 or 7000 only shows the range tip.
                            if (timeValue >= 1500 && timeValue <= 6000) {
                                mTvFilterScreenState.setText(time + "h");
                                mFreshAir.beginTransaction();
                                mFreshAir.setFilterAlarmTime(timeValue);
                                List<SHDeviceAttribute> changedAttributes = mFreshAir.getUpdateDeviceProperties("FilterAlarmTime");
                                mFreshAir.endTransaction();
                                getPresenter().controlDevice(mFreshAir.getDeviceId(), changedAttributes);
                            } else {
                                showTipMsg("时间范围在1500h-6000h");
                            }
                        }
                    }).create();
        }
        mFilterAlertTimeDialog.show();
    }

    /**
     * Asks for confirmation before sending FilterReset set to true; choosing cancel sends nothing.
     */
    public void showFilterSetDialog() {
        if (null == mFilterResetDialog) {
            mFilterResetDialog = DialogUtil.alert(getActivity(), R.string.tip, R.string.device_reset_filter_tips, R.string.cancel, R.string.ensure, null
                    , new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            mFreshAir.beginTransaction();
                            mFreshAir.setFilterReset(true);
                            List<SHDeviceAttribute> changedAttributes = mFreshAir.getUpdateDeviceProperties("FilterReset");
                            mFreshAir.endTransaction();
                            getPresenter().controlDevice(mFreshAir.getDeviceId(), changedAttributes);
                        }
                    });
        }
        mFilterResetDialog.show();
    }

    /**
     * Picks one of four cases from the power state and whether the blade already has an animation.
     * On with none starts the accelerate-in spin; off with one plays the decelerate-out turn; on
     * with one swaps in a steady spin at the current speed; off with none just clears.
     */
    private void changeWindSpeed(int grade) {
        // The blade is GONE while power is off or a temperature is shown, and nothing is animated
        // then.
        if (mIvFanBlade.getVisibility() == View.GONE) {
            return;
        }
        if (isOn && null == mIvFanBlade.getAnimation()) {
            mAnimation = createFanStartAnimation();
            mIvFanBlade.startAnimation(mAnimation);
        } else if (!isOn && null != mIvFanBlade.getAnimation()) {
            mAnimation = createFanStopAnimation();
            mIvFanBlade.startAnimation(mAnimation);
        } else if (isOn) {
            mAnimation = createFanSpeedAnimation();
            changedFanAnimation(mAnimation);
        } else {
            mIvFanBlade.clearAnimation();
        }
    }

    private void changedFanAnimation(Animation animation) {
        mIvFanBlade.startAnimation(animation);
    }

    private int getFanSpeed() {
        return getGradeFromProgress(mFreshAir.getWindSpeed());
    }

    /**
     * Wind speed 3 gives factor 2 and 4 gives factor 3; every other value gives 1.
     */
    private int getGradeFromProgress(int progress) {
        switch (progress) {
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Makes one accelerating turn over 1500 ms, with ease-in strength equal to the fan speed
     * factor. When it ends, it hands over to the endless speed animation.
     */
    private Animation createFanStartAnimation() {
        Animation start = new RotateAnimation(0.0F, 360.0F
                , Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        start.setDuration((long) (1500));
        start.setInterpolator(new AccelerateInterpolator(getFanSpeed()));
        start.setRepeatCount(0);
        start.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimation = createFanSpeedAnimation();
                mIvFanBlade.startAnimation(mAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return start;
    }

    private Animation createFanSpeedAnimation() {
        Animation anim = new RotateAnimation(0.0F, 360.0F
                , Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Uses integer division: factor 1 gives 1000 ms per turn, 2 gives 500 ms, and 3 gives 333
        // ms.
        anim.setDuration((long) (1000 / getFanSpeed()));
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        return anim;
    }

    /**
     * Makes one decelerating turn over 1500 ms, with ease-out strength equal to the fan speed
     * factor. At its end the blade's animation is cleared, so the blade comes to rest.
     */
    private Animation createFanStopAnimation() {
        Animation stop = new RotateAnimation(0.0F, 360.0F
                , Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        stop.setDuration((long) (1500));
        stop.setInterpolator(new DecelerateInterpolator(getFanSpeed()));
        stop.setRepeatCount(0);
        stop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIvFanBlade.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return stop;
    }
}
