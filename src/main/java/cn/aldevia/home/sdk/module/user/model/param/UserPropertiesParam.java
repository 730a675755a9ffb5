package cn.aldevia.home.sdk.module.user.model.param;

/**
 * 获取服务器用户属性请求参数
 */
public class UserPropertiesParam {
    /**
     * 用户ID
     */
    public String userId;
}
