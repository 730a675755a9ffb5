/*
 * Shows a control screen for a smart switch with one to four channels. It wraps the device in a
 * SmartSwitch model, shows the button group that matches the model's switch type string, and
 * mirrors each channel's on state as that button's selected state. The base class drives the flow:
 * init builds the model and rename helper, deviceStatusObserver feeds incoming attributes into the
 * model, and widgetChangeObserver repaints from it. A channel tap either goes to the rename helper
 * or flips that channel and sends the changed attributes through the presenter, while the inner
 * listener reacts to edit-mode changes and to new channel names.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.helper.RenamePropertiesHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SmartSwitch;

import java.util.List;
import java.util.Map;

/**
 * 1, 2, 3, 4路智能开关新标准详情
 **/
@Deprecated
public class SmartSwitchNewDetailFragment extends BaseNativeDetailFragment {
    /**
     * Handed to the base class through getToolbarView.
     */
    @BindView(R2.id.toolbar_cdt)
    CustomerToolBar mToolbar;

    /**
     * Handed to the base class through getEmptyView.
     */
    @BindView(R2.id.empty_view)
    View mEmptyView;

    @BindView(R2.id.iv_background)
    ImageView mIvBackground;

    /**
     * Sole button of the one-channel layout; it and the first button of each other group all
     * control the first channel.
     */
    @BindView(R2.id.btn_switch_one)
    Button mBtnOne;

    @BindView(R2.id.btn_switch_two_left)
    Button mBtnTwoLeft;

    @BindView(R2.id.btn_switch_two_right)
    Button mBtnTwoRight;

    @BindView(R2.id.btn_switch_three_left)
    Button mBtnThreeLeft;

    @BindView(R2.id.btn_switch_three_middle)
    Button mBtnThreeMiddle;

    @BindView(R2.id.btn_switch_three_right)
    Button mBtnThreeRight;

    @BindView(R2.id.btn_switch_four_first)
    Button mBtnFourFirst;

    @BindView(R2.id.btn_switch_four_second)
    Button mBtnFourSecond;

    @BindView(R2.id.btn_switch_four_third)
    Button mBtnFourThird;

    @BindView(R2.id.btn_switch_four_fourth)
    Button mBtnFourFourth;

    /**
     * Whole two-channel group; showBtnWithType hides or shows the group containers rather than
     * their individual buttons.
     */
    @BindView(R2.id.two_switch_layout)
    View mBtnTwoLayout;

    @BindView(R2.id.three_switch_layout)
    View mBtnThreeLayout;

    @BindView(R2.id.four_switch_layout)
    View mVFourLayout;

    @BindView(R2.id.tv_edit_device)
    TextView mTvEditDevice;

    @BindView(R2.id.tv_edit_notice)
    TextView mEditDeviceNotice;

    /**
     * Created in init; every other use of it (clicks, online changes, showBtnWithType) relies on
     * init having run first.
     */
    private RenamePropertiesHelper renameHelper;

    /**
     * Model shared by every handler here: it holds the channel states that clicks read, control
     * requests change and repaints display.
     */
    private SmartSwitch mSmartSwitch;

