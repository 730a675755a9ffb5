// Stand-in for the Aliyun AMS common library (not served): the push identity, which only a registered push service would have.
package com.alibaba.sdk.android.ams.common.securitybox;

public class SecurityBoxService {
    public String getAppKey() {
        return null;
    }

    public String getMpsDeviceId() {
        return null;
    }
}
