// Stand-in for the Aliyun IoT API client (not served): request scheme.
package com.aliyun.iot.aep.sdk.apiclient.emuns;

public enum Scheme {
    HTTP,
    HTTPS
}
