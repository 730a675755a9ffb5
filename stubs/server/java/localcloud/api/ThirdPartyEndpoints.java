// Stand-in for the app's cloud (a server that commands devices): third-party (WeChat/QQ/Alipay) login is not available here.
package localcloud.api;

import localcloud.http.ApiError;
import localcloud.http.Router;
import localcloud.store.CloudStore;

public class ThirdPartyEndpoints implements Endpoints {

    @Override
    public void register(Router r, CloudStore store) {
        Router.Handler unavailable = c -> {
            throw new ApiError(4001059, "第三方用户验证失败");
        };
        for (String path : new String[]{"/v2/user_auth_third", "/v2/user_auth_third_foreign", "/v2/service/kaisa/user_auth_third",
                "/v2/user/third/register_check", "/v2/user/third/auth-bind-phone", "/v2/user_third/is_bind",
                "/v3/service/third-user/auth-code", "/v3/service/third-user/auth-verify-code",
                "/v3/service/third-user/auth-ticket", "/v2/user/{user_id}/bind_third", "/v2/user/{user_id}/bind_third_foreign"}) {
            r.post(path, unavailable);
        }
        r.post("/v2/user/{user_id}/unbind_third", c -> {
            store.authenticateUser(c.accessToken(), c.intParam("user_id"));
            throw new ApiError(4001107, "用户不是第三方用户");
        });
    }
}
