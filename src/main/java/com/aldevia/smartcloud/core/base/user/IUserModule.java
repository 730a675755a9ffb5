/*
 * Declares the XObservable forms of the authorization calls. Token registration is split into two
 * calls. One takes an AuthToken from the imported mobile SDK's authorize package, and the other
 * takes no argument. There is no encrypted-string variant here.
 */
package com.aldevia.smartcloud.core.base.user;

import cn.aldevia.lib.android.rx.XObservable;

import com.jd.smartcloudmobilesdk.authorize.AuthToken;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoSet;

import java.util.List;

public interface IUserModule {

    /**
     * 注册各平台sdk
     */
    XObservable<Object> registerAllPlatformSDK();

    /**
     * 注册京东平台授权信息
     */
    XObservable<Object> registerJDAccessToken(AuthToken authToken);

    /**
     * 注册Xlink授权信息
     */
    XObservable<Object> registerAccessTokenForXLink();

    /**
     * 获取授权设置
     * @return
     */
    XObservable<List<AuthorizeInfoSet>> getAuthorizeInfoSet();

    /**
     * 取消指定授权信息
     * @param authorizeInfoSet
     */
    XObservable<Object> cancelAuthorize(AuthorizeInfoSet authorizeInfoSet);

    /**
     * 取消所有授权信息
     */
    XObservable<Object> cancelAllAuthorize();
}
