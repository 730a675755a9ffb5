/*
 * Adds a device by the SN typed by the user, as a chain of presenter calls. addDevice checks the
 * input and asks the presenter to register the SN. The addDeviceBySn callback then passes the new
 * device id to addDeviceToHome. The addDeviceToRoom callback ends the flow by opening
 * AssignRoomFragment. One loading indicator covers both requests: it is shown in addDevice and
 * hidden only at the end or in either failure callback.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.databinding.FragmentAddDeviceBySnBinding;
import cn.aldevia.smarthome_v2_android.entity.device.ScanDevice;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.KeyBoardUtils;

/**
 * Adds a device by its serial number: the number is subscribed for the user, the device is added
 * to the home, and then its room is assigned.
 */
public class AddDeviceBySnFragment extends BaseFragment<DevicePresenter> {

    private static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    private static final String KEY_HOME_ID = "KEY_HOME_ID";
    private static final String KEY_DEVICE = "KEY_DEVICE";

    /**
     * Kept as a field because addDevice reads the SN field after initView has finished.
     */
    private FragmentAddDeviceBySnBinding mBinding;
    private String mProductId;
    private String mHomeId;

    public static AddDeviceBySnFragment newInstance(String productId, String homeId, ScanDevice scanDevice) {
        Bundle args = new Bundle();
        args.putString(KEY_PRODUCT_ID, productId);
        args.putString(KEY_HOME_ID, homeId);
        args.putSerializable(KEY_DEVICE, scanDevice);
        AddDeviceBySnFragment fragment = new AddDeviceBySnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_device_by_sn;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(new DeviceViewImpl());
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAddDeviceBySnBinding.bind(view);
        // Without arguments, both ids stay null and are passed on to the presenter as null.
        if (getArguments() != null) {
            mProductId = getArguments().getString(KEY_PRODUCT_ID);
            mHomeId = getArguments().getString(KEY_HOME_ID);
        }
        // The title and the tips are literal strings here, not string resources.
        mBinding.toolbarSmartHome.setCenterText("输入SN添加");
        initToolbarAsFinishFragment(mBinding.toolbarSmartHome);
        mBinding.tvAddDeviceSnTip.setText("请输入设备机身上的SN码");
        mBinding.btnAddDeviceAddGateway.setText(R.string.confirm);
        mBinding.btnAddDeviceAddGateway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDevice();
            }
        });
    }

    private void addDevice() {
        // Trimmed first, so input made only of spaces becomes "" and is rejected with a tip, and
        // no request is sent.
        String sn = mBinding.etAddDeviceSn.getText().toString().trim();
        if (TextUtils.isEmpty(sn)) {
            showTipMsg("请输入SN码");
            return;
        }
        // The keyboard is closed before loading is shown, so it does not cover the indicator.
        KeyBoardUtils.closeKeyBoard(mBinding.etAddDeviceSn);
        showLoading();
        // Only the product id and the SN are passed; the second and fourth arguments are null.
        getPresenter().addDeviceBySn(mProductId, null, sn, null);
    }

    private class DeviceViewImpl extends DeviceContract.ViewImpl {

        DeviceViewImpl() {
            super(AddDeviceBySnFragment.this);
        }

        @Override
        public void addDeviceBySn(SHBaseDevice device) {
            // No hideLoading here: the second request continues under the same loading indicator.
            getPresenter().addDeviceToHome(mHomeId, null, device.getDeviceId());
        }

        @Override
        public void addDeviceToRoom(String devId, String roomId) {
            hideLoading();
            showTipMsg(CommonUtil.getString(R.string.device_add_success));
            // AssignRoomFragment gets the product id together with the device id and room id
            // reported by the callback.
            getActivityAsFragmentActivity().showHideFragment(AssignRoomFragment.newInstance(mProductId, devId, roomId), false);
        }

        @Override
        public void addDeviceFailed(int errorCode, String errorMessage) {
            hideLoading();
            showTipMsg(errorMessage);
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            hideLoading();
            showTipMsg(errorMessage);
        }
    }
}
