/*
 * Declares the account-authorization contract for the cloud layer. It registers per-platform user
 * credentials, either from a supplied decrypted string or without input. It lists current login
 * records and grants or revokes authorization for one platform type or for all of them. It exports
 * the authorization set as an encrypted string. Every method reports failure by throwing
 * CloudException.
 */
package com.aldevia.smartcloud.cloud.user;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.ICloudAPI;
import com.aldevia.smartcloud.cloud.request.AuthorizeInfoBean;
import com.aldevia.smartcloud.cloud.response.AuthorizeInfoSetRsp;

import java.util.List;

 public interface IUserAPI extends ICloudAPI {

     /**
      * 使用解密过的内容获取授权给云平台的各个用户资料
      */
     void registerAllPlatformSDKByDecryptString(String decryptString) throws CloudException;

     /**
      * 注册各个用户资料
      */
     void registerAllPlatformSDK() throws CloudException;

     /**
      * 获取所有已有的用户登录信息
      */
     List<AuthorizeInfoSetRsp> getAuthorizeInfoSet() throws CloudException;

     /**
      * 授权给云平台
      * @param podType 平台类型
      * @param authorizeInfoBean 授权信息
      */
     void registerAccessToken(int podType, AuthorizeInfoBean authorizeInfoBean) throws CloudException;

     /**
      * 取消授权
      * @param podType 平台类型
      */
     void cancelAuthorize(int podType) throws CloudException;

     /**
      * 取消所有的授权
      */
     void cancelAllAuthorize() throws CloudException;

     /**
      * 获取加密过的授权信息.
      */
     String getAuthorizeInfoEncryptString() throws CloudException;

}
