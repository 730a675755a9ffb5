/*
 * Sends a single usage report the first time reportUsage runs while the class is loaded. It logs
 * the outcome and never passes errors to the caller.
 */
package com.aliyun.iot.breeze.track;

import com.aliyun.alink.apiclient.biz.ApiClientBiz;
import com.aliyun.alink.apiclient.biz.IApiClientBizCallback;
import com.aliyun.alink.apiclient.biz.IApiClientResponse;
import com.aliyun.alink.linksdk.tools.ALog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Breeze 使用统计
 */

public class UsageReporter {

    private static final String logTag = "g";
    /**
     * A static flag shared by all callers. It turns true before the request is sent and is never
     * reset, so a failed report is not retried.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * breeze使用后上报一次
     */
    public static void reportUsage() {
        // compareAndSet lets only one of several concurrent first callers through.
        if(reported.compareAndSet(false, true)){
            // Any Throwable from getting or calling the client is caught and logged, so usage
            // reporting never throws to the caller.
            try{
                ALog.d(logTag, "reportUsage");
                ApiClientBiz.getInstance().usageTrack("appSdkTrack", "Breeze", "Connected", null,
                        new IApiClientBizCallback() {
                            @Override
                            public void onFail(Exception e) {
                                ALog.e(logTag, "usageTrack onFail e:" + (e == null ? "empty error" : e.toString()));
                            }

                            @Override
                            public void onResponse(IApiClientResponse iApiClientResponse) {
                                ALog.e(logTag, "usageTrack onResponse:" + (iApiClientResponse == null ? "empty error" : iApiClientResponse.toString()));
                            }
                        });
            }catch (Throwable e){
                ALog.e(logTag, "usageTrack Throwable e:" + e.toString());
            }

        }

    }

}
