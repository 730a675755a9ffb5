/*
 * Collects a Wi-Fi SSID and password and, in BLE mode, starts device provisioning through
 * AddDeviceBiz with them. initView reads the product config and mode flag, masks the password and
 * prefills the SSID from the current connection. Next validates both fields and calls
 * addDeviceWithBle, whose listener sends the credentials once provisioning is prepared with type
 * 1. On success it hands a ScanDevice to the host AddDeviceActivity. Leaving the view stops
 * provisioning; no presenter is used.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.device.ScanDevice;
import cn.aldevia.smarthome_v2_android.ui.device.AddDeviceActivity;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public class WifiPairFragment extends BaseFragment {

    private static final String TAG = "WifiPairFragment";

    private static final String PAIR_MODEL = "pairModel";
    private static final String PRODUCT = "product";

    @BindView(R.id.et_ssid)
    EditText mEtSsid;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_next)
    CommonIconButton mBtnNext;
    private ProductConfig mProduct;

    /**
     * Taken from the PAIR_MODEL argument; when false, Next validates the input but starts nothing.
     */
    private boolean mWithBle;
    private boolean mPasswordOpened;
    /**
     * Set from the trimmed inputs on Next and read later by the provisioning listener.
     */
    private String mPassword;
    private String mSsid;

    public WifiPairFragment() {
    }

    public static WifiPairFragment newInstance(ProductConfig productConfig, boolean pairModel) {
        WifiPairFragment fragment = new WifiPairFragment();
        Bundle args = new Bundle();
        args.putSerializable(PRODUCT, productConfig);
        args.putBoolean(PAIR_MODEL, pairModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_pair;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        mWithBle = getArguments().getBoolean(PAIR_MODEL);
        mProduct = (ProductConfig) getArguments().getSerializable(PRODUCT);

        mIvEye.setBackgroundResource(R.drawable.ic_password_close);
        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The Wi-Fi service is taken from the application context rather than the activity.
        WifiManager wifi = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //获取当前wifi名称
        WifiInfo wifiInfo = wifi.getConnectionInfo();
        // With no connection info the SSID field is left empty for the user to fill in.
        if (wifiInfo == null) {
            return;
        }
        String ssid = wifiInfo.getSSID();
        // Android reports a UTF-8 SSID wrapped in double quotes; for example, "\"HomeNet\""
        // becomes HomeNet.
        if (!TextUtils.isEmpty(ssid) && ssid.contains("\"")) {
            ssid = ssid.replace("\"", "");
        }
        mEtSsid.setText(ssid);
    }

    @OnClick({R.id.toolbar_left_item, R.id.iv_eye, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_item:
                finishFragment();
                break;
            case R.id.iv_eye:
                // Flips between masked and plain text, and the eye icon shows the current mode.
                mPasswordOpened = !mPasswordOpened;
                if (mPasswordOpened) {
                    mIvEye.setBackgroundResource(R.drawable.ic_password_open);
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvEye.setBackgroundResource(R.drawable.ic_password_close);
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation moves the cursor, so it is put back at the length of
                // the trimmed text; for "abc  " that is position 3, before the trailing spaces.
                mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());
                break;
            case R.id.btn_next:
                // Both values are trimmed, so leading or trailing spaces are never sent to the
                // device.
                mSsid = mEtSsid.getText().toString().trim();
                mPassword = mEtPassword.getText().toString().trim();
                // An empty password is rejected as well as an empty SSID.
                if (TextUtils.isEmpty(mSsid)) {
                    showTipMsg("请输入Wi-Fi名称");
                    return;
                } else if (TextUtils.isEmpty(mPassword)) {
                    showTipMsg("请输入Wi-Fi密码");
                    return;
                }
                if (mWithBle) {
                    // Loading is hidden by a failed pre-check or by the provisioning result.
                    showLoading();
                    addDeviceWithBle();
                }
                break;
            default:
                break;
        }
    }

    private void addDeviceWithBle() {
        DeviceInfo deviceInfo = new DeviceInfo();
        // Requires the product config and its attach data to be present; both come from the
        // arguments.
        deviceInfo.productKey = mProduct.getAttach().getAliPkey();
        deviceInfo.productId = "371175";
        deviceInfo.linkType = "ForceAliLinkTypeBLE";
        // The device must be set before startAddDevice, which reads it.
        AddDeviceBiz.getInstance().setDevice(deviceInfo);
        AddDeviceBiz.getInstance().startAddDevice(getActivity(), new IAddDeviceListener() {
            @Override
            public void onPreCheck(boolean success, DCErrorCode errorCode) {
                Log.d(TAG, "onPreCheck: " + errorCode);
                // Only a failed pre-check ends loading here; a passing one waits for the later
                // callbacks.
                if (!success) {
                    hideLoading();
                    showTipMsg("配网失败 " + errorCode.msg);
                }
            }

            @Override
            public void onProvisionPrepare(int type) {
                Log.d(TAG, "onProvisionPrepare: " + type);
                // Only type 1 sends the stored SSID and password, with 60 as the timeout argument;
                // other types are only logged.
                if (1 == type) {
                    AddDeviceBiz.getInstance().toggleProvision(mSsid, mPassword, 60);
                }
            }

            @Override
            public void onProvisioning() {
                Log.d(TAG, "onProvisioning: 配网中");
            }

            @Override
            @Deprecated
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
                Log.d(TAG, "onProvisionStatus: " + provisionStatus.code());
            }

            @Override
            public void onProvisionedResult(boolean success, DeviceInfo deviceInfo, DCErrorCode errorCode) {
                // Loading is hidden on both success and failure. A failed pre-check also ends it.
                hideLoading();
                Log.d(TAG, "配网结果: " + errorCode + ", 是否成功 = " + success);
                if (success) {
                    // The cast requires the host activity to be AddDeviceActivity.
                    ScanDevice scanDevice = new ScanDevice(null, mProduct);
                    //设置扫描到的设备实体类到添加页面中
                    ((AddDeviceActivity) getActivity()).setScanDevice(scanDevice);

                    // Without a product key the method returns after the ScanDevice is set; the
                    // Bundle below stays local to this method.
                    if (deviceInfo.productKey == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", "HOMELINK_AQUARIUS");
                    bundle.putString("productKey", deviceInfo.productKey);
                    bundle.putString("deviceName", deviceInfo.deviceName);
                    bundle.putString("token", deviceInfo.token);
                    bundle.putString("addDeviceFrom", deviceInfo.addDeviceFrom);
                } else {
                    // Shows the error message that came with the failed result.
                    showTipMsg("配网失败 " + errorCode.msg);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops any provisioning still running before the view is torn down, so listener callbacks
        // don't reach views that are gone.
        AddDeviceBiz.getInstance().stopAddDevice();
        super.onDestroyView();
    }
}
