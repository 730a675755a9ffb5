/*
 * Lists the sub-device categories of a gateway passed in the intent. initView fetches the
 * gateway's sub devices by feed id and, on success, shows a category fragment built from the
 * returned types. Fragments call gotoAddSubDeviceActivity to start the add screen for a chosen
 * type, and that screen's result is passed on to this screen's own caller. Back navigation pops
 * fragments before finishing.
 */
package com.aldevia.smartcloud.ui.device;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.GatewayDevice;
import com.aldevia.smartcloud.core.common.bean.SubDeviceType;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceBaseActivity;

import java.util.ArrayList;

/**
 * 网关子设备列表页
 */
public class SmartCloudGatewaySubListActivity extends SmartCloudDeviceBaseActivity {
    private static final String KEY_GATEWAY_DEVICE = "gatewayDevice";

    /**
     * Request code for SmartCloudGatewayAddSubDeviceActivity; onActivityResult only handles
     * answers that carry it.
     */
    private static final int REQUEST_CODE_ADD_SUB_DEVICE = 0x1001;

    CustomerToolBar mToolbar;

    private GatewayDevice mGatewayDevice;

    public static void enter(BaseActivity baseActivity, int requestCode, GatewayDevice gatewayDevice) {
        Intent intent = new Intent(baseActivity, SmartCloudGatewaySubListActivity.class);
        intent.putExtra(KEY_GATEWAY_DEVICE, gatewayDevice);
        baseActivity.startActivityForResultRILO(intent, requestCode);
    }

    public GatewayDevice getGatewayDevice() {
        return mGatewayDevice;
    }

    public void setToolbarTitle(int resId) {
        mToolbar.setCenterText(resId);
    }

    public void setToolbarTitle(String title) {
        mToolbar.setCenterText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_gateway_list;
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar_smart_home);
        mGatewayDevice = getIntent().getParcelableExtra(KEY_GATEWAY_DEVICE);
        if (mGatewayDevice == null) {
            finishActivityLIRO();
            return;
        }
        // Nothing is shown until this request succeeds; on failure only an error toast appears and
        // the screen stays without a fragment.
        getSubDevices(mGatewayDevice.getFeedId());
    }

    private void getSubDevices(String gatewayId) {
        getDeviceContext().getSubDevices(gatewayId)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(rxResult -> {
                    // The returned types are copied into an ArrayList for the fragment factory.
                    navigateTo(SmartCloudGatewaySubListCategoryFragment.getInstance(
                            new ArrayList<>(rxResult.getResult().getCidSubDeviceTypes())), false);
                })
                .fail(e -> {
                    toastError(e);
                })
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    public void gotoAddSubDeviceActivity(SubDeviceType subDeviceType) {
        SmartCloudGatewayAddSubDeviceActivity.enter(this, REQUEST_CODE_ADD_SUB_DEVICE, mGatewayDevice, subDeviceType);
    }

    @Override
    protected boolean handlerBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Follows the same rule as the add screen: with one entry or none the screen finishes,
        // otherwise one fragment is popped, and true is returned in both cases.
        if (fm.getBackStackEntryCount() <= 1) {
            finishActivityLIRO();
            return true;
        }
        fm.popBackStack();

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_SUB_DEVICE) {
            // The add screen's result code is forwarded to whoever started this screen. Any
            // non-zero code closes it: RESULT_OK (-1) finishes, while RESULT_CANCELED (0) leaves
            // the list open.
            setResult(resultCode);
            if (resultCode != 0) {
                finishActivityLIRO();
            }
        }
    }
}
