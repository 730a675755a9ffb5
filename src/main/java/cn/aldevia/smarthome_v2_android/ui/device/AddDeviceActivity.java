/*
 * Hosts the add-device flow. createFragment picks the add-device screen and, when launched for an
 * installer device point, seeds a ScanDevice with that point's product config and room. Results
 * from an external pairing screen arrive in onActivityResult. It records the external device keys,
 * switches to PairDeviceFragment and asks HomeLinkPresenter either to register the device directly
 * or to fetch its product info first. The presenter reports back through AliExtDeviceViewImpl,
 * which on success hands the resulting ScanDevice to the current fragment as a
 * REQUEST_CODE_GATEWAY result. Fragments share the ScanDevice through setScanDevice and
 * getScanDevice.
 */
package cn.aldevia.smarthome_v2_android.ui.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.device.ScanDevice;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.AddDeviceFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.AddDeviceNewNewFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.PairDeviceFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.Device;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.homelink.contract.HomeLinkContract;
import cn.aldevia.smarthome_v2_android.ui.homelink.presenter.HomeLinkPresenter;

public class AddDeviceActivity extends BaseFragmentActivity<HomeLinkPresenter> {
    public static final int REQUEST_CODE_GATEWAY = 4096;
    public static final int REQUEST_CODE_DEVICE = 4097;
    public static final int REQUEST_CODE_WIFI_DEVICE_WITH_BLE = 4098;
    public static final String SCAN_DEVICE = "scanDevice";
    private static final String TAG = "AddDeviceActivity";

    private ScanDevice mScanDevice;

    public static Intent buildIntent(Context context) {
        return new Intent(context, AddDeviceActivity.class);
    }

    /**
     * The point id and room id extras are read back in createFragment to pre-fill the ScanDevice.
     */
    public static Intent buildIntent(Context context, String pointId, String roomId) {
        Intent intent = buildIntent(context);
        intent.putExtra("KEY_DEVICE_POINT_ID", pointId);
        intent.putExtra("KEY_ROOM_ID", roomId);
        return intent;
    }

    @Override
    protected HomeLinkPresenter createPresenter() {
        return new HomeLinkPresenter(new AliExtDeviceViewImpl());
    }

    @Override
    protected Fragment createFragment() {
        // If category config groups are present, every branch below returns AddDeviceFragment;
        // otherwise every branch returns AddDeviceNewNewFragment.
        boolean newVersion = ProductConfigHelper.getInstance().getCategoryConfigGroups() != null;
        if (isIntentValid()) {
            String deviceReferId = getIntent().getStringExtra("KEY_DEVICE_POINT_ID");
            String roomId = getIntent().getStringExtra("KEY_ROOM_ID");
            // Looks up the device point in the installer cache. An unknown id leaves device null,
            // so productId stays null and no ScanDevice is created.
            SHBaseDevice device = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(deviceReferId);
            String productId = null;
            if (device != null) {
                productId = device.getProductId();
            }
            ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
            if (device != null) {
                mScanDevice = new ScanDevice(null, productConfig);
                mScanDevice.setInstallDevicePointId(deviceReferId);
                mScanDevice.setInstallRoomId(roomId);
            }

            // With a product id the fragment opens on that product. An empty or missing id falls
            // back to the plain screen, the same one an invalid intent gets.
            if (!TextUtils.isEmpty(productId)) {
                return newVersion ? AddDeviceFragment.newInstance(productId) : AddDeviceNewNewFragment.newInstance(productId);
            } else {
                return newVersion ? AddDeviceFragment.newInstance() : AddDeviceNewNewFragment.newInstance();
            }
        } else {
            return newVersion ? AddDeviceFragment.newInstance() : AddDeviceNewNewFragment.newInstance();
        }
    }

    /**
     * Holds the last external device keys so bindExtDevice2ExtPlatformResult can reuse pk and dn.
     * It is filled in onActivityResult, which has to run before that callback.
     */
    private Device aliDevice;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, leaving the current screen as it
        // is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String pk = data.getStringExtra("productKey");
            String dn = data.getStringExtra("deviceName");
            String token = data.getStringExtra("token");
            String iotId = data.getStringExtra("iotId");

