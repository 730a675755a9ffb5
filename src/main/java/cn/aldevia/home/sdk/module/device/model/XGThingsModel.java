package cn.aldevia.home.sdk.module.device.model;

import cn.aldevia.estate.api.models.productapi.ThingModel;

/**
 * 设备物模型，/v2/things/device_tml 的响应，与 ThingModel 同一结构
 */
public class XGThingsModel extends ThingModel {
}
