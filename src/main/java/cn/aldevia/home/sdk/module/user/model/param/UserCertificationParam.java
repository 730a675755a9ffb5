/*
 * Selects one certification record by its ID for a detail request.
 */
package cn.aldevia.home.sdk.module.user.model.param;

/**
 * 用户认证详情请求参数对象
 */
public class UserCertificationParam {
    public String id;

    public UserCertificationParam(String id) {
        this.id = id;
    }
}
