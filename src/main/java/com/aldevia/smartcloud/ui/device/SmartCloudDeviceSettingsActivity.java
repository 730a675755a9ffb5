/*
 * Shows a device's settings screen built from a Result passed in the intent: name, share count,
 * stream aliases, firmware version and a delete or abort action. initView reads the extras, wires
 * the rows to onClick and fills them; when no upgrade info arrives it asks the device context for
 * it, and showUpgradeMark renders whatever info is held. A row click opens another screen, and the
 * delete button opens a confirm dialog that leads to unbindDevice. Rename and stream-alias events
 * arrive through the event bus between onCreate and onDestroy and update both the held objects and
 * the visible rows.
 */
package com.aldevia.smartcloud.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.jd.smartcloudmobilesdk.devicecontrol.model.Result;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.DeviceShareType;
import com.aldevia.smartcloud.core.common.bean.DeviceStreamAlias;
import com.aldevia.smartcloud.core.common.bean.DeviceUpgradeInfo;
import com.aldevia.smartcloud.core.common.event.device.DeviceRenameEvent;
import com.aldevia.smartcloud.core.common.event.device.SetDeviceStreamAliasSuccessEvent;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;
import com.aldevia.smartcloud.ui.widget.SmartCloudCommonItemLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCloudDeviceSettingsActivity extends SmartCloudBaseActivity implements View.OnClickListener {
    /**
     * Extra keys shared by enter and initView; the Result travels as a Serializable, while the
     * upgrade info and alias are read back as Parcelables.
     */
    private static final String KEY_DEVICE_RESULT = "feed_id";
    private static final String KEY_DEVICE_UPGRADE_INFO = "deviceUpgradeInfo";
    private static final String KEY_DEVICE_STREAM_ALIAS = "deviceStreamAlias";

    /**
     * Request code for the OTA screen; onActivityResult only reacts to a RESULT_OK answer carrying
     * this code.
     */
    private static final int REQUEST_DEVICE_UPGRADE = 0x1001;

    CustomerToolBar mToolbar;
    TextView tvDeleteDevice;
    SmartCloudCommonItemLayout ctlDeviceName;
    SmartCloudCommonItemLayout cilStreamAlias;
    SmartCloudCommonItemLayout ctlDeviceShare;
    SmartCloudCommonItemLayout ctlDeviceVersion;
    ImageFilterView ifvUpgradeMark;
    ConstraintLayout clUpgradeLayout;

    private Result mResult;
    private DeviceUpgradeInfo mDeviceUpgradeInfo;
    private DeviceStreamAlias mDeviceStreamAlias;

    /**
     * Filled by initDeviceShareDisplay according to the share type; when the type matches neither
     * case they stay empty, so the dialog and toast would show empty text.
     */
    private String mDeleteDeviceTipsStr = "";
    private String mDeleteDeviceSuccessStr = "";

    /**
     * Packs the three objects into the intent; initView requires only the Result, while the
     * upgrade info and alias may be null.
     */
    public static void enter(BaseActivity baseActivity, Result result, DeviceUpgradeInfo deviceUpgradeInfo, DeviceStreamAlias deviceStreamAlias) {
        Intent intent = new Intent(baseActivity, SmartCloudDeviceSettingsActivity.class);
        intent.putExtra(KEY_DEVICE_RESULT, result);
        intent.putExtra(KEY_DEVICE_UPGRADE_INFO, deviceUpgradeInfo);
        intent.putExtra(KEY_DEVICE_STREAM_ALIAS, deviceStreamAlias);
        baseActivity.startActivityRILO(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onDeviceRenameEvent and onSetDeviceStreamAliasSuccess run; onDestroy
        // undoes it so the finished screen receives no more events.
        getEventBusService().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getEventBusService().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_device_settings;
    }

    @Override
    protected void initView() {
        mResult = (Result) getIntent().getSerializableExtra(KEY_DEVICE_RESULT);
        // Without a Result nothing can be shown, so the screen finishes before any view is looked
        // up and the view fields stay null.
        if (mResult == null) {
            finishActivityLIRO();
            return;
        }

        mDeviceUpgradeInfo = getIntent().getParcelableExtra(KEY_DEVICE_UPGRADE_INFO);
        mDeviceStreamAlias = getIntent().getParcelableExtra(KEY_DEVICE_STREAM_ALIAS);
        clUpgradeLayout = findViewById(R.id.cl_upgrade_layout);
        ifvUpgradeMark = findViewById(R.id.iv_upgrade_mark);
        mToolbar = findViewById(R.id.toolbar_smart_home);
        tvDeleteDevice = findViewById(R.id.btn_smart_cloud_delete_device);
        tvDeleteDevice.setOnClickListener(this);

        ctlDeviceName = findViewById(R.id.cil_device_name);
        ctlDeviceName.setOnClickListener(this);

        cilStreamAlias = findViewById(R.id.cil_stream_alias);
        // The alias row is made clickable and visible only when at least one alias exists;
        // otherwise it keeps the visibility set in the layout.
        if (mDeviceStreamAlias != null && mDeviceStreamAlias.getAliasListSize() > 0) {
            cilStreamAlias.setOnClickListener(this);
            cilStreamAlias.setVisibility(View.VISIBLE);
        }

        ctlDeviceShare = findViewById(R.id.cil_device_share_count);
        ctlDeviceShare.setOnClickListener(this);

        ctlDeviceVersion = findViewById(R.id.cil_device_version_info);
        ctlDeviceVersion.setOnClickListener(this);

        findViewById(R.id.cil_device_about).setOnClickListener(this);

        // Runs before any click can happen, so the delete dialog and the success toast already
        // have their texts.
        initDeviceShareDisplay();

        ctlDeviceName.setRightText(mResult.getDevice().getDevice_name());
        ctlDeviceShare.setRightText(getString(R.string.text_smart_cloud_device_settings_device_share_count, mResult.getShared_info().getShared_count()));
        // Upgrade info passed in by the caller is shown directly; only without it is the server
        // asked through checkDeviceOTA, which calls showUpgradeMark itself on success.
        if(mDeviceUpgradeInfo!=null) {
            showUpgradeMark(mDeviceUpgradeInfo.getDisplayVersionName(), mDeviceUpgradeInfo.isNeedUpgrade());
        }else {
            checkDeviceOTA();
        }
    }

    /**
     * Renders the version row: versionName goes into the sub text, and isNeedUpgrade picks between
     * the new-version state (mark visible, showMore, row enabled) and the no-new-version state
     * (mark gone, hideMore, row disabled). The upgrade layout follows isShowOTA of the held info
     * and is left untouched when no info is held.
     */
    private void showUpgradeMark(String versionName, boolean isNeedUpgrade) {
        if(mDeviceUpgradeInfo!=null){
            clUpgradeLayout.setVisibility(mDeviceUpgradeInfo.isShowOTA()?View.VISIBLE:View.GONE);
        }
        ctlDeviceVersion.setLeftSubText(getString(R.string.text_smart_cloud_device_settings_device_current_version,versionName));
        if (isNeedUpgrade){
            ifvUpgradeMark.setVisibility(View.VISIBLE);
            ctlDeviceVersion.showMore();
            ctlDeviceVersion.setRightText(R.string.text_smart_cloud_device_settings_device_new_version);
            ctlDeviceVersion.setEnabled(true);
        }else {
            ifvUpgradeMark.setVisibility(View.GONE);
            ctlDeviceVersion.setRightText(R.string.text_smart_cloud_device_settings_device_no_new_version);
            ctlDeviceVersion.hideMore();
            ctlDeviceVersion.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the OTA screen returns RESULT_OK, the row is redrawn with isNeedUpgrade false and
        // the firm name as version text; mDeviceUpgradeInfo itself is not changed.
        if (requestCode == REQUEST_DEVICE_UPGRADE && resultCode == RESULT_OK) {
            if(mDeviceUpgradeInfo!=null) {
                showUpgradeMark(mDeviceUpgradeInfo.getFirmName(), false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the target screens need the feed id, so most branches first check
        // that it is non-empty.
        int viewId = v.getId();
        if (viewId == R.id.cil_device_about) {
            SmartCloudDeviceAboutActivity.enter(this, mResult.getDevice().getFeed_id());
        } else if (viewId == R.id.cil_device_share_count) {
            // The share screen takes a list of feed ids; this passes a one-element ArrayList
            // holding this device's id.
            SmartCloudShareDeviceActivity.enter(this,new ArrayList<>(Collections.singletonList(mResult.getDevice().getFeed_id())));
        } else if (viewId == R.id.btn_smart_cloud_delete_device) {
            // The dialog is offered only when the device id is set; confirming dismisses it and
            // then unbinds by feed id.
            if (!TextUtils.isEmpty(mResult.getDevice().getDevice_id())) {
                getDialogHelper().getDialogBuilder()
                        .title(R.string.tip)
                        .content(mDeleteDeviceTipsStr)
                        .negativeText(R.string.cancel)
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .positiveText(R.string.confirm)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            unbindDevice(mResult.getDevice().getFeed_id());
                        })
                        .build().show();
            }
        } else if (viewId == R.id.cil_stream_alias) {
            // Uses the same condition that made the row visible in initView, plus a non-empty feed
            // id; the alias object itself is handed over, and onSetDeviceStreamAliasSuccess later
            // updates it.
            if (!TextUtils.isEmpty(mResult.getDevice().getFeed_id()) &&
                    mDeviceStreamAlias != null && mDeviceStreamAlias.getAliasListSize() > 0) {
                SmartCloudDeviceStreamAliasSettingsActivity.enter(this,
                        mResult.getDevice().getFeed_id(),
                        mDeviceStreamAlias);
            }
        } else if (viewId == R.id.cil_device_name) {
            if (!TextUtils.isEmpty(mResult.getDevice().getFeed_id())) {
                // The current row text is passed as the starting name, so after a rename event the
                // editor starts from the new name.
                SmartCloudEditDeviceNameActivity.enter(this, ctlDeviceName.getRightText(), mResult.getDevice().getFeed_id());
            }
        } else if (viewId == R.id.cil_device_version_info) {
            // Opens the OTA screen for a result only when an upgrade is pending; the answer
            // returns to onActivityResult under REQUEST_DEVICE_UPGRADE.
            if (mDeviceUpgradeInfo != null && mDeviceUpgradeInfo.isNeedUpgrade()) {
                SmartCloudDeviceOTAConfigActivity.enter(this, REQUEST_DEVICE_UPGRADE, mDeviceUpgradeInfo);
            }
        }
    }

    /**
     * Chooses the delete button's label and the dialog and toast texts from the share type. The
     * isShared string is parsed to an int; a missing or non-numeric value leaves -1, which
     * getDeviceShareType then receives. Only ShareByUsers (abort texts) and ShareBySelf (delete
     * texts) make the button visible; any other type leaves the button as the layout sets it and
     * the texts empty.
     */
    private void initDeviceShareDisplay() {
        int isShared = -1;
        try {
            isShared = Integer.parseInt(mResult.getShared_info().getIsShared());
        } catch (Exception e) {
        }
        DeviceShareType deviceShareType = DeviceShareType.getDeviceShareType(isShared);
        switch (deviceShareType) {
            case ShareByUsers:
                tvDeleteDevice.setVisibility(View.VISIBLE);
                tvDeleteDevice.setText(R.string.text_smart_cloud_device_settings_abort_device);
                mDeleteDeviceTipsStr = getString(R.string.dialog_smart_cloud_device_settings_abort_device_tips);
                mDeleteDeviceSuccessStr = getString(R.string.toast_smart_cloud_device_settings_abort_device_success);
                break;
            case ShareBySelf:
                tvDeleteDevice.setVisibility(View.VISIBLE);
                tvDeleteDevice.setText(R.string.text_smart_cloud_device_settings_delete_device);
                mDeleteDeviceTipsStr = getString(R.string.dialog_smart_cloud_device_settings_delete_device_tips);
                mDeleteDeviceSuccessStr = getString(R.string.toast_smart_cloud_device_settings_delete_device_success);
                break;
            default:
                break;
        }
    }

    private void unbindDevice(String feedId) {
        // Progress shows once the request is sent and is hidden in onFinal on success and failure
        // alike; success toasts the text chosen by initDeviceShareDisplay and closes the screen,
        // while failure keeps it open with an error toast.
        getDeviceContext().unbindDevice(feedId)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    XToast.toast(getApplicationContext(), mDeleteDeviceSuccessStr);
                    finishActivityLIRO();
                })
                .fail(e -> toastError(e))
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    private void checkDeviceOTA() {
        // Without a product id and a feed id no check is made, and the version row keeps the state
        // set by the layout.
        if (XObjectUtils.isEmpty(mResult.getProduct())
                || XObjectUtils.isEmpty(mResult.getProduct().getProduct_id())
                || XObjectUtils.isEmpty(mResult.getDevice())
                || XObjectUtils.isEmpty(mResult.getDevice().getFeed_id())) {
            return;
        }
        String feedId = mResult.getDevice().getFeed_id();
        getDeviceContext().checkDeviceOTA(feedId)
                .with(this)
                .observeOn(XSchedulers.main())
                .success(result -> {
                    // The fetched info replaces the field, so later clicks on the version row and
                    // onActivityResult use it.
                    mDeviceUpgradeInfo = result.getResult();
                    showUpgradeMark(mDeviceUpgradeInfo.getDisplayVersionName(),mDeviceUpgradeInfo.isNeedUpgrade());
                })
                .subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRenameEvent(DeviceRenameEvent event) {
        // Updates the held Result as well as the row, so the stored name stays in step with the
        // rename made on the edit screen.
        if (mResult.getDevice() != null) {
            mResult.getDevice().setDevice_name(event.getName());
        }
        ctlDeviceName.setRightText(event.getName());
    }

    /**
     * 设置设备流别名事件
     *
     * @param setDeviceStreamAliasSuccessEvent 设置设备流别名事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetDeviceStreamAliasSuccess(SetDeviceStreamAliasSuccessEvent setDeviceStreamAliasSuccessEvent) {
        // Only events for this device's feed id are applied; the list is replaced on the shared
        // alias object, so the next opening of the alias screen gets the new list.
        if (TextUtils.equals(setDeviceStreamAliasSuccessEvent.getFeedId(), mResult.getDevice().getFeed_id())) {
            if (mDeviceStreamAlias != null) {
                mDeviceStreamAlias.setAliasList(setDeviceStreamAliasSuccessEvent.getStreamList());
            }
        }
    }
}
