// Stand-in for the Aliyun IoT API client (not served): a response of the IoT cloud.
package com.aliyun.iot.aep.sdk.apiclient.callback;

public interface IoTResponse {
    int getCode();

    Object getData();

    String getMessage();

    String getLocalizedMsg();
}
