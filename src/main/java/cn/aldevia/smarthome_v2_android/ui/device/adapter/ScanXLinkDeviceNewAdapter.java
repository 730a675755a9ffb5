/*
 * Supplies the name and icon for scanned devices of the base device type to the shared scan list
 * adapter. The name comes from a common helper, and the icon from the product config found by
 * product id.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

public class ScanXLinkDeviceNewAdapter extends AbsScanDeviceListNewAdapter<SHBaseDevice> {

    @Override
    protected String getDeviceName(SHBaseDevice item) {
        return SmartHomeCommonUtil.getDeviceName(item);
    }

    @Override
    protected String getDeviceIconUrl(SHBaseDevice item) {
        ProductConfigHelper configHelper = ProductConfigHelper.getInstance();
        ProductConfig productConfig = configHelper.getProductConfigByProductId(item.getProductId());
        // The URL stays null when there is no config or no image block for the product id.
        String url = null;
        if (productConfig != null && productConfig.getImgs() != null) {
            url = productConfig.getImgs().getProductIcon();
        }
        return url;
    }
}
