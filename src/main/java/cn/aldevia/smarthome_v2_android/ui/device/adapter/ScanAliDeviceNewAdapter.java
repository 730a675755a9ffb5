/*
 * Supplies the name, icon and bound-state label for locally scanned devices to the shared scan
 * list adapter. The name combines the product name with the last four characters of the device
 * name. The icon URL comes from the product config found by product key.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.model.LocalDevice;

import com.chad.library.adapter.base.BaseViewHolder;

public class ScanAliDeviceNewAdapter extends AbsScanDeviceListNewAdapter<LocalDevice> {

    @Override
    protected String getDeviceName(LocalDevice item) {
        final String deviceName = item.deviceName;
        final int length = deviceName.length();
        // A device name shorter than four characters makes substring throw. Example: "Lamp_A1B2"
        // with product name "Light" gives "Light(A1B2)"; with no product name, the fixed suffix
        // "设备" is used.
        String deviceFlag = deviceName.substring(length - 4, length);
        String deviceSuffix = "设备";
        if (!TextUtils.isEmpty(item.productName)) {
            deviceSuffix = item.productName;
        }
        return String.format("%s(%s)", deviceSuffix, deviceFlag);
    }

    @Override
    protected String getDeviceIconUrl(LocalDevice item) {
        ProductConfigHelper configHelper = ProductConfigHelper.getInstance();
        ProductConfig productConfig = configHelper.getProductConfigByProductKey(item.productKey);
        String url = null;
        if (productConfig != null && productConfig.getImgs() != null) {
            url = productConfig.getImgs().getProductIcon();
        }
        return url;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalDevice item) {
        super.convert(helper, item);
        TextView deviceStateView = helper.getView(R.id.tv_scan_device_state);
        // TextUtils.equals accepts a null deviceStatus, so a missing status hides the label
        // instead of throwing.
        if (TextUtils.isEmpty(item.iotId) && TextUtils.equals(item.deviceStatus, "bound")) {
            deviceStateView.setVisibility(View.VISIBLE);
        } else {
            deviceStateView.setVisibility(View.GONE);
        }
    }
}
