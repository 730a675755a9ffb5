// Stand-in for the Aliyun IoT API client (not served): no Aliyun IoT cloud here, so every request fails with an IOException.
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.io.IOException;

public class IoTAPIClientFactory {
    public IoTAPIClient getClient() {
        return new IoTAPIClient() {
            @Override
            public void send(IoTRequest request, IoTCallback callback) {
                callback.onFailure(request, new IOException("Aliyun IoT cloud not available: " + request.getPath()));
            }
        };
    }
}
