/*
 * Callback interface through which the library stores and reads access and refresh tokens, and is
 * told when reauthorization happens.
 */
package cn.aldevia.restful;

/**
 * Xlink帐号授权管理器
 */
public interface XLinkAuthProvider {

    /**
     * 设置本地Token
     */
    void setAccessToken(String accessToken);
    void setRefreshToken(String refreshToken);

    /**
     * 获取本地token
     *
     * @return 本地的token
     */
    String getAccessToken();

    String getRefreshToken();

    /**
     * 重新授权时通知。
     */
    void onReauthorization();
}
