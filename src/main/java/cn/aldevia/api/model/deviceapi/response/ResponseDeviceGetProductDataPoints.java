package cn.aldevia.api.model.deviceapi.response;

import cn.aldevia.api.model.deviceapi.DeviceDataPoint;

import java.util.ArrayList;

/**
 * 获取产品的数据点元数据 响应
 */

public class ResponseDeviceGetProductDataPoints extends ArrayList<DeviceDataPoint> {
}
