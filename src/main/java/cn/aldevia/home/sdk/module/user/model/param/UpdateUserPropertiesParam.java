package cn.aldevia.home.sdk.module.user.model.param;

import java.util.Map;

/**
 * 服务器用户属性请求参数
 */
public class UpdateUserPropertiesParam {
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 属性
     */
    public Map<String, Object> properties;
}
