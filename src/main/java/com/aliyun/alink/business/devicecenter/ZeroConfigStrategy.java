/*
 * Runs zero-config provisioning, in which a registered device's keys and an enrollee's keys are
 * sent together in one cloud request. Success is declared only when a later device report matches
 * the enrollee's productKey and deviceName. startConfig cancels any earlier task and validates
 * productKey. It then installs a device-found callback and submits a pool task that sends
 * /awss/enrollee/connect; a 200 response starts device checking, and anything else dispatches a
 * failure. State moves from PREPARING to PREPARED, then STARTED, then FINISHED, and stopConfig
 * sets it back to IDLE. zeroParams, active and requestHandle are shared with BaseStrategy, and
 * every outcome goes out through TaskDispatcher.dispatchResult.
 */
package com.aliyun.alink.business.devicecenter;

import android.text.TextUtils;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.log.PerformanceLog;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.alink.business.devicecenter.config.ProvisionState;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.concurrent.Future;

public class ZeroConfigStrategy extends BaseStrategy implements ProvisionStrategy {

    /**
     * A private constructor means getInstance is the only way to obtain an instance.
     */
    private ZeroConfigStrategy(){
    }

    /**
     * INSTANCE is created when SingletonHolder is first initialized, which is on the first
     * getInstance call, and JVM class initialization makes that creation happen once.
     */
    public static com.aliyun.alink.business.devicecenter.ZeroConfigStrategy getInstance(){
        return com.aliyun.alink.business.devicecenter.ZeroConfigStrategy.SingletonHolder.INSTANCE;
    }

