/*
 * Renders the detail screen of a two-track curtain, with an outer and an inner track, and turns
 * panel selections into device property updates. createDeviceModel builds the SmartCurtain that
 * every later step reads and writes, so it must be set before initFunctionPanel wires the entrance
 * panel and its popup delegates. Choices on a single track go through generateControlProperties.
 * The combined open/close entry is intercepted and sent by changePowerState to both tracks at
 * once. Each command also starts or stops a looping scale animation on the two curtain images and
 * updates the status text, while track labels come from RenamePropertiesHelper and are reloaded
 * whenever the fragment turns visible.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseFunctionPanelDeviceDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunction4EntrancePopupPanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunctionEntrancePanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.helper.RenamePropertiesHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SmartCurtain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 双轨布帘(new)
 */
public class CurtainTwoWayNewDetailFragment extends BaseFunctionPanelDeviceDetailFragment {

    /**
     * Panel-only property id for the combined open/close entry; it is not itself written to the
     * device, because the choices under it are turned into OuterCurtainOperation and
     * InnerCurtainOperation updates by changePowerState.
     */
    private static final String POWER_SWITCH = "PROPERTY_OPERATION_ALL";

    @BindView(R.id.iv_curtain_left)
    ImageView mIvCurtainLeft;
    @BindView(R.id.iv_curtain_right)
    ImageView mIvCurtainRight;
    @BindView(R.id.tv_curtain_state)
    TextView mTvCurtainState;
    @BindView(R.id.rv_device_controller)
    RecyclerView mRvBottomController;

