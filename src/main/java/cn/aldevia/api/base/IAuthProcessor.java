package cn.aldevia.api.base;

/**
 * Supplies and refreshes tokens for XLinkAccessTokenInterceptor, which is installed whenever a
 * non-null instance is passed to the client builders.
 */
public interface IAuthProcessor {
    /**
     * Result of a refresh. Either field may be left unset by an implementation.
     */
    class TokenHolder {
        public String accessToken;
        public String refreshToken;
    }

    /**
     * 是否处理刷新token
     *
     * @param urlHost   请求地址host
     * @param errorCode 错误码
     */
    boolean shouldHandleRefreshToken(String urlHost, int errorCode);

    /**
     * 刷新token，调用阻塞方法
     * @param refreshToken 当前状态下的主动刷新token
     * @return 刷新token返回的解析实体
     */
    TokenHolder doRefreshToken(String refreshToken);

    /**
     * 返回当前标示的accessToken
     */
    String getAccessToken();

    /**
     * 返回当前标示的refreshToken
     */
    String getRefreshToken();

    void setAccessToken(String token);

    void setRefreshToken(String refreshToken);

    /**
     * 刷新token失败的回调
     *
     */
    void onTokenRefreshFail();

    /**
     * 是否允许使用自定义的token，token是从 {@link #getAccessToken()} 获取到的。
     */
    boolean allowUsingCustomToken(String requestUrl);
}
