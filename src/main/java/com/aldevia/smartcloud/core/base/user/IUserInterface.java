/*
 * Declares the blocking calls around platform authorization. They register the SDK of each
 * platform, either directly or from an encrypted authorization string, and read that string and
 * the authorization settings. They also register an access token for one platform and cancel one
 * or all authorizations. Every method throws CloudException on failure.
 */
package com.aldevia.smartcloud.core.base.user;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfo;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoSet;

import java.util.List;

public interface IUserInterface {

    /**
     * 注册各平台sdk
     */
    void registerAllPlatformSDK() throws CloudException;

    /**
     * 注册各平台sdk
     * @param authorizeInfoEncryptString 认证信息
     */
    void registerAllPlatformSDKByDecryptString(String authorizeInfoEncryptString) throws CloudException;

    /**
     * 获取授权信息加密字符串
     * @return
     */
    String getAuthorizeInfoEncryptString() throws CloudException;

    /**
     * 获取授权设置
     * @return
     */
    List<AuthorizeInfoSet> getAuthorizeInfoSet() throws CloudException;

    /**
     * 注册AccessToken
     */
    void registerAccessToken(AuthorizeInfoPlatform authorizeInfoPlatform, AuthorizeInfo authorizeInfo) throws CloudException;

    /**
     * 取消指定授权信息
     * @param authorizeInfoSet
     */
    void cancelAuthorize(AuthorizeInfoSet authorizeInfoSet) throws CloudException;

    /**
     * 取消所有授权信息
     */
    void cancelAllAuthorize() throws CloudException;
}
