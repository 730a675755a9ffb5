/*
 * Identifies a third-party device to add by external product id and MAC, with an optional source;
 * the constructor assigns all three fields exactly as given.
 */
package cn.aldevia.home.sdk.module.device.model.param;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

public class AddExtDeviceParam {
    // 有parent_id的三方设备之间扫描关联
    public String extProductId; // 必填 外部产品id
    public String extDeviceId; // 必填 子设备mac
    public XGRestfulEnum.ExtSource extSource; // 选填

    public AddExtDeviceParam(String extProductId, String extDeviceId, XGRestfulEnum.ExtSource extSource) {
        this.extProductId = extProductId;
        this.extDeviceId = extDeviceId;
        this.extSource = extSource;
    }
}
