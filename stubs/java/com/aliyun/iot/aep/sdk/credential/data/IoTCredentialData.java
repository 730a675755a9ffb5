// Stand-in for the Aliyun IoT credential SDK (not served): a refreshed IoT credential.
package com.aliyun.iot.aep.sdk.credential.data;

public class IoTCredentialData {
    public String iotToken;
}
