/*
 * Shows a per-device "more settings" list and routes each row to the action or child screen behind
 * it. initView loads the device from the device cache and builds the rows through initSettingItems
 * from the product config, the install mode and device fields. It also keeps a firmware version
 * row in step with the device's property cache. The rename, share and location screens are opened
 * with this fragment as target, and their results come back through onActivityResult, which
 * patches the matching rows. Network work goes through DevicePresenter, whose callbacks land in
 * DeviceViewImpl; the member lists it fills are the ones later handed to the sharing screen.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.MoreSettingAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.EditCurtainWayNameFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.EditSwitchWayNameFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock.SmartLockSoundSettingFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock.SmartLockTemporaryPasswordFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock.SmartLockUnlockAuthorityMemberFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock.SmartLockUnlockRecordFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya.TuyaDoorBellNotificationSettingFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.MoreSetting;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MoreSettingFragment extends BaseFragment<DevicePresenter>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Request code 4097. It is used both for the per-button rename screens and when forwarding a
     * device rename result to this fragment's own target fragment.
     */
    public static final int REQUEST_CODE_RENAME = 4096 + 1;
    /**
     * Request codes 3, 4 and 5 tell the three targeted child screens apart in onActivityResult, so
     * they must stay distinct from each other.
     */
    public static final int UPDATE_ROOM_REQUEST_CODE = 3;
    public static final int SHARE_DEVICE_REQUEST_CODE = 4;
    public static final int RENAME_DEVICE_REQUEST_CODE = 5;
    /**
     * Device loaded in initView from the device cache by the id argument. Later methods
     * dereference it without a null check, so they rely on initView having found it.
     */
    private SHBaseDevice mDevice;
    private String mHomeId;
    @BindView(R.id.rv_more_settings)
    RecyclerView mRvMoreSettings;
    @BindView(R.id.btn_delete_device)
    CommonIconButton mBtnDeleteDevice;
    @BindView(R.id.toolbar)
    CustomerToolBar mToolbar;
    private MoreSettingAdapter mAdapter;
    /**
     * Version row, created on the first "Version" property and reused afterwards, so later updates
     * change its value in place instead of adding rows.
     */
    private MoreSetting mVersionItem;
    private DeviceListPresenter mDeviceListPresenter;
    /**
     * Device members from the last member fetch, and the non-admin home members not among them.
     * Both are serialized into the sharing screen's arguments and stay null until the first fetch
     * returns.
     */
    private List<HomeUser> mUserList;
    private List<HomeUser> mOthersList;

    /**
     * Device and home ids travel as fragment arguments; initView reads them back under the same
     * keys.
     */
    public static MoreSettingFragment newInstance(String deviceId, String homeId) {

        Bundle args = new Bundle();
        args.putString("KEY_DEVICE_ID", deviceId);
        args.putString("KEY_HOME_ID", homeId);

        MoreSettingFragment fragment = new MoreSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_setting;
    }

    @Override
    protected DevicePresenter createPresenter() {
        // DevicePresenter results for this screen arrive through DeviceViewImpl: delete, member
        // list, factory reset, OTA check and OTA start.
        return new DevicePresenter(new DeviceViewImpl());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments nothing is set up: no second presenter, no rows and no observer.
        if (getArguments() == null) {
            return;
        }
        mDeviceListPresenter = new DeviceListPresenter(new DeviceDetailViewImpl(this));
        mToolbar.setOnLeftItemClick(v -> finishFragment());
        String deviceId = getArguments().getString("KEY_DEVICE_ID");
        mDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCloneDataByKey(deviceId);
        mHomeId = getArguments().getString("KEY_HOME_ID");
        // A missing device or empty home id stops setup before the adapter exists, so the list
        // stays blank.
        if (mDevice == null || TextUtils.isEmpty(mHomeId)) {
            return;
        }
        // Building the rows also starts the member fetch in non-home mode, so the presenter must
        // already exist when this runs.
        List<MoreSetting> settings = initSettingItems(deviceId);
        mAdapter = new MoreSettingAdapter(settings);
        mRvMoreSettings.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMoreSettings.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRvMoreSettings.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        boolean isHomeMode = SmartHomeCommonUtil.isHomeModeInstall();
        ProductConfig config = ProductConfigHelper.getInstance().getProductConfigByProductId(mDevice.getProductId());
        // A product with no config is asked about with no category. The delete button shows in
        // home mode regardless of the category rule.
        boolean canDeleteConfig = !SmartHomeApplication.getSmartHomeConfig().getConfigAdapter().isDisallowDeleteProductDevice(config == null ? null : config.getCategoryId());
        mBtnDeleteDevice.setVisibility((isHomeMode || canDeleteConfig) ? View.VISIBLE : View.GONE);

        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().observeSourceValue(mDevice.getDeviceId(), this, new Observer<Map.Entry<String, Map<String, SHDeviceAttribute>>>() {
            @Override
            public void onChanged(Map.Entry<String, Map<String, SHDeviceAttribute>> data) {
                // Each delivery's value is the attribute map for this device; only the attribute
                // named exactly "Version" is used, turned into text with String.valueOf.
                Map<String, SHDeviceAttribute> map = data.getValue();
                Collection<SHDeviceAttribute> list = map.values();
                for (SHDeviceAttribute attribute : list) {
                    if (TextUtils.equals("Version", attribute.getName())) {
                        if (mVersionItem == null) {
                            mVersionItem = new MoreSetting(getString(R.string.device_version), String.valueOf(attribute.getValue()), R.drawable.icon_version_n, false);
                        } else {
                            mVersionItem.settingValue = String.valueOf(attribute.getValue());
                        }
                        // The contains check keeps repeated property updates from appending the
                        // version row again; when first added it goes after every other row.
                        if (!settings.contains(mVersionItem)) {
                            settings.add(mVersionItem);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Only this inner class is handed to DevicePresenter, so its overrides decide how presenter
     * results appear on this screen.
     */
    private class DeviceViewImpl extends DeviceContract.ViewImpl {

        public DeviceViewImpl() {
            super(MoreSettingFragment.this);
        }

        /**
         * For a gateway an "updateDeviceList" event is posted on the default EventBus before the
         * base handling. After that a success tip is shown and the whole hosting activity closes,
         * not just this fragment.
         */
        @Override
        public void deleteDevice(String deviceId) {
            if (TextUtils.equals(mDevice.getCategoryId(), "gateway")) {
                EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
            }
            super.deleteDevice(deviceId);
            showTipMsg(CommonUtil.getString(R.string.device_delete_success));
            hideLoading();
            MoreSettingFragment.this.finishActivity();
        }


        /**
         * Stores the device's members and derives mOthersList: the non-admin home members whose
         * user id is absent from the device list, found through a map keyed by user id. The
         * comparison runs only when the two list sizes differ, so equal sizes leave mOthersList
         * empty. Example: home users A (admin), B, C and D against device users A and B give sizes
         * 2 and 4, so mOthersList becomes C and D, and A is skipped as admin.
         */
        @Override
        public void getDeviceMembers(List<HomeUser> userList) {
            super.getDeviceMembers(userList);
            MoreSettingFragment.this.hideLoading();
            mUserList = userList;

            mOthersList = new ArrayList<>();
            SHHome currentHome = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome();
            // With no current home the empty list is used, so the loop below has nothing to add.
            List<HomeUser> homeUserList = currentHome != null ? currentHome.getUserList() : Collections.emptyList();
            if (userList.size() != homeUserList.size()) {
                Map<Object, HomeUser> map = new HashMap<>(userList.size());
                for (HomeUser shareUser : userList) {
                    map.put(shareUser.getUserId(), shareUser);
                }
                for (HomeUser homeUser : homeUserList) {
                    if (homeUser.isAdmin()) {
                        continue;
                    }
                    if (!map.containsKey(homeUser.getUserId())) {
                        mOthersList.add(homeUser);
                    }
                }
            }
        }

        /**
         * On error the message from the result is shown and no success tip follows.
         */
        @Override
        public void resetFactorySettingResult(Result<Boolean> result) {
            hideLoading();
            if (result.showErrorMsg(this)) {
                return;
            }
            showTipMsg(CommonUtil.getString(R.string.device_reset_factory_setting_success));
        }

        /**
         * The integer entries of the check result are unboxed by cast, so they must be present as
         * Integer values or the cast throws.
         */
        @Override
        public void checkOTAVersionResult(Result<Map<String, Object>> res) {
            hideLoading();
            if (res.showErrorMsg(this)) {
                return;
            }
            int upgradeType = (int) res.result.get("KEY_UPGRADE_TYPE");
            String currentVersion = (String) res.result.get("KEY_UPGRADE_CURRENT_VERSION");
            String newestVersion = (String) res.result.get("KEY_UPGRADE_NEWEST_VERSION");
            int status = (int) res.result.get("KEY_UPGRADE_STATUS");

            String noNewVersionTip = CommonUtil.getString(R.string.upgrade_no_newest_version);
            // A non-empty newest version prompts with that version, and confirming passes the
            // whole result map on as the OTA parameters. An empty one shows a dialog with only an
            // acknowledge button.
            if (!TextUtils.isEmpty(newestVersion)) {
                String target = String.format("发现新版本%s，是否升级？", newestVersion);
                Map<String, Object> params = res.result;
                DialogUtil.alert(MoreSettingFragment.this.getActivity(), CommonUtil.getString(R.string.tip), target, CommonUtil.getString(R.string.common_cancel),
                        CommonUtil.getString(R.string.common_confirm), null, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                MoreSettingFragment.this.getPresenter().startOTA(mDevice.getDeviceId(), params);
                            }
                        }).show();
            } else {
                DialogUtil.alert(MoreSettingFragment.this.getActivity(), CommonUtil.getString(R.string.tip), noNewVersionTip, CommonUtil.getString(R.string.i_know), null).show();
            }


        }

        @Override
        public void startOTAResult(Result<Boolean> result) {
            // A failed start shows its error; success shows the upgrade tip.
            if (result.showErrorMsg(this)) {
                return;
            }
            showTipMsg(CommonUtil.getString(R.string.device_upgrade_success));
        }

        /**
         * Any presenter failure runs the base handling, then clears the loading indicator and
         * shows the message as a tip.
         */
        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            MoreSettingFragment.this.hideLoading();
            MoreSettingFragment.this.showTipMsg(msg);
        }
    }


    /**
     * Handles results of the child screens started with this fragment as target; anything but
     * RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String tempRoomId, tempRoomName;
        if (requestCode == SHARE_DEVICE_REQUEST_CODE) {
            // After sharing changes, members are fetched again, so the next opening of the sharing
            // screen gets current lists.
            String mUserId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
            getPresenter().getDeviceMembers(mUserId, mDevice.getDeviceId(), mHomeId);
        } else if (requestCode == UPDATE_ROOM_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            tempRoomId = data.getStringExtra("roomId");
            tempRoomName = data.getStringExtra("roomName");
            // Only the room name is used for display; an empty name leaves the location row
            // unchanged.
            if (!StringUtil.isEmpty(tempRoomName)) {
                MoreSetting setting = new MoreSetting(getString(R.string.device_locate_position),
                        tempRoomName, R.drawable.ic_common_location);
                List<MoreSetting> settings = mAdapter.getData();
                // The location row is found by its icon, which no other row built in
                // initSettingItems uses, so the first match is the right one.
                for (MoreSetting setting1 : settings) {
                    if (setting1.resIcon == setting.resIcon) {
                        setting1.settingName = setting.settingName;
                        setting1.settingValue = setting.settingValue;
                        break;
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == RENAME_DEVICE_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // The rename row is added first whenever it exists, and this result only comes from
            // clicking it, so index 0 is that row.
            String newDeviceName = data.getStringExtra("NEW_DEVICE_NAME");
            MoreSetting setting = new MoreSetting(getString(R.string.device_rename),
                    newDeviceName, R.drawable.icon_layer_common_edit);
            mAdapter.setData(0, setting);

            // When this fragment was itself opened with a target, the rename data is passed on
            // under REQUEST_CODE_RENAME so that caller also sees the new name.
            Fragment targetFragment = getTargetFragment();
            if (targetFragment == null) {
                return;
            }
            setFragmentResult(REQUEST_CODE_RENAME, Activity.RESULT_OK, data);
            return;
        }
    }

    /**
     * Dispatches on the row's display name, compared with the same localized strings used when
     * building the rows, so a row's title and its branch must match. A row with no matching
     * branch, such as the version row, does nothing when clicked.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseFragmentActivity<?> activity = getActivityAsFragmentActivity();
        MoreSetting setting = (MoreSetting) adapter.getItem(position);
        if (activity == null || setting == null) {
            return;
        }
        if (CommonUtil.getString(R.string.device_rename).equals(setting.settingName)) {
            // Rename, share and location screens are shown with this fragment as target, so their
            // results reach onActivityResult under the codes checked there.
            activity.showHideWithTarget(MoreSettingFragment.this, RenameDeviceFragment.newInstance(mDevice), RENAME_DEVICE_REQUEST_CODE);
        } else if (CommonUtil.getString(R.string.device_share_title).equals(setting.settingName)) {
            // Both lists come from the last getDeviceMembers callback. The share and location
            // screens use the same fragment class and differ in the last argument.
            String userListStr = JSONHelper.toJson(mUserList);
            String otherListStr = JSONHelper.toJson(mOthersList);
            activity.showHideWithTarget(MoreSettingFragment.this, DeviceDetailBelongFragment.newInstance(mDevice.getDeviceId(), userListStr, otherListStr, 4096), SHARE_DEVICE_REQUEST_CODE);
        } else if (CommonUtil.getString(R.string.device_locate_position).equals(setting.settingName)) {
            activity.showHideWithTarget(MoreSettingFragment.this, DeviceDetailBelongFragment.newInstance(mDevice.getDeviceId(), null, null, 4097), UPDATE_ROOM_REQUEST_CODE);
        } else if (CommonUtil.getString(R.string.device_manager).equals(setting.settingName)) {
            // Sub-device management opens in a new activity only while the gateway is online;
            // otherwise an alert is shown.
            if (DeviceUtil.isDeviceOnline(mDevice)) {
                startActivity(FragmentLauncherActivity.buildIntent(getActivity(), SubDeviceListFragment.newInstance(mDevice.getDeviceId())));
            } else {
                DialogUtil.alert(getActivity(), CommonUtil.getString(R.string.tip), "网关不在线，无法使用设备管理", false, CommonUtil.getString(R.string.i_know), null, null, null).show();
            }
        } else if (CommonUtil.getString(R.string.device_mac).equals(setting.settingName)) {
            // The MAC row's value is the device MAC set in initSettingItems.
            CommonUtil.copyToClipboard(getActivity(), setting.settingValue);
            showTipMsg(R.string.tip_copy_success);
        }
        // 按键重命名
        else if (CommonUtil.getString(R.string.device_button_rename).equals(setting.settingName)){
            handleButtonRenameClick();
        }
        // 恢复出厂设置
        else if (TextUtils.equals(CommonUtil.getString(R.string.device_restore_factory_settings), setting.settingName)){
            showRestoreFactorySettingsDialog();
        }
        // 固件升级
        else if (TextUtils.equals(CommonUtil.getString(R.string.device_firmware_upgrade), setting.settingName)){
            // The check result arrives in checkOTAVersionResult, which hides the loading indicator
            // again.
            showLoading();
            getPresenter().checkOTAVersion(mDevice.getDeviceId());
        }
        // 开锁记录
        else if (TextUtils.equals(CommonUtil.getString(R.string.device_unlock_record), setting.settingName)){
            // The lock and door bell screens replace this one in the host activity without a
            // target, so they return nothing here; unlock authorization instead opens in its own
            // activity.
            getActivityAsFragmentActivity().showHideFragment(SmartLockUnlockRecordFragment.newInstance(mDevice.getDeviceId()));
        }
        // 开锁授权
        else if (TextUtils.equals(CommonUtil.getString(R.string.device_unlock_authorized), setting.settingName)){
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), SmartLockUnlockAuthorityMemberFragment.newInstance(mDevice.getDeviceId())));
        }
        // 声音设置
        else if (TextUtils.equals(CommonUtil.getString(R.string.device_sound_setting), setting.settingName)){
            getActivityAsFragmentActivity().showHideFragment(SmartLockSoundSettingFragment.newInstance(mDevice.getDeviceId()));
        }
        // 临时密码
        else if (TextUtils.equals(CommonUtil.getString(R.string.device_temporary_password), setting.settingName)){
            getActivityAsFragmentActivity().showHideFragment(SmartLockTemporaryPasswordFragment.newInstance(mDevice.getDeviceId()));
        }
        // 可视门铃报警设置
        else if (TextUtils.equals(CommonUtil.getString(R.string.door_bell_notification_setting), setting.settingName)){
            getActivityAsFragmentActivity().showHideFragment(TuyaDoorBellNotificationSettingFragment.newInstance(mDevice.getDeviceId(), null));
        }
    }

    @OnClick(R.id.btn_delete_device)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_delete_device) {
            // Home mode uses a different confirmation text; deletion itself waits for the dialog.
            deleteDevice(SmartHomeCommonUtil.isHomeModeInstall() ? R.string.assistant_device_delete_device_confirm_tip : R.string.device_delete_device_confirm_tip);
        }
    }

    /**
     * 跳修改按键名称fragment
     */
    public void handleButtonRenameClick(){
        // Curtains and smart switches each have their own per-button rename screen, and other
        // categories do nothing here. initSettingItems offers this row only for these two
        // categories.
        if (TextUtils.equals(this.mDevice.getCategoryId(), "curtain")){
            if (getActivity() != null) {
                getActivityAsFragmentActivity().showHideWithTarget(MoreSettingFragment.this, EditCurtainWayNameFragment.newInstance(mDevice.getDeviceId()), REQUEST_CODE_RENAME);
            }
        }else if (TextUtils.equals(this.mDevice.getCategoryId(), "smart_switch")){
            if (getActivity() != null) {
                getActivityAsFragmentActivity().showHideWithTarget(MoreSettingFragment.this, EditSwitchWayNameFragment.newInstance(mDevice.getDeviceId()), REQUEST_CODE_RENAME);
            }
        }
    }

    /**
     * Builds the rows in display order: rename, button rename, location, share, gateway device
     * manager, TUYA-specific rows, then MAC. In non-home mode it also shows loading and starts the
     * member fetch.
     */
    private List<MoreSetting> initSettingItems(String deviceId) {
        List<MoreSetting> settings = new ArrayList<>();
        ProductConfig config = ProductConfigHelper.getInstance().getProductConfigByProductId(mDevice.getProductId());
        String deviceLocate;
        boolean isHomeMode = SmartHomeCommonUtil.isHomeModeInstall();
        boolean isSystemDevicePoint = false;
        // In home mode the device is mapped to its install device point, and the location comes
        // from that point's room. A system device point hides the rename and location rows.
        if (isHomeMode) {
            SHBaseDevice installDevice = SmartHomeCommonUtil.getDevicePointByInstallDeviceId(deviceId);
            isSystemDevicePoint = SmartHomeCommonUtil.isSystemDevicePoint(installDevice);
            String mDeviceId = installDevice != null ? installDevice.getDeviceId() : null;
            deviceLocate = SmartHomeCommonUtil.getDevicePointBelongRoomName(mDeviceId);
        } else {
            deviceLocate = mDevice.getRoomName();
        }
        if (!isHomeMode || !isSystemDevicePoint) {
            settings.add(new MoreSetting(getString(R.string.device_rename), SmartHomeCommonUtil.getDeviceNameWithoutEllipsis(mDevice), R.drawable.icon_layer_common_edit));
        }
        // 2键修改按键名称
        if (TextUtils.equals(this.mDevice.getCategoryId(), "curtain") &&
            ProductConfigHelper.getInstance().isProductConfigHasModelTag(config, "curtain2")){
            // The button rename row is offered for curtains tagged curtain2 and for smart switches
            // tagged sw2, sw3 or sw4; both branches add the same row.
            settings.add(new MoreSetting(getString(R.string.device_button_rename), "", R.drawable.ic_common_rename));
        }
        // 2/3/4键修改按键名称
        else if ((TextUtils.equals(this.mDevice.getCategoryId(), "smart_switch")) &&
            (ProductConfigHelper.getInstance().isProductConfigHasModelTag(config, "sw2") ||
            ProductConfigHelper.getInstance().isProductConfigHasModelTag(config, "sw3") ||
            ProductConfigHelper.getInstance().isProductConfigHasModelTag(config, "sw4"))){
            settings.add(new MoreSetting(getString(R.string.device_button_rename), "", R.drawable.ic_common_rename));
        }
        if (!isHomeMode || !isSystemDevicePoint) {
            settings.add(new MoreSetting(getString(R.string.device_locate_position), deviceLocate, R.drawable.ic_common_location));
        }
        if (!isHomeMode) {
            settings.add(new MoreSetting(getString(R.string.device_share_title), "", R.drawable.ic_common_share));
            // The loading indicator shown here is cleared by the member callback or by onFailed.
            showLoading();
            String userId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
            getPresenter().getDeviceMembers(userId, mDevice.getDeviceId(), mHomeId);
        }

        // The device manager row appears only for gateways whose attach params contain
        // "exit_network".
        boolean isGateway = config != null && "gateway".equals(config.getCategoryId());
        if (isGateway && config.getAttach() != null) {
            String params = config.getAttach().getParams();
            if (params != null && params.contains("exit_network")) {
                settings.add(new MoreSetting(CommonUtil.getString(R.string.device_manager), null, R.drawable.ic_common_device_manage));
            }
        }
        //涂鸦设备
        if (config != null && TextUtils.equals("TUYA", config.getSource())) {
            //网关设备类型
            if (isGateway) {
                // TUYA gateways get firmware upgrade and factory reset rows, both without an icon.
                settings.add(new MoreSetting(CommonUtil.getString(R.string.device_firmware_upgrade), null, 0));
                settings.add(new MoreSetting(CommonUtil.getString(R.string.device_restore_factory_settings), null, 0));
            }
            //智能门锁
            if (TextUtils.equals("smart_lock", config.getCategoryId())) {
                // The lock wrapper decides the optional rows: sound settings only if it reports
                // any, and temporary password only if the device has the "UnlockTemporary"
                // property.
                StandardSmartLock standardSmartLock = new StandardSmartLock(this.mDevice);
                settings.add(new MoreSetting(CommonUtil.getString(R.string.device_unlock_authorized), null, 0));
                settings.add(new MoreSetting(CommonUtil.getString(R.string.device_unlock_record), null, 0));
                if (!CommonUtil.isCollectionEmpty(standardSmartLock.getAllSoundSetting())) {
                    settings.add(new MoreSetting(CommonUtil.getString(R.string.device_sound_setting), null, 0));
                }
                if (standardSmartLock.hasProperty("UnlockTemporary")) {
                    settings.add(new MoreSetting(CommonUtil.getString(R.string.device_temporary_password), null, 0));
                }
            }
            //visual door bell
            if (TextUtils.equals("visual_door_bell", config.getCategoryId())) {
                settings.add(new MoreSetting(CommonUtil.getString(R.string.door_bell_notification_setting), null, 0));
            }
        }

        // The MAC row is added only when the device has a MAC; clicking it copies that value.
        if (!TextUtils.isEmpty(mDevice.getMac())) {
            settings.add(new MoreSetting(CommonUtil.getString(R.string.device_mac), mDevice.getMac(), R.drawable.ic_common_mac, false));
        }

        return settings;
    }

    /**
     * Asks for confirmation first, and cancel does nothing. On confirm the presenter deletes by
     * home and device id, and the outcome comes back in DeviceViewImpl.deleteDevice or onFailed.
     */
    private void deleteDevice(@StringRes int hint) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tip)
                .setMessage(hint)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading(false);
                        if (mDevice != null) {
                            getPresenter().deleteDevice(mHomeId, mDevice.getDeviceId());
                        } else {
                            showTipMsg(R.string.operation_not_supported_cause_error_data);
                        }
                    }
                }).create().show();
    }

    /**
     * Factory reset also needs confirmation; its outcome comes back in resetFactorySettingResult.
     */
    private void showRestoreFactorySettingsDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tip)
                .setMessage(R.string.device_ensure_restore_factory_settings)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        getPresenter().resetFactorySetting(mDevice.getDeviceId());
                    }
                }).create().show();
    }


    /**
     * View for the DeviceListPresenter created in initView. A successful device control closes
     * this fragment, while an error keeps it open with the message shown.
     */
    public class DeviceDetailViewImpl extends DeviceListContract.ViewImpl {

        public DeviceDetailViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void controlDevice(Result<String> res) {
            hideLoading();
            if (res.showErrorMsg(this)) {
                return;
            }
            MoreSettingFragment.this.finishFragment();
        }

        /**
         * A failure clears the loading indicator and shows the message as a tip.
         */
        @Override
        public void onFailed(int errorCode, String msg) {
            hideLoading();
            MoreSettingFragment.this.showTipMsg(msg);
        }
    }

}
