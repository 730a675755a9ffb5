/*
 * Mirrors the subscribe callback for unsubscription. A successful unsubscribe produces a response
 * whose JSON data holds a payload with code 200. A failure is turned into an ErrorInfo from the
 * error's code and message. The stored connector receives each outcome along with the stored
 * callback.
 */
package com.aliyun.alink.linksdk.tmp.connect.subscription;

import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tmp.connect.Connector;
import com.aliyun.alink.linksdk.tmp.connect.ConnectCallback;
import com.aliyun.alink.linksdk.tmp.device.payload.CommonResponsePayload;
import com.aliyun.alink.linksdk.tmp.utils.ErrorInfo;
import com.aliyun.alink.linksdk.tmp.utils.GsonUtils;
import com.aliyun.alink.linksdk.tools.AError;

public class UnsubscribeCallback implements IConnectUnscribeListener {
    protected ConnectCallback callback;
    protected Connector connector;

    public UnsubscribeCallback(ConnectCallback connectCallback, Connector connector) {
        this.connector = connector;
        this.callback = connectCallback;
    }

    @Override
    public void onSuccess() {
        // The unsubscribe success notification has no data, so the response data is a serialized
        // payload whose only set field is code 200.
        CommonResponsePayload commonResponsePayload = new CommonResponsePayload();
        commonResponsePayload.setCode(200);
        AResponse aResponse = new AResponse();
        aResponse.data = GsonUtils.toJson(commonResponsePayload);
        ConnectResponse response = new ConnectResponse(aResponse);
        this.connector.handleResponse(this.callback, response);
    }

    @Override
    public void onFailure(AError aError) {
        // Only the error's code and message reach the connector.
        this.connector.handleError(this.callback, new ErrorInfo(aError.getCode(), aError.getMsg()));
    }
}
