/*
 * Shows a product's introduction before it is added. Product, scanned device and target product
 * ids arrive as arguments. initView fills the toolbar, image and text from the product. next()
 * picks the add flow from the product's type and source, and opens that fragment through the host
 * activity.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.databinding.FragmentDeviceInfoBinding;
import cn.aldevia.smarthome_v2_android.entity.device.ScanDevice;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya.TuyaAddGatewayFragment;
import cn.aldevia.smarthome_v2_android.ui.wificonfig.NetworkConfigPreFragment;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.ArrayList;

/**
 * Product introduction shown before a device is added: the guide image and text. "Next" starts
 * the add flow that fits the product's type ("GW" gateway, "SB" sub-device, "SG" single device)
 * and source ("XLINK", "ALI", "TUYA").
 */
public class DeviceInfoFragment extends BaseFragment {

    private static final String KEY_PRODUCT = "KEY_PRODUCT";
    private static final String KEY_SCAN_DEVICE = "KEY_SCAN_DEVICE";
    private static final String KEY_TARGET_PRODUCTS = "KEY_TARGET_PRODUCTS";

    private ProductConfig mProduct;
    private ScanDevice mScanDevice;
    /**
     * Read only on the sub-device path that is not TUYA, where it goes to the gateway support
     * check.
     */
    private ArrayList<String> mTargetProducts;

    public static DeviceInfoFragment newInstance(ProductConfig product, ScanDevice scanDevice, ArrayList<String> targetProducts) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PRODUCT, product);
        args.putSerializable(KEY_SCAN_DEVICE, scanDevice);
        args.putStringArrayList(KEY_TARGET_PRODUCTS, targetProducts);
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        FragmentDeviceInfoBinding binding = FragmentDeviceInfoBinding.bind(view);
        if (getArguments() != null) {
            mProduct = (ProductConfig) getArguments().getSerializable(KEY_PRODUCT);
            mScanDevice = (ScanDevice) getArguments().getSerializable(KEY_SCAN_DEVICE);
            mTargetProducts = getArguments().getStringArrayList(KEY_TARGET_PRODUCTS);
        }
        initToolbarAsFinishFragment(binding.toolbarSmartHome);
        // Without a product, only the toolbar is set up and the next button gets no listener, so
        // next() never runs with a null mProduct.
        if (mProduct == null) {
            return;
        }
        binding.toolbarSmartHome.setCenterText(mProduct.getName());
        DeviceUtil.setProductIntroImge2ImageView(mProduct, binding.ivIcon);
        binding.tvText.setText(mProduct.getName());
        // The guide is optional; when it is missing or its intro text is empty, the product
        // description is shown instead.
        String intro = mProduct.getGuide() != null ? mProduct.getGuide().getIntroText() : null;
        binding.tvTip.setText(TextUtils.isEmpty(intro) ? mProduct.getDescription() : intro);
        binding.btnNext.setText(R.string.next_step);
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * Dispatch, traced: GW with TUYA goes to TuyaAddGatewayFragment. GW from any other source goes
     * to ScanDeviceFragment only when checkDeviceSnSubscribedMethod returns false. SB with TUYA
     * goes straight to ScanDeviceFragment. Any other SB goes to ScanDeviceFragment only when the
     * gateway check returns false. Every other type, including "SG" and null, goes to
     * NetworkConfigPreFragment. When a check returns true, this method opens nothing itself.
     */
    private void next() {
        BaseFragmentActivity activity = getActivityAsFragmentActivity();
        String source = mProduct.getSource();
        String type = mProduct.getType();
        // Constants go first in equals, so a null type or source simply fails the match instead of
        // throwing.
        if ("GW".equals(type)) {
            if ("TUYA".equals(source)) {
                activity.showHideFragment(TuyaAddGatewayFragment.newInstance(mProduct.getId()));
            } else if (!DeviceUtil.checkDeviceSnSubscribedMethod(activity, mProduct, mScanDevice)) {
                activity.showHideFragment(ScanDeviceFragment.newInstance(mProduct, mScanDevice));
            }
        } else if ("SB".equals(type)) {
            if ("TUYA".equals(source)) {
                activity.showHideFragment(ScanDeviceFragment.newInstance(mProduct, mScanDevice));
            } else if (!DeviceUtil.checkIfDeviceGatewaySupportSubscribedMethod(activity, mProduct, mScanDevice, mTargetProducts)) {
                activity.showHideFragment(ScanDeviceFragment.newInstance(mProduct, mScanDevice));
            }
        } else {
            activity.showHideFragment(NetworkConfigPreFragment.newInstance(mProduct.getId()));
        }
    }
}
