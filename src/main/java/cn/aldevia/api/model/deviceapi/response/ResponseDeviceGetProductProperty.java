package cn.aldevia.api.model.deviceapi.response;

import java.util.HashMap;

/**
 * 获取产品属性
 */

public class ResponseDeviceGetProductProperty extends HashMap<String, String> {
}
