/*
 * Fetches the data point template of one product from the cloud by product id. It refuses to run
 * when no product id is set or no access token is stored in XLinkUserManager.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class XLinkGetDataPointTemplateTask extends XLinkHttpRequestTask<List<DeviceApi.DataPointsResponse>> {
    private static final String TAG = "XLinkGetDataPointTemplateTask";

    /**
     * Copied from the builder once; there is no setter on the task itself.
     */
    private String productId;

    protected XLinkGetDataPointTemplateTask(Builder builder) {
        super(builder);
        productId = builder.productId;
        setTaskName("XLinkGetDataPointTemplateTask");
    }

    @Override
    protected HttpRunnable<List<DeviceApi.DataPointsResponse>> provideApiCall() {
        return XLinkHttpProxy.getInstance().getDataPointMetaInfo(productId);
    }

    @Override
    protected XLinkCoreException checkIsInvalidRequestParams() {
        // Only null is rejected here, so an empty product id still reaches the request.
        if (productId == null) {
            return new XLinkCoreException("productId is null", 400602);
        }
        // Both checks use error code 400602; the token is read from the shared user manager when
        // the check runs.
        if (StringUtil.isEmpty(XLinkUserManager.getInstance().getAccessToken())) {
            return new XLinkCoreException(" access token is null", 400602);
        }
        return null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder extends XLinkHttpRequestTask.Builder<XLinkGetDataPointTemplateTask, Builder, List<DeviceApi.DataPointsResponse>> {
        private String productId;

        private Builder() {
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        @Override
        public XLinkGetDataPointTemplateTask build() {
            return new XLinkGetDataPointTemplateTask(this);
        }
    }
}