    @Override
    public void startConfig(final com.aliyun.alink.business.devicecenter.ProvisionContext context, com.aliyun.alink.business.devicecenter.ProvisionParams params) throws Exception {
        DcLog.d("AlinkZeroConfigStrategy", "startConfig");
        // A still-running task from an earlier startConfig is cancelled before the shared fields
        // below are overwritten.
        cancelTask();
        setState(com.aliyun.alink.business.devicecenter.config.ProvisionState.PREPARING);
        // If params is not a ZeroProvisionParams, this cast throws ClassCastException, which
        // leaves startConfig through its throws clause.
        zeroParams = (com.aliyun.alink.business.devicecenter.ZeroProvisionParams) params;
        // A null or empty productKey dispatches a failure with subcode 60201 and extra PREPARING,
        // then marks the run FINISHED; no task is submitted and no request is sent.
        if (TextUtils.isEmpty(zeroParams.productKey)) {
            com.aliyun.alink.business.devicecenter.TaskDispatcher.getInstance().dispatchResult(new com.aliyun.alink.business.devicecenter.ResultBuilder().setContext(context).setSuccess(false).setError(com.aliyun.alink.business.devicecenter.base.DCErrorCode.PARAMS_ERROR().setMsg("productKey=empty").setSubcode(60201).setExtra(getState())));
            setState(com.aliyun.alink.business.devicecenter.config.ProvisionState.FINISHED);
            return;
        }

        setDeviceFoundCallback(new com.aliyun.alink.business.devicecenter.DeviceFoundCallback() {
            @Override
            public void onDeviceFound(DeviceInfo deviceInfo) {
                if(null == deviceInfo || null == zeroParams){
                    return;
                }
                // Once active is cleared, any later reports return here, which keeps a finished
                // run from dispatching again.
                if(!active.get()){
                    DcLog.d("AlinkZeroConfigStrategy", "provision finished return.");
                    return;
                }
                // Both keys must match. For example, a report with the same productKey but a
                // different deviceName is only logged, and the run keeps waiting.
                if (com.aliyun.alink.business.devicecenter.StringUtil2.isEqual(deviceInfo.productKey, zeroParams.productKey)
                        && com.aliyun.alink.business.devicecenter.StringUtil2.isEqual(deviceInfo.deviceName, zeroParams.deviceName)) {
                    DcLog.i("AlinkZeroConfigStrategy", "onDeviceFound Zero Provision Success.");
                    PerformanceLog.trace("AlinkZeroConfigStrategy", "connectap");
                    updateDeviceInfo(deviceInfo);
                    // active is cleared and device checking is disabled before the success is
                    // dispatched, so reports that arrive afterwards stop at the active check.
                    active.set(false);
                    enableDeviceCheck(false);
                    com.aliyun.alink.business.devicecenter.TaskDispatcher.getInstance().dispatchResult(new com.aliyun.alink.business.devicecenter.ResultBuilder().setContext(context).setSuccess(true).setDeviceInfo(deviceInfo));
                    setState(com.aliyun.alink.business.devicecenter.config.ProvisionState.FINISHED);
                    // stopConfig sets the state to IDLE, so after a success getState reports IDLE
                    // rather than the FINISHED set just above.
                    stopConfig();
                } else {
                    DcLog.i("AlinkZeroConfigStrategy", "onDeviceFound Zero otherDeviceInfo=" + deviceInfo);
                }
            }
        });
        // The request runs on a pool thread, and its Future is stored in configTask so that
        // cancelTask can cancel it.
        configTask = com.aliyun.alink.business.devicecenter.ThreadPoolHelper.submit(new Runnable() {
            @Override
            public void run() {
                TraceRecorder.record("startTime-requestEnrollee", String.valueOf(System.currentTimeMillis()));
                requestEnrollee();
            }

            private void requestEnrollee() {
                DcLog.d("AlinkZeroConfigStrategy", "startConfig requestEnrollee data=" + zeroParams);
                IoTRequest request = new IoTRequestBuilder()
                        .setApiVersion("1.0.2")
                        .setPath("/awss/enrollee/connect")
                        .setAuthType("iotAuth")
                        .addParam("regDeviceName", zeroParams.regDeviceName)
                        .addParam("regProductKey", zeroParams.regProductKey)
                        .addParam("enrolleeDeviceName", zeroParams.deviceName)
                        .addParam("enrolleeProductKey", zeroParams.productKey)
                        .build();
                // The state becomes PREPARED before the request is sent, so failure results carry
                // PREPARED as their extra.
                setState(com.aliyun.alink.business.devicecenter.config.ProvisionState.PREPARED);
                PerformanceLog.trace("AlinkZeroConfigStrategy", "reqEnrollee");
                // Any outstanding earlier request is cancelled before requestHandle is replaced.
                cancelRequest(requestHandle);
                requestHandle = ApiClient.getInstance().send(request, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest aAPIRequest, Exception e) {
                        // On a transport failure, the result is UNKNOWN_ERROR with subcode 60301
                        // and no retry, the state becomes FINISHED, and device checking is never
                        // started.
                        PerformanceLog.trace("AlinkZeroConfigStrategy", "reqEnrolleeResult",
                                PerformanceLog.getJsonObject("result", "fail"));
                        TraceRecorder.record("endTime-requestEnrollee", String.valueOf(System.currentTimeMillis()));
                        com.aliyun.alink.business.devicecenter.TaskDispatcher.getInstance().dispatchResult(new com.aliyun.alink.business.devicecenter.ResultBuilder().setNeedRetry(false).setContext(context).setSuccess(false).setError(com.aliyun.alink.business.devicecenter.base.DCErrorCode.UNKNOWN_ERROR().setSubcode(60301).setMsg("ZapiClientFail").setExtra(getState())));
                        setState(com.aliyun.alink.business.devicecenter.config.ProvisionState.FINISHED);
                    }

                    @Override
                    public void onResponse(IoTRequest aAPIRequest, IoTResponse aAPIResponse) {
                        TraceRecorder.record("endTime-requestEnrollee", String.valueOf(System.currentTimeMillis()));
                        // Only a non-null response with code 200 counts as accepted; device
                        // checking then begins and feeds the onDeviceFound callback above.
                        if (aAPIResponse != null && aAPIResponse.getCode() == 200) {
                            PerformanceLog.trace("AlinkZeroConfigStrategy", "reqEnrolleeResult",
                                    PerformanceLog.getJsonObject("result", "success", "alinkid", ApiClient.getInstance().getAlinkId(aAPIResponse)));
                            DcLog.i("AlinkZeroConfigStrategy", "Zero requestEnrollee success.");
                            setState(com.aliyun.alink.business.devicecenter.config.ProvisionState.STARTED);
                            startDeviceCheck(true, 10L);
                        } else {
                            PerformanceLog.trace("AlinkZeroConfigStrategy", "reqEnrolleeResult",
                                    PerformanceLog.getJsonObject("result", "fail", "alinkid", ApiClient.getInstance().getAlinkId(aAPIResponse)));
                            DcLog.e("AlinkZeroConfigStrategy", "ZeroRequestEnrolleeFail request=" + ApiClient.getInstance().requestToString(aAPIRequest) + ",response=" + ApiClient.getInstance().responseToString(aAPIResponse));
                            DCErrorCode dcErrorCode;
                            // A null response maps to UNKNOWN_ERROR with subcode 60301. Any other
                            // code maps to SERVER_FAIL with that code as the subcode; for example,
                            // a 401 response yields subcode 401 with the response's localized
                            // message.
                            if (aAPIResponse == null) {
                                dcErrorCode = com.aliyun.alink.business.devicecenter.base.DCErrorCode.UNKNOWN_ERROR().setSubcode(60301).setMsg("requestEnrolleeZError");
                            } else {
                                dcErrorCode = com.aliyun.alink.business.devicecenter.base.DCErrorCode.SERVER_FAIL().setSubcode(aAPIResponse.getCode()).setMsg(aAPIResponse.getLocalizedMsg());
                            }
                            dcErrorCode.setExtra(getState());
                            com.aliyun.alink.business.devicecenter.TaskDispatcher.getInstance().dispatchResult(new com.aliyun.alink.business.devicecenter.ResultBuilder().setNeedRetry(false).setContext(context).setSuccess(false).setError(dcErrorCode));
                            setState(com.aliyun.alink.business.devicecenter.config.ProvisionState.FINISHED);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void stopConfig() {
        DcLog.d("AlinkZeroConfigStrategy", "stopConfig");
        // The request is cancelled first, then provisioning is reset and the task cancelled, the
        // state is set to IDLE, and device checking is disabled. This same path runs both on
        // external stop and after a successful match.
        cancelRequest(requestHandle);
        resetProvision();
        cancelTask();
        setState(com.aliyun.alink.business.devicecenter.config.ProvisionState.IDLE);
        enableDeviceCheck(false);
    }

    @Override
    public com.aliyun.alink.business.devicecenter.config.ProvisionState getState() {
        return state;
    }

    private void setState(com.aliyun.alink.business.devicecenter.config.ProvisionState state) {
        this.state = state;
    }

    /**
     * cancel(true) interrupts the task if it is running. The field is cleared either way, so
     * cancelTask can be called repeatedly or when nothing was started.
     */
    private void cancelTask() {
        if (configTask != null && !configTask.isDone()) {
            configTask.cancel(true);
        }
        configTask = null;
    }


    /**
     * configTask is null whenever no task has been submitted or the last one has been cancelled.
     */
    private Future configTask = null;
    private com.aliyun.alink.business.devicecenter.config.ProvisionState state = com.aliyun.alink.business.devicecenter.config.ProvisionState.IDLE;

    static class SingletonHolder {
        private static final com.aliyun.alink.business.devicecenter.ZeroConfigStrategy INSTANCE = new com.aliyun.alink.business.devicecenter.ZeroConfigStrategy();
    }

}
