/*
 * Lets the user edit a device's name, prefilled with its current full name. The toolbar's right
 * item trims the input and rejects an empty or duplicate name. An unchanged name closes the
 * screen, and any other name is sent to the presenter. On success, RenameViewImpl writes the name
 * into the passed device and the cached copy, then returns it to the caller through
 * NEW_DEVICE_NAME. On failure it shows the error message.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

public class RenameDeviceFragment extends BaseFragment<DevicePresenter> {

    /**
     * Extra key under which the caller receives the saved name.
     */
    public static final String NEW_DEVICE_NAME = "NEW_DEVICE_NAME";

    private static final String KEY_DEVICE = "KEY_DEVICE";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.et_device_name)
    EditText mEtDeviceName;
    private String mNewDeviceName;
    private SHBaseDevice mTargetDevice;

    public static RenameDeviceFragment newInstance(SHBaseDevice device) {
        RenameDeviceFragment fragment = new RenameDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DEVICE, device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rename_device;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(new RenameViewImpl());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        mTargetDevice = (SHBaseDevice) getArguments().getSerializable(KEY_DEVICE);
        // The full name without ellipsis is kept, so the unchanged-name check compares against the
        // real name.
        final String preDeviceName = SmartHomeCommonUtil.getDeviceNameWithoutEllipsis(mTargetDevice);
        mEtDeviceName.setText(preDeviceName);
        CommonUtil.setEditTextInhibitInputSpaChat(mEtDeviceName);
        mToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes a whitespace-only entry count as empty.
                mNewDeviceName = mEtDeviceName.getText().toString().trim();
                if (TextUtils.isEmpty(mNewDeviceName)) {
                    showTipMsg(getString(R.string.device_name_not_null));
                } else if (DeviceUtil.isDeviceNameRepeat(mTargetDevice, mNewDeviceName)) {
                    //如果终端设备重名
                    showTipMsg(getString(R.string.device_name_exist));
                } else if (TextUtils.equals(preDeviceName, mNewDeviceName)) {
                    // No change, so the screen closes without sending a request.
                    finishFragment();
                } else {
                    // The loading indicator is hidden by either presenter callback.
                    showLoading();
                    getPresenter().editDeviceName(mTargetDevice, mNewDeviceName);
                }
            }
        });
        mToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishFragment();
            }
        });
    }

    private class RenameViewImpl extends DeviceContract.ViewImpl {

        public RenameViewImpl() {
            super(RenameDeviceFragment.this);
        }

        @Override
        public void editDeviceName(String newName) {
            hideLoading();
            // Without a target fragment, only the loading indicator is hidden. Neither the device
            // nor the cache is updated, and the screen stays open.
            if (getTargetFragment() == null) {
                return;
            }
            mTargetDevice.setDeviceName(newName);
            String deviceId = mTargetDevice.getDeviceId();
            SHBaseDevice shBaseDevice = DeviceCacheManager.getInstance()
                    .getDeviceCacheHelper().getSourceDataByKey(deviceId);
            // The cache is updated only when it already holds this device id.
            if (shBaseDevice != null) {
                shBaseDevice.setDeviceName(newName);
                DeviceCacheManager.getInstance()
                        .getDeviceCacheHelper().update(shBaseDevice);
            }
            Intent intent = new Intent();
            // Returns the trimmed name that was sent to the presenter.
            intent.putExtra(NEW_DEVICE_NAME, mNewDeviceName);
            finishFragmentWithResultOK(intent);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            hideLoading();
            showTipMsg(errorMsg);
        }
    }
}