            // The same Device is reused across results, and every field is overwritten, with null
            // when an extra is absent.
            if (aliDevice == null) {
                aliDevice = new Device();
            }

            aliDevice.pk = pk;
            aliDevice.dn = dn;
            aliDevice.iotId = iotId;
            aliDevice.token = token;

            // A missing product key stops here with an error tip, before any fragment switch or
            // presenter call.
            if (TextUtils.isEmpty(aliDevice.pk)) {
                showTipMsg(R.string.operation_not_supported_cause_error_data);
                return;
            }

            // The product id comes from the seeded ScanDevice when it has products; otherwise null
            // is passed along with the possibly null ScanDevice.
            showHideFragment(PairDeviceFragment.newInstance(mScanDevice != null && mScanDevice.getProducts() != null ? mScanDevice.getProducts().getId() : null, mScanDevice));


            // If an iotId came back, the device goes straight to registration. Without one, a
            // fresh Device holding the same keys is sent to getExtProductInfo.
            if (!TextUtils.isEmpty(iotId)) {
                getPresenter().addExtDevice2XlinkPlatform(pk, iotId, dn);
            } else {
                Device device = new Device();
                device.dn = dn;
                device.pk = pk;
                device.token = token;
                device.iotId = iotId;
                getPresenter().getExtProductInfo(device);
            }
        }
    }

    /**
     * Receives presenter results on the activity's behalf. It reads the outer aliDevice,
     * mScanDevice and current fragment at callback time, not when it is constructed.
     */
    private class AliExtDeviceViewImpl extends HomeLinkContract.ViewImpl {

        public AliExtDeviceViewImpl() {
            super(AddDeviceActivity.this);
        }

        @Override
        public void bindExtDevice2ExtPlatformResult(boolean success, String iotId, String errorMsg) {
            // On success the iotId is saved to shared preferences under the "iotId" key.
            // Registration then continues with aliDevice's pk and dn, which leads into
            // addExtDevice2XlinkPlatformResult.
            if (success) {
                SharedPreferencesUtil.keepShared("iotId", iotId);
                AddDeviceActivity.this.getPresenter().addExtDevice2XlinkPlatform(aliDevice.pk, iotId, aliDevice.dn);
            } else {
                handleErrorMsg(errorMsg);
            }
        }

        @Override
        public void addExtDevice2XlinkPlatformResult(boolean success, String newDeviceId, String errorMsg) {
            // The new device id is written into mScanDevice, which is passed to the current
            // fragment as a gateway request result. Failure sends RESULT_CANCELED with no data
            // instead.
            if (success) {
                Intent intent = new Intent();
                mScanDevice.setDeviceId(newDeviceId);
                intent.putExtra(AddDeviceActivity.SCAN_DEVICE, mScanDevice);
                AddDeviceActivity.this.getCurrentFragment().onActivityResult(REQUEST_CODE_GATEWAY, RESULT_OK, intent);
            } else {
                AddDeviceActivity.this.getCurrentFragment().onActivityResult(REQUEST_CODE_GATEWAY, RESULT_CANCELED, null);
            }
        }

        @Override
        public void getExtProductInfoResult(boolean success, String errorMsg) {
            handleErrorMsg(errorMsg);
        }

        private void handleErrorMsg(String errorMsg) {
            AddDeviceActivity.this.showTipMsg(errorMsg);
            AddDeviceActivity.this.popBackStack();
        }

    }

    /**
     * Merges rather than replaces so the install point and room ids set in createFragment survive.
     * When both objects exist, only the device id, products and XGDevice are copied. With no
     * current value, the argument is taken as is. A null argument leaves an existing value
     * unchanged.
     */
    public void setScanDevice(ScanDevice scanDevice) {
        if (null != mScanDevice && null != scanDevice) {
            mScanDevice.setDeviceId(scanDevice.getDeviceId());
            mScanDevice.setProducts(scanDevice.getProducts());
            mScanDevice.setXGDevice(scanDevice.getXGDevice());
        } else if (null == mScanDevice) {
            mScanDevice = scanDevice;
        }
    }

    public ScanDevice getScanDevice() {
        return mScanDevice;
    }
}