    /**
     * Device model shared by all callbacks; assigned in createDeviceModel and dereferenced
     * afterwards without null checks.
     */
    private SmartCurtain mCurtain;
    /**
     * Null until initFunctionPanel runs, which is why onHiddenChanged checks it.
     */
    private RenamePropertiesHelper renameHelper;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the track names only when the fragment turns visible, so names edited while it
        // was hidden reach the entrance labels.
        if (!isHidden()) {
            if (renameHelper != null) {
                renameHelper.notifyUpdatePropertiesNames();
            }
        }
    }

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_curtain;
    }

    @Override
    protected AbsDeviceModel createDeviceModel(SHBaseDevice shBaseDevice) {
        // The argument is ignored; the model wraps getDevice() instead and is also kept in
        // mCurtain for the callbacks below.
        mCurtain = new SmartCurtain(getDevice());
        return mCurtain;
    }

    @Override
    protected void initFunctionPanel(AbsDeviceModel absDeviceModel, DeviceFunctionEntrancePanelHelper panelHelper, DeviceFunction4EntrancePopupPanelHelper popupPanelHelper) {
        // Uses mCurtain, so createDeviceModel must already have run; the two ids are the
        // renameable track properties, the same pair EditCurtainWayNameFragment edits.
        renameHelper = new RenamePropertiesHelper(getView(), mCurtain.getDeviceId(), mCurtain.getSHBaseDevice().getProductId(), new RenamePropertiesListener(), new String[]{"OuterCurtainOperation", "InnerCurtainOperation"});
        // Entrance order is the combined entry first, only when the device reports all-open/close
        // support, then outer and inner; without that support just the two track entries appear.
        List<String> entranceProperties = new ArrayList<>();
        if (mCurtain.hasAllOpenClose()) {
            entranceProperties.add(POWER_SWITCH);
        }
        entranceProperties.add("OuterCurtainOperation");
        entranceProperties.add("InnerCurtainOperation");

        panelHelper.setFunctionEntrancePropertyIds(entranceProperties).addFunctionEntranceFlag(1).registerProcessEntranceClickListener(new DeviceFunctionEntrancePanelHelper.IProcessEntranceClickListener() {
            @Override
            public boolean interruptEntranceClicked(DeviceFunctionEntrancePanelHelper functionEntrancePanelHelper, AbsDeviceModel deviceModel, ControlItem propertyInfo, int position) {
                return false;
            }

            @Override
            public boolean decoratePropertyInfoStates(DeviceFunctionEntrancePanelHelper functionEntrancePanelHelper, List<ControlItem> entranceProperties) {

                // Replaces the label of the combined entry with a fixed text; every other entry
                // keeps its own label.
                for (ControlItem property : entranceProperties) {
                    if (TextUtils.equals(property.getPropertyId(), POWER_SWITCH)) {
                        property.setEnumDesc("全开/关");
                    }
                }
                return false;
            }
        });
        popupPanelHelper.registerFirstPropertyProcessDelegate(new DeviceFunction4EntrancePopupPanelHelper.AbsFirstPropertyProcessDelegate() {
            @Override
            public List<ControlItem> interruptControlFunctionItems(String propertyId) {
                // Supplies the popup items for the combined entry: open-all with enum value 1 at
                // index 0 and close-all with enum value 0 at index 1; returns null for any other
                // property.
                if (TextUtils.equals(propertyId, POWER_SWITCH)) {
                    List<ControlItem> datas = new ArrayList<>();
                    datas.add(new ControlItem("PROPERTY_OPERATION_OPEN_ALL", 1, R.drawable.icon_control_open, "全开"));
                    datas.add(new ControlItem("PROPERTY_OPERATION_OPEN_CLOSE", 0, R.drawable.icon_control_stop, "全关"));
                    return datas;
                }
                return null;
            }
        }).registerPropertyProcessDelegate(new DeviceFunction4EntrancePopupPanelHelper.AbsPropertyProcessDelegate() {

            @Override
            public Integer getOrDecorateSelectedControlItem(AbsDeviceModel absDeviceModel, String propertyId, List range) {
                // Returns an index into the popup list above: 0 (open-all) when isCurtainAllOn
                // holds, 1 (close-all) when isCurtainAllClose holds, and -1 in any other state.
                if (TextUtils.equals(propertyId, POWER_SWITCH)) {
                    if (mCurtain.isCurtainAllOn()) {
                        return 0;
                    } else if (mCurtain.isCurtainAllClose()) {
                        return 1;
                    }
                    return -1;
                }
                return super.getOrDecorateSelectedControlItem(absDeviceModel, propertyId, range);
            }

            @Override
            public boolean interruptProcessSelectedControlItem(ControlItem selectedControlItem) {
                // Catches the two combined items and sends them through changePowerState; true
                // reports the item handled here, false passes each track item on.
                switch (selectedControlItem.getPropertyId()) {
                    case "PROPERTY_OPERATION_OPEN_ALL":
                        changePowerState(true);
                        return true;
                    case "PROPERTY_OPERATION_OPEN_CLOSE":
                        changePowerState(false);
                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public List<SHDeviceAttribute> generateControlProperties(AbsDeviceModel absDeviceModel, ControlItem selectedControlItem) {
                // Starts from both tracks' current operations so the track that isn't chosen keeps
                // its value in the model.
                int firstTrack = mCurtain.getFirstTrackOperation();
                int secondTrack = mCurtain.getSecondTrackOperation();
                String propertyId = "OuterCurtainOperation";
                // Any item whose id is not OuterCurtainOperation is treated as the inner track.
                // Example: an inner item with enum value 2 leaves firstTrack unchanged, sets
                // secondTrack to 2 and reports InnerCurtainOperation.
                if (TextUtils.equals(propertyId, selectedControlItem.getPropertyId())) {
                    firstTrack = selectedControlItem.getEnumValue();
                } else {
                    propertyId = "InnerCurtainOperation";
                    secondTrack = selectedControlItem.getEnumValue();
                }
                // The setters and getUpdateDeviceProperties run between beginTransaction and
                // endTransaction, and only the attributes of the chosen propertyId are asked for
                // and returned.
                mCurtain.beginTransaction();
                mCurtain.setFirstTrackOperation(firstTrack);
                mCurtain.setSecondTrackOperation(secondTrack);
                List<SHDeviceAttribute> attributes = mCurtain.getUpdateDeviceProperties(propertyId);
                mCurtain.endTransaction();
                // Enum 1 shows opening, 0 shows closing, 2 clears the text and stops the
                // animation; any other value leaves status and animation as they were.
                switch (selectedControlItem.getEnumValue()) {
                    case 1:
                        mTvCurtainState.setText(R.string.device_opening);
                        startOpenCurtainAnimation();
                        break;
                    case 0:
                        mTvCurtainState.setText(R.string.device_closing);
                        startCloseCurtainAnimation();
                        break;
                    case 2:
                        mTvCurtainState.setText("");
                        stopCurtainAnimation();
                        break;
                }
                return attributes;
            }
        });
    }

    @Override
    protected void widgetChangeObserver() {
        // Drives the power switch from isCurtainAllOn, so it reads on only when that holds.
        setPowerSwitchButtonState(mCurtain.isCurtainAllOn());
    }

    @Override
    protected void setPowerSwitchButtonState(boolean isOpen) {
        super.setPowerSwitchButtonState(isOpen);
        // Also pushes the state to the entrance panel so its combined entry stays in step with the
        // switch.
        getEntrancePanelHelper().notifyPowerSwitchStateChanged(isOpen);
    }

    @OnClick(R.id.tv_edit_way_name)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_edit_way_name) {
            // Does nothing while the fragment is detached from an activity.
            if (getActivity() != null) {
                getActivityAsFragmentActivity().showHideWithTarget(this, EditCurtainWayNameFragment.newInstance(mCurtain.getDeviceId()), FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }
    }

    /**
     * Updates the status and animation first, then sets both tracks to 1 (open) or 0 (close)
     * together and sends both track attributes in one controlDevice call.
     */
    private void changePowerState(boolean on) {
        mTvCurtainState.setText(on ? R.string.device_opening : R.string.device_closing);
        if (on) {
            startOpenCurtainAnimation();
        } else {
            startCloseCurtainAnimation();
        }
        mCurtain.beginTransaction();
        mCurtain.setFirstTrackOperation(on ? 1 : 0);
        mCurtain.setSecondTrackOperation(on ? 1 : 0);
        List<SHDeviceAttribute> updateAttrs = mCurtain.getUpdateDeviceProperties("OuterCurtainOperation", "InnerCurtainOperation");
        mCurtain.endTransaction();
        getPresenter().controlDevice(mCurtain.getDeviceId(), updateAttrs);
    }

    private void startOpenCurtainAnimation() {
        // Scales width from 1.0 to 0.5 with height unchanged; the left image pivots on its left
        // edge (0.0) and the right one on its right edge (1.0), so each half shrinks toward its
        // outer side.
        ScaleAnimation mlAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(mlAnimation);
        ScaleAnimation mrAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 1f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(mrAnimation);
        mIvCurtainLeft.startAnimation(mlAnimation);
        mIvCurtainRight.startAnimation(mrAnimation);
    }

    private void startCloseCurtainAnimation() {
        // Reverse of the opening animation: width grows from 0.5 back to 1.0 around the same
        // outer-edge pivots.
        ScaleAnimation mlAnimation = new ScaleAnimation(0.5f, 1.0f, 1.0f, 1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(mlAnimation);
        ScaleAnimation mrAnimation = new ScaleAnimation(0.5f, 1.0f, 1.0f, 1f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(mrAnimation);
        mIvCurtainLeft.startAnimation(mlAnimation);
        mIvCurtainRight.startAnimation(mrAnimation);
    }

    private void stopCurtainAnimation() {
        // Needed because initAnimation makes the animations repeat forever; without it the images
        // keep moving after a stop.
        mIvCurtainLeft.clearAnimation();
        mIvCurtainRight.clearAnimation();
    }

    private void initAnimation(Animation animation) {
        // Each cycle lasts 3000 ms and restarts indefinitely with a decelerating curve; calling
        // startAnimation on a view replaces the animation already running.
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Only the name-update callback does anything; the message, edit-enable and edit-status
     * callbacks are empty.
     */
    private class RenamePropertiesListener implements RenamePropertiesHelper.RenamePropertiesListener {
    @Override
    public void onShowMsg(String msg) {

    }

    @Override
    public void onEditActionEnable(boolean enable) {

    }

    @Override
    public void onEditStatusChanged(boolean edit) {

    }

    @Override
    public void onUpdatePropertiesNames(Map<String, String> nameMaps) {
        // Missing or empty names fall back to fixed default labels for the outer and inner tracks.
        String outerName = nameMaps.get("OuterCurtainOperation");
        String innerName = nameMaps.get("InnerCurtainOperation");
        if (TextUtils.isEmpty(outerName)) {
            outerName = "布帘";
        }
        if (TextUtils.isEmpty(innerName)) {
            innerName = "纱帘";
        }
        ControlItem outerTrack = getEntrancePanelHelper().getFunctionEntranceItem("OuterCurtainOperation");
        ControlItem innerTrack = getEntrancePanelHelper().getFunctionEntranceItem("InnerCurtainOperation");
        // An entry may be absent from the panel, so each lookup is null-checked before its label
        // changes; the panel is notified once after both.
        if (outerTrack != null) {
            outerTrack.setEnumDesc(outerName);
        }
        if (innerTrack != null) {
            innerTrack.setEnumDesc(innerName);
        }
        getEntrancePanelHelper().notifyFunctionEntranceItemsChanged();

    }
}
}