    /**
     * The same image ids are also routed in onViewClicked, where they switch every channel off or
     * on at once.
     */
    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_btn_changed_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_btn_changed_on;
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
        // The model must exist before the helper, because the helper is built from the model's
        // device id and product id.
        mSmartSwitch = new SmartSwitch(getDevice());
        // The four channel property ids are given in first-to-fourth order, and helper callbacks
        // arrive in RenamePropertiesListener.
        renameHelper = new RenamePropertiesHelper(getView(), mSmartSwitch.getDeviceId(), mSmartSwitch.getSHBaseDevice().getProductId(), new RenamePropertiesListener(), new String[]{SmartSwitch.PROPERTY_FIRST_SWITCH, SmartSwitch.PROPERTY_SECOND_SWITCH,
                SmartSwitch.PROPERTY_THIRD_SWITCH, SmartSwitch.PROPERTY_FOURTH_SWITCH});
        ViewUtil.setTextViewUnderLineText(mTvEditDevice);
        // Must come after the helper is assigned, since showBtnWithType reads
        // renameHelper.isEnableEdit(); the first pass always shows the controls.
        showBtnWithType(mSmartSwitch.getSwitchType(), true);
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute shDeviceAttribute) {
        // Updates only the model and touches no views; the screen is repainted from the model in
        // widgetChangeObserver.
        mSmartSwitch.initPropertyState(mSmartSwitch.getSHBaseDevice().getProductId(), shDeviceAttribute);
    }

    @Override
    protected void widgetChangeObserver() {
        // The power button shows on only when the model reports every channel open.
        setPowerSwitchButtonState(mSmartSwitch.isAllOpen());
        showStatusWithPro();
    }

    @Override
    protected void deviceOnlineStateChangedObserver(boolean onlineChanged, boolean online) {
        super.deviceOnlineStateChangedObserver(onlineChanged, online);
        // The guard makes the toggle only ever leave edit mode, so an online-state change never
        // enters it.
        if (renameHelper.isEditSituation()) {
            renameHelper.toggleEditSituation();
        }
        // The non-short-circuit OR shows the controls if either flag is true; they are hidden only
        // when onlineChanged and online are both false.
        showBtnWithType(mSmartSwitch.getSwitchType(), onlineChanged | online);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_smart_switch;
    }

    @OnClick({
            R2.id.iv_btn_changed_off, R2.id.iv_btn_changed_on, R2.id.tv_edit_device,
            R2.id.btn_switch_one, R2.id.btn_switch_two_left, R2.id.btn_switch_two_right,
            R2.id.btn_switch_three_left, R2.id.btn_switch_three_middle, R2.id.btn_switch_three_right,
            R2.id.btn_switch_four_first, R2.id.btn_switch_four_second, R2.id.btn_switch_four_third, R2.id.btn_switch_four_fourth})
    public void onViewClicked(View view) {
        // Buttons map by position within their group: for example btn_switch_three_middle is
        // second in the three-channel group, so it controls the second channel.
        int id = view.getId();
        if (id == R.id.iv_btn_changed_off) {
            // Casting null to String[] passes a null array rather than an array holding null; with
            // isAll true no property id is needed.
            setDeviceProperties(true, false, (String[]) null);
        } else if (id == R.id.iv_btn_changed_on) {
            setDeviceProperties(true, true, (String[]) null);
        } else if (id == R.id.tv_edit_device) {
            renameHelper.toggleEditSituation();
        } else if (id == R.id.btn_switch_one || id == R.id.btn_switch_two_left || id == R.id.btn_switch_three_left || id == R.id.btn_switch_four_first) {
            handleRenameOrSetPropertiesPropertyId(SmartSwitch.PROPERTY_FIRST_SWITCH);
        } else if (id == R.id.btn_switch_two_right || id == R.id.btn_switch_three_middle || id == R.id.btn_switch_four_second) {
            handleRenameOrSetPropertiesPropertyId(SmartSwitch.PROPERTY_SECOND_SWITCH);
        } else if (id == R.id.btn_switch_three_right || id == R.id.btn_switch_four_third) {
            handleRenameOrSetPropertiesPropertyId(SmartSwitch.PROPERTY_THIRD_SWITCH);
        } else if (id == R.id.btn_switch_four_fourth) {
            handleRenameOrSetPropertiesPropertyId(SmartSwitch.PROPERTY_FOURTH_SWITCH);
        }
    }

    /**
     * 处理某路修改名称事件/控制某路设备属性事件
     **/
    private void handleRenameOrSetPropertiesPropertyId(String propertyId) {
        // The helper's check runs first; only when it returns false is the tap treated as a
        // control and the channel flipped.
        if (!renameHelper.checkEditStatus2ModifyPropertyRename(getActivity(), propertyId)) {
            // The target is the inverse of the current state: if the second channel is on, toOpen
            // becomes false and an off request is sent. An id matching no channel leaves it false.
            boolean toOpen = false;
            if (TextUtils.equals(propertyId, SmartSwitch.PROPERTY_FIRST_SWITCH)) {
                toOpen = !mSmartSwitch.isOneSwitchOn();

            } else if (TextUtils.equals(propertyId, SmartSwitch.PROPERTY_SECOND_SWITCH)) {
                toOpen = !mSmartSwitch.isTwoSwitchOn();

            } else if (TextUtils.equals(propertyId, SmartSwitch.PROPERTY_THIRD_SWITCH)) {
                toOpen = !mSmartSwitch.isThreeSwitchOn();

            } else if (TextUtils.equals(propertyId, SmartSwitch.PROPERTY_FOURTH_SWITCH)) {
                toOpen = !mSmartSwitch.isFourthSwitchOn();
            }

            setDeviceProperties(false, toOpen, propertyId);
        }
    }

    /**
     * 设置设备属性(修改布尔状态)并发送控制
     **/
    private void setDeviceProperties(boolean isAll, boolean toOpen, String... propertyIds) {
        // Changes are made between beginTransaction and endTransaction, and the attributes to send
        // are collected before endTransaction; keep this order when adding steps.
        mSmartSwitch.beginTransaction();
        if (isAll) {
            mSmartSwitch.setAllOpen(toOpen);
        } else if (propertyIds != null) {
            String currProId;
            for (String item : propertyIds) {
                currProId = item;

                if (TextUtils.equals(currProId, SmartSwitch.PROPERTY_FIRST_SWITCH)) {
                    mSmartSwitch.setOneSwitchOn(toOpen);

                } else if (TextUtils.equals(currProId, SmartSwitch.PROPERTY_SECOND_SWITCH)) {
                    mSmartSwitch.setTwoSwitchOn(toOpen);

                } else if (TextUtils.equals(currProId, SmartSwitch.PROPERTY_THIRD_SWITCH)) {
                    mSmartSwitch.setThreeSwitchOn(toOpen);

                } else if (TextUtils.equals(currProId, SmartSwitch.PROPERTY_FOURTH_SWITCH)) {
                    mSmartSwitch.setFourthSwitchOn(toOpen);
                }
            }
        }

        // For the all-channel case propertyIds is null, so the model is asked for its update list
        // without specific ids.
        List<SHDeviceAttribute> attrs = mSmartSwitch.getUpdateDeviceProperties(propertyIds);
        mSmartSwitch.endTransaction();
        // Sends the collected attributes for this device through the base class presenter.
        getPresenter().controlDevice(mSmartSwitch.getDeviceId(), attrs);
    }

    /**
     * 根据类型显示按钮控件
     *
     * @param switchType 按钮类型
     * @param show       是否显示
     **/
    private void showBtnWithType(String switchType, boolean show) {
        // Hiding also hides the edit link, whatever the helper allows.
        int visibility = show ? View.VISIBLE : View.GONE;
        // 在显示的时候才需要判断是否显示编辑
        int visibilityEditDevice = (renameHelper.isEnableEdit() && show) ? View.VISIBLE : View.GONE;

        mIvBackground.setVisibility(visibility);

        // Switching on a String throws NullPointerException for null, so getSwitchType must return
        // non-null; a string matching no case leaves every view as it was.
        switch (switchType) {
            // One-channel switches never show the edit link, even when the helper enables editing.
            case "TYPE_ONE_SWITCH":
                mBtnOne.setVisibility(visibility);
                mBtnTwoLayout.setVisibility(View.GONE);
                mBtnThreeLayout.setVisibility(View.GONE);
                mTvEditDevice.setVisibility(View.GONE);
                break;
            case "TYPE_TWO_SWITCH":
                mBtnOne.setVisibility(View.GONE);
                mBtnTwoLayout.setVisibility(visibility);
                mBtnThreeLayout.setVisibility(View.GONE);
                mTvEditDevice.setVisibility(visibilityEditDevice);
                break;
            case "TYPE_THREE_SWITCH":
                mBtnOne.setVisibility(View.GONE);
                mBtnTwoLayout.setVisibility(View.GONE);
                mBtnThreeLayout.setVisibility(visibility);
                mTvEditDevice.setVisibility(visibilityEditDevice);
                break;
            case "TYPE_FOUR_SWITCH":
                mBtnOne.setVisibility(View.GONE);
                mBtnTwoLayout.setVisibility(View.GONE);
                mBtnThreeLayout.setVisibility(View.GONE);
                mVFourLayout.setVisibility(visibility);
                mTvEditDevice.setVisibility(visibilityEditDevice);
                break;
        }
    }

    /**
     * 根据类型显示控件状态(属性来源)
     **/
    private void showStatusWithPro() {
        // All four states are read up front; each case then uses only as many as the layout has
        // buttons.
        boolean oneSwitchOn = mSmartSwitch.isOneSwitchOn();
        boolean twoSwitchOn = mSmartSwitch.isTwoSwitchOn();
        boolean threeSwitchOn = mSmartSwitch.isThreeSwitchOn();
        boolean fourSwitchOn = mSmartSwitch.isFourthSwitchOn();
        String switchType = mSmartSwitch.getSwitchType();

        // Uses the same type strings as showBtnWithType, so the buttons updated here are those in
        // the group shown there.
        switch (switchType) {
            case "TYPE_ONE_SWITCH":
                mBtnOne.setSelected(oneSwitchOn);
                break;
            case "TYPE_TWO_SWITCH":
                mBtnTwoLeft.setSelected(oneSwitchOn);
                mBtnTwoRight.setSelected(twoSwitchOn);
                break;
            case "TYPE_THREE_SWITCH":
                mBtnThreeLeft.setSelected(oneSwitchOn);
                mBtnThreeMiddle.setSelected(twoSwitchOn);
                mBtnThreeRight.setSelected(threeSwitchOn);
                break;
            case "TYPE_FOUR_SWITCH":
                mBtnFourFirst.setSelected(oneSwitchOn);
                mBtnFourSecond.setSelected(twoSwitchOn);
                mBtnFourThird.setSelected(threeSwitchOn);
                mBtnFourFourth.setSelected(fourSwitchOn);
                break;
        }
    }

    /**
     * 各路名称编辑回调
     **/
    private class RenamePropertiesListener implements RenamePropertiesHelper.RenamePropertiesListener {
        @Override
        public void onEditActionEnable(boolean enable) {
            // Lets the helper show or hide the edit link directly.
            mTvEditDevice.setVisibility(enable ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onEditStatusChanged(boolean editSituation) {
            if (editSituation) {
                // Vibration is turned off while editing, and the off image stays INVISIBLE,
                // keeping its space, while the on image is GONE.
                setPowerChangedVibrateEnable(false);
                mTvEditDevice.setText(CommonUtil.getString(R.string.device_edit_device_remark_exit));
                mEditDeviceNotice.setVisibility(View.VISIBLE);

                View changed2OfflineView = getChanged2OfflineView();
                View changed2OnlineView = getChanged2OnlineView();
                if (changed2OfflineView != null) {
                    changed2OfflineView.setVisibility(View.INVISIBLE);
                }
                if (changed2OnlineView != null) {
                    changed2OnlineView.setVisibility(View.GONE);
                }

            } else {
                // Leaving edit mode restores the link text, hides the notice and repaints the
                // power button from the model before vibration is turned back on.
                mTvEditDevice.setText(CommonUtil.getString(R.string.device_edit_device_remark));
                mEditDeviceNotice.setVisibility(View.GONE);
                setPowerSwitchButtonState(mSmartSwitch.isAllOpen());
                setPowerChangedVibrateEnable(true);
            }
        }


        @Override
        public void onUpdatePropertiesNames(Map<String, String> nameMap) {
            // A channel with no entry in the map gives null, which is passed on to the text
            // transform as is.
            String oneName = nameMap.get(SmartSwitch.PROPERTY_FIRST_SWITCH);
            String twoName = nameMap.get(SmartSwitch.PROPERTY_SECOND_SWITCH);
            String threeName = nameMap.get(SmartSwitch.PROPERTY_THIRD_SWITCH);
            String fourthName = nameMap.get(SmartSwitch.PROPERTY_FOURTH_SWITCH);

            // Each name is reshaped for at most three ems per line so it fits on the switch
            // buttons.
            final int MAX_LINE_EMS_LENGTH = 3;
            oneName = CommonUtil.transformString2FixLineEmsString(oneName, MAX_LINE_EMS_LENGTH);
            twoName = CommonUtil.transformString2FixLineEmsString(twoName, MAX_LINE_EMS_LENGTH);
            threeName = CommonUtil.transformString2FixLineEmsString(threeName, MAX_LINE_EMS_LENGTH);
            fourthName = CommonUtil.transformString2FixLineEmsString(fourthName, MAX_LINE_EMS_LENGTH);

            // Only the buttons of the current type's group receive names; unused names are
            // dropped.
            switch (mSmartSwitch.getSwitchType()) {
                case "TYPE_ONE_SWITCH":
                    mBtnOne.setText(oneName);
                    break;

                case "TYPE_TWO_SWITCH":
                    mBtnTwoLeft.setText(oneName);
                    mBtnTwoRight.setText(twoName);
                    break;

                case "TYPE_THREE_SWITCH":
                    mBtnThreeLeft.setText(oneName);
                    mBtnThreeMiddle.setText(twoName);
                    mBtnThreeRight.setText(threeName);
                    break;

                case "TYPE_FOUR_SWITCH":
                    mBtnFourFirst.setText(oneName);
                    mBtnFourSecond.setText(twoName);
                    mBtnFourThird.setText(threeName);
                    mBtnFourFourth.setText(fourthName);
                    break;
            }
        }

        @Override
        public void onShowMsg(String msg) {
            // Helper messages are shown through the base class tip display.
            showTipMsg(msg);
        }
    }
}
