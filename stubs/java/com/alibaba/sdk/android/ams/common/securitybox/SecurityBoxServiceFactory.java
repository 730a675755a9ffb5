// Stand-in for the Aliyun AMS common library (not served): hands out the one SecurityBoxService.
package com.alibaba.sdk.android.ams.common.securitybox;

public final class SecurityBoxServiceFactory {
    private static final SecurityBoxService SERVICE = new SecurityBoxService();

    private SecurityBoxServiceFactory() {
    }

    public static SecurityBoxService getSecurityBoxService() {
        return SERVICE;
    }
}
