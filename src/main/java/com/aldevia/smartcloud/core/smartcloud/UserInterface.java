/*
 * Adapts the cloud user API to the core user interface. Each method forwards one call to the
 * IUserAPI taken from the CloudAPIManager at construction. On the way, beans are converted between
 * cloud and core types through CloudDataTransform, and platforms are passed by their type alone.
 * Cloud errors pass through unchanged as CloudException.
 */
package com.aldevia.smartcloud.core.smartcloud;

import com.annimon.stream.Stream;
import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.user.IUserAPI;
import com.aldevia.smartcloud.core.base.CloudDataTransform;
import com.aldevia.smartcloud.core.base.user.IUserInterface;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfo;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoSet;

import java.util.List;

public class UserInterface implements IUserInterface {
    private final IUserAPI userAPI;

    public UserInterface(CloudAPIManager cloudAPIManager) {
        userAPI = cloudAPIManager.userAPI();
    }

    @Override
    public List<AuthorizeInfoSet> getAuthorizeInfoSet() throws CloudException {
        // Converts each cloud authorization set into a core bean, keeping the server order.
        return Stream.of(userAPI.getAuthorizeInfoSet())
                .map(CloudDataTransform::getAuthorizeInfoSet)
                .toList();
    }

    @Override
    public void registerAllPlatformSDK() throws CloudException {
        userAPI.registerAllPlatformSDK();
    }

    @Override
    public void registerAccessToken(AuthorizeInfoPlatform platform, AuthorizeInfo authorizeInfo) throws CloudException {
        // The core AuthorizeInfo is converted back to its cloud form before being registered under
        // the platform's type.
        userAPI.registerAccessToken(platform.getType(), CloudDataTransform.getAuthorizeInfo(authorizeInfo));
    }

    @Override
    public void cancelAuthorize(AuthorizeInfoSet authorizeInfoSet) {
        // Only the platform type of the set is sent; its authorization info is not used.
        userAPI.cancelAuthorize(authorizeInfoSet.getPlatform().getType());
    }

    @Override
    public void cancelAllAuthorize() throws CloudException {
        userAPI.cancelAllAuthorize();
    }

    @Override
    public String getAuthorizeInfoEncryptString() throws CloudException {
        return userAPI.getAuthorizeInfoEncryptString();
    }

    @Override
    public void registerAllPlatformSDKByDecryptString(String decryptString) throws CloudException {
        userAPI.registerAllPlatformSDKByDecryptString(decryptString);
    }

}
