/*
 * Turns a subscribe listener's success or failure notification into a call on the connector.
 * Success becomes a response whose JSON data holds a payload with code 200. Failure becomes an
 * ErrorInfo holding the error's code and message. Both outcomes go to the connector together with
 * the stored callback, so the connector decides how that callback is invoked.
 */
package com.aliyun.alink.linksdk.tmp.connect.subscription;

import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.tmp.connect.Connector;
import com.aliyun.alink.linksdk.tmp.connect.ConnectCallback;
import com.aliyun.alink.linksdk.tmp.device.payload.CommonResponsePayload;
import com.aliyun.alink.linksdk.tmp.utils.ErrorInfo;
import com.aliyun.alink.linksdk.tmp.utils.GsonUtils;
import com.aliyun.alink.linksdk.tools.AError;

public class SubscribeCallback implements IConnectSubscribeListener {
    protected ConnectCallback callback;
    protected Connector connector;

    public SubscribeCallback(ConnectCallback connectCallback, Connector connector) {
        this.connector = connector;
        this.callback = connectCallback;
    }

    @Override
    public void onSuccess() {
        // onSuccess receives no data, so the response data is a serialized payload whose only set
        // field is code 200.
        CommonResponsePayload commonResponsePayload = new CommonResponsePayload();
        commonResponsePayload.setCode(200);
        AResponse aResponse = new AResponse();
        aResponse.data = GsonUtils.toJson(commonResponsePayload);
        ConnectResponse response = new ConnectResponse(aResponse);
        this.connector.handleResponse(this.callback, response);
    }

    @Override
    public void onFailure(AError aError) {
        // Only the code and message of the failure are carried over into the ErrorInfo.
        this.connector.handleError(this.callback, new ErrorInfo(aError.getCode(), aError.getMsg()));
    }

}
