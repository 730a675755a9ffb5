// Stand-in for the JD smart cloud's sign-in (a sign-in service): app-key check, the OAuth sign-in page and code exchange, and the plain mall, help and feedback pages.
package localcloud.api;

import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.store.CloudStore;
import localcloud.store.JdStore;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class JdAuthEndpoints extends JdEndpoints {

    private static final long CODE_MILLIS = 10 * 60 * 1000L;

    @Override
    void routes() {
        route("GET", "/validate/validateApp", c -> {
            JsonObject o = new JsonObject();
            boolean known = JdStore.APP_KEY.equals(c.query("client_id"));
            o.addProperty("code", known ? 200 : 401);
            o.addProperty("msg", known ? "ok" : "应用未注册");
            return o;
        });
        route("GET", "/oauth/authorize", c -> signInPage(c.query("client_id"), c.query("redirect_uri"), c.query("state"), null));
        route("POST", "/oauth/authorize", c -> {
            String redirect = c.str("redirect_uri");
            JdStore.Account a = jd.signIn(c.str("account"), c.str("password"));
            if (a == null) {
                return signInPage(c.str("client_id"), redirect, c.str("state"), "账号或密码错误");
            }
            String code = CloudStore.randomHex(12);
            JsonObject grant = new JsonObject();
            grant.addProperty("uid", a.uid);
            grant.addProperty("redirect_uri", redirect);
            grant.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
            jd.codes.put(code, grant);
            String target = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "&state=" + enc(c.str("state"));
            return html("授权成功", "<meta http-equiv=\"refresh\" content=\"0;url=" + escape(target) + "\">"
                    + "<p>授权成功，正在返回应用</p><a id=\"redirect\" href=\"" + escape(target) + "\">返回应用</a>");
        });
        route("GET", "/oauth/redirect", c -> html("授权", "<p>授权已完成，请返回应用</p>"));
        route("POST", "/endpoint", c -> {
            String method = c.query("method");
            JsonObject answer = new JsonObject();
            if ("jingdong.smart.api.auth.codeExchangeToken".equals(method)) {
                answer.add("jingdong_smart_api_auth_codeExchangeToken_response", exchange(c));
            } else {
                throw new ApiError(4041001, "URL找不到: " + method);
            }
            return answer;
        });

        route("GET", "/h5/mall/token", c -> {
            String token = c.query("token");
            if (token != null && !jd.mallTokens.containsKey(token)) {
                return html("商城", "<p id=\"invalid\">登录已失效</p>");
            }
            return mallPage(token != null);
        });
        route("GET", "/h5/mall", c -> mallPage(false));
        route("GET", "/h5/help", c -> html("帮助", "<h3>帮助中心</h3><p>绑定京东账号后，可在首页管理家庭和设备。</p>"));
        route("GET", "/h5/feedback", c -> html("意见反馈", "<h3>意见反馈</h3><form><textarea name=\"content\"></textarea></form>"));
    }

    private JsonObject exchange(Call c) {
        JsonObject o = new JsonObject();
        JsonObject grant = jd.codes.remove(c.str("auth_code"));
        if (!JdStore.APP_KEY.equals(c.header("app_key")) || grant == null
                || grant.get("expires").getAsLong() < System.currentTimeMillis()
                || !grant.get("redirect_uri").getAsString().equals(c.str("redirect_uri"))) {
            o.addProperty("code", 1);
            o.addProperty("msg", "授权码无效");
            return o;
        }
        o.addProperty("code", 0);
        o.addProperty("result", jd.issueToken(jd.byUid(grant.get("uid").getAsString())).toString());
        return o;
    }

    private Object signInPage(String clientId, String redirect, String state, String error) {
        if (!JdStore.APP_KEY.equals(clientId) || redirect == null || redirect.isEmpty()) {
            return html("授权失败", "<p id=\"error\">应用未注册或回调地址为空</p>");
        }
        return html("京东账号登录", (error == null ? "" : "<p id=\"error\">" + escape(error) + "</p>")
                + "<form method=\"post\" action=\"/oauth/authorize\">"
                + "<input name=\"account\" placeholder=\"京东账号\"><input name=\"password\" type=\"password\" placeholder=\"密码\">"
                + "<input type=\"hidden\" name=\"client_id\" value=\"" + escape(clientId) + "\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + escape(redirect) + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + escape(state) + "\">"
                + "<button type=\"submit\">授权并登录</button></form>");
    }

    private static Object mallPage(boolean signedIn) {
        return html("商城", "<h3>商城</h3><p id=\"goods\">暂无商品</p>" + (signedIn ? "" : "<p id=\"guest\">登录后可下单</p>"));
    }

    private static String enc(String s) {
        return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
