/*
 * Shows and controls a floor-heating device through the StandardFloorHeat model made in
 * createDeviceModel. widgetChangeObserver reads that model to draw the arc, the temperature text,
 * the mode label and the child-lock views. Each user action (power entrance, work-mode and
 * child-lock popups, the +/- buttons, the child-lock label) follows one pattern: begin a model
 * transaction, set the value, collect the changed attributes for one property id, end the
 * transaction, and send them through getPresenter().controlDevice. Temperatures are handled as
 * offsets from MIN_PROCESS. The fields on and isChildLockOn cache the last rendered state, and
 * updateChildLockState reads on.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseFunctionPanelDeviceDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunction4EntrancePopupPanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunctionEntrancePanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardFloorHeat;
import cn.aldevia.smarthome_v2_android.utils.widgets.ArcProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FloorHeatDetailFragment extends BaseFunctionPanelDeviceDetailFragment {

    @BindView(R.id.arc_temperature)
    ArcProgressView mArcTemperature;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.tv_temp_unit)
    TextView mtvTempUnit;
    @BindView(R.id.tv_mode_state)
    TextView mTvMode;
    @BindView(R.id.rv_device_controller)
    RecyclerView mRvBottomController;
    @BindView(R.id.tv_child_lock)
    TextView mTvChildLock;
    @BindView(R.id.iv_temp_reduce)
    ImageView mIvTempReduce;
    @BindView(R.id.iv_temp_add)
    ImageView mIvTempAdd;
    /**
     * Last child-lock state passed to updateChildLockState. Both toggle paths send its inverse, so
     * it must match the device for a tap to flip the lock.
     */
    private boolean isChildLockOn = false;
    /**
     * Defaults until initFunctionPanel replaces both bounds with the model's limits; addTemp,
     * reduceTemp and updateTemp read them.
     */
    private int MIN_PROCESS = 20;
    private int MAX_PROCESS = 30;
    /**
     * Displayed temperature minus MIN_PROCESS, clamped at 0 and recomputed only in
     * widgetChangeObserver; e.g. temp 22.5 with min 20 gives 2.5.
     */
    private float mProgress = 0;
    private StandardFloorHeat mFloorHeat;
    /**
     * Last power state, set in widgetChangeObserver and setPowerSwitchButtonState; it gates
     * visibility of the temperature controls.
     */
    private boolean on;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_device_floor_heat_standard;
    }

    @Override
    protected AbsDeviceModel createDeviceModel(SHBaseDevice device) {
        // The device argument is not used; the model is built from getDevice() and kept in
        // mFloorHeat because every other method works on it.
        mFloorHeat = new StandardFloorHeat(getDevice());
        return mFloorHeat;
    }

    @Override
    protected void initFunctionPanel(AbsDeviceModel deviceModel, DeviceFunctionEntrancePanelHelper entrancePanelHelper, DeviceFunction4EntrancePopupPanelHelper popupPanelHelper) {
        // Needs mFloorHeat from createDeviceModel to be set already, or these calls throw
        // NullPointerException.
        MIN_PROCESS = mFloorHeat.getMinTemperature();
        MAX_PROCESS = mFloorHeat.getMaxTemperature();

        List<String> methodIdsList = new ArrayList<>();
        methodIdsList.add("PowerSwitch");
        methodIdsList.add("WorkMode");
        methodIdsList.add("PROPERTY_MORE_SETTING");

        entrancePanelHelper.setFunctionEntrancePropertyIds(methodIdsList, "PowerSwitch").addFunctionEntranceFlag(1).addFunctionEntranceFlag(2).registerProcessEntranceClickListener(new DeviceFunctionEntrancePanelHelper.IProcessEntranceClickListener() {
            @Override
            public boolean interruptEntranceClicked(DeviceFunctionEntrancePanelHelper entrancePanelHelper, AbsDeviceModel deviceModel, ControlItem selectedControlItem, int position) {
                // Only the PowerSwitch entrance is handled here: it sends the power command itself
                // and returns true. Any other entrance returns false.
                boolean isSwitchOn = TextUtils.equals(selectedControlItem.getPropertyId(), "PowerSwitch");
                if (isSwitchOn) {
                    changePowerState(selectedControlItem.getEnumValue() == 0);//0为打开开关
                    return true;
                }
                return false;
            }

            @Override
            public boolean decoratePropertyInfoStates(DeviceFunctionEntrancePanelHelper entrancePanelHelper, List<ControlItem> data) {
                // Returns false and leaves the list untouched.
                return false;
            }
        });

        // The more-settings popup offers only ChildLock.
        popupPanelHelper.setMoreSettingPropertyIds(Arrays.asList("ChildLock"))
                .registerPropertyProcessDelegate(new DeviceFunction4EntrancePopupPanelHelper.AbsPropertyProcessDelegate() {
                    @Override
                    public boolean interruptProcessSelectedControlItem(ControlItem selectedControlItem) {
                        String pid = selectedControlItem.getPropertyId();
                        // pid must not be null, since a switch on a null String throws
                        // NullPointerException; only ChildLock returns true, after sending the
                        // inverse of isChildLockOn.
                        switch (pid) {
                            case "ChildLock":
                                mFloorHeat.beginTransaction();
                                mFloorHeat.setChildLock(!isChildLockOn);
                                List<SHDeviceAttribute> attributeList = mFloorHeat.getUpdateDeviceProperties(selectedControlItem.getPropertyId());
                                mFloorHeat.endTransaction();
                                getPresenter().controlDevice(mFloorHeat.getDeviceId(), attributeList);
                                return true;
                        }
                        return false;
                    }

                    @Override
                    public List<SHDeviceAttribute> generateControlProperties(AbsDeviceModel absDeviceModel, ControlItem selectedControlItem) {
                        // Starts from the current mode, so a non-WorkMode item resends the present
                        // mode; a WorkMode item replaces it with the selected enum value.
                        // Attributes are collected for the item's own pid.
                        int mode = mFloorHeat.getMode();
                        String pid = selectedControlItem.getPropertyId();
                        if (TextUtils.equals(pid, "WorkMode"))
                            mode = selectedControlItem.getEnumValue();

                        mFloorHeat.beginTransaction();
                        mFloorHeat.setMode(mode);
                        List<SHDeviceAttribute> attributeList = mFloorHeat.getUpdateDeviceProperties(pid);
                        mFloorHeat.endTransaction();
                        return attributeList;
                    }
                });
    }

    @Override
    protected void widgetChangeObserver() {
        // Example: temp 18 with min 20 gives -2, clamped to 0, so the arc and text show 20 rather
        // than 18. The text is a float string such as "22.5" or "20.0".
        mProgress = mFloorHeat.getTemp() - MIN_PROCESS;
        if (mProgress < 0) {
            mProgress = 0;
        }
        on = mFloorHeat.isOn();
        mArcTemperature.setProgress(mProgress + MIN_PROCESS);
        mTvTemp.setText(String.valueOf(mProgress + MIN_PROCESS));
        // Power state is applied before child lock because updateChildLockState reads on to decide
        // button visibility.
        setPowerSwitchButtonState(on);
        // Without child-lock support the lock views are never updated and isChildLockOn stays
        // false.
        if (mFloorHeat.hasChildLock()) {
            updateChildLockState(mFloorHeat.getChildLock());
        }
    }

    @Override
    protected void setPowerSwitchButtonState(boolean switchOn) {
        super.setPowerSwitchButtonState(switchOn);

        // Keeps on in step when this is called from the base class, not only from
        // widgetChangeObserver.
        this.on = switchOn;

        getEntrancePanelHelper().notifyPowerSwitchStateChanged(switchOn);

        // The mode label is hidden when the power is off or the model gives an empty description.
        String mode = mFloorHeat.getPropertyStateDesc("WorkMode");

        mTvMode.setText(mode);

        // Hides the four temperature views when off; updateChildLockState can hide +/- again while
        // locked.
        mIvTempAdd.setVisibility(on ? View.VISIBLE : View.GONE);
        mIvTempReduce.setVisibility(on ? View.VISIBLE : View.GONE);
        mTvTemp.setVisibility(on ? View.VISIBLE : View.GONE);
        mtvTempUnit.setVisibility(on ? View.VISIBLE : View.GONE);

        mTvMode.setVisibility(on && !TextUtils.isEmpty(mode) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_temp_reduce, R.id.iv_temp_add, R.id.tv_child_lock})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_temp_reduce) {
            reduceTemp();
        } else if (id == R.id.iv_temp_add) {
            addTemp();
        } else if (id == R.id.tv_child_lock) {
            // Same toggle as the ChildLock popup path: sends the inverse of the cached lock state.
            mFloorHeat.beginTransaction();
            mFloorHeat.setChildLock(!isChildLockOn);
            List<SHDeviceAttribute> attributeList = mFloorHeat.getUpdateDeviceProperties("ChildLock");
            mFloorHeat.endTransaction();
            getPresenter().controlDevice(mFloorHeat.getDeviceId(), attributeList);
        }
    }

    /**
     * restart becomes the new PowerSwitch value.
     */
    private void changePowerState(boolean restart) {
        mFloorHeat.beginTransaction();
        mFloorHeat.setOn(restart);
        List<SHDeviceAttribute> attributes = mFloorHeat.getUpdateDeviceProperties("PowerSwitch");
        mFloorHeat.endTransaction();
        getPresenter().controlDevice(mFloorHeat.getDeviceId(), attributes);
    }

    private void addTemp() {
        // Steps up only while mProgress is below the range width. Example: min 20, max 30,
        // progress 9.5 < 10, so temp 29.5 sends offset 10.0, and updateTemp turns that back into
        // 30.0.
        if (mProgress < (MAX_PROCESS - MIN_PROCESS))
            updateTemp(
                    (float) (mFloorHeat.getTemp() - MIN_PROCESS + 0.5)
                    , "TargetTemperature");
    }

    private void reduceTemp() {
        // Steps down by 0.5 while progress is above 0; e.g. temp 20.5 sends offset 0.0, which
        // becomes 20.0.
        if (mProgress > 0)
            updateTemp(
                    (float) (mFloorHeat.getTemp() - MIN_PROCESS - 0.5)
                    , "TargetTemperature");
    }

    private void updateTemp(float temperature, String pid) {
        mFloorHeat.beginTransaction();
        // Adds MIN_PROCESS back to the offset; e.g. offset 2.5 with min 20 sets 22.5.
        mFloorHeat.setTemp(temperature + MIN_PROCESS);
        List<SHDeviceAttribute> attributes = mFloorHeat.getUpdateDeviceProperties(pid);
        mFloorHeat.endTransaction();
        getPresenter().controlDevice(mFloorHeat.getDeviceId(), attributes);
    }

    private void updateChildLockState(boolean isOpen) {
        isChildLockOn = isOpen;
        // While locked, the label shows the close-lock text and is visible; when unlocked it is
        // hidden. +/- show only when on and unlocked, and the function panel is hidden only when
        // both on and locked.
        mTvChildLock.setText(isOpen ? R.string.device_child_lock_close : R.string.device_child_lock);
        mTvChildLock.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mIvTempReduce.setVisibility(on && !isOpen ? View.VISIBLE : View.GONE);
        mIvTempAdd.setVisibility(on && !isOpen ? View.VISIBLE : View.GONE);
        updateFunctionPanelVisibleState(on && isOpen ? View.GONE : View.VISIBLE);
    }
}
