/*
 * Opens the detail screen for one device. The product id from the launch intent selects a product
 * config, and the app's config adapter maps that config to a BaseNativeDetailFragment subclass.
 * That subclass is created with the device and category ids. If the intent is invalid, the config
 * is unknown or no page class is mapped, the user gets an error tip and the activity finishes.
 */
package cn.aldevia.smarthome_v2_android.ui.device;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;

public class DeviceDetailActivity extends BaseFragmentActivity {

    /**
     * productKey is stored under KEY_PRODUCT_ID and read back as the product id in createFragment.
     */
    public static Intent buildIntent(Context context, String deviceId, String categoryId, String productKey) {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("KEY_DEVICE_ID", deviceId)
                .putExtra("KEY_CATEGORY_ID", categoryId)
                .putExtra("KEY_PRODUCT_ID", productKey);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The container's background is cleared before the detail fragment is placed in it.
        View view = findViewById(getContainerId());
        view.setBackground(null);
        if (isIntentValid()) {
            String deviceId = getIntent().getStringExtra("KEY_DEVICE_ID");
            String categoryId = getIntent().getStringExtra("KEY_CATEGORY_ID");
            String productId = getIntent().getStringExtra("KEY_PRODUCT_ID");

            ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
            if (productConfig != null) {
                Class<? extends BaseNativeDetailFragment> clazz = SmartHomeApplication.getSmartHomeConfig().getConfigAdapter().getDevicePageByCategoryId(productConfig);
                if (null != clazz) {
                    return BaseNativeDetailFragment.newInstance(clazz, deviceId, categoryId);
                }
            }
        }

        // Reached on any lookup failure; null is returned after finish has been requested.
        showTipMsg(R.string.operation_not_supported_cause_error_data);
        finish();
        return null;
    }

    /**
     * This screen has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
