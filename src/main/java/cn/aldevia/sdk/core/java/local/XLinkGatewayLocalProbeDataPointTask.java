/*
 * Asks a gateway for data-point values over the local link and turns its probe reply into a list
 * of data points. The builder holds the indexes to probe and the template flag, and the task reads
 * them when it packs the request. One message id is taken at construction, and the reply must echo
 * it. A parse failure or a failed return code becomes an error, and a matching success becomes the
 * result. A reply with another id or packet type is skipped.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.TlvProbe;
import cn.aldevia.sdk.core.java.model.local.TlvProbeResult;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.task.TaskConfig;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

/**
 * 探测子设备上报的数据
 */
public class XLinkGatewayLocalProbeDataPointTask extends XLinkGatewayLocalSubDeviceOpreationTask<List<XLinkDataPoint>> {
    private Builder mBuilder;
    /**
     * Taken once per task from the shared config, so every request this task packs carries the
     * same id that replies are checked against.
     */
    private int mCurMsgId;

    public XLinkGatewayLocalProbeDataPointTask(Builder builder) {
        super(builder);
        mBuilder = builder;
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    }

    @NotNull
    @Override
    protected byte[] createRequestPayload(int commandType) {
        // The command type is not used, so the payload depends only on the builder's indexes and
        // template flag. The int cast keeps only the low 32 bits of the epoch milliseconds.
        return ModelActionManager.packetModel2Bytes(new TlvProbe()
                .setDpIndexs(mBuilder.mIndexs)
                .setDpTemplate(mBuilder.mIsDpTemplate)
                .setMsgId((short) mCurMsgId)
                .setTimeStamp((int) System.currentTimeMillis()));
    }

    @Override
    protected void returnResponsePayload(int commandType, @NotNull byte[] realResponse) {
        TlvProbeResult response = ModelActionManager.parseBytes(TlvProbeResult.class, realResponse);

        if (response == null) {
            setError(new XLinkCoreException("parse probe result fail", 400316));
            return;
        }

        // The id goes out as a signed short, so it is compared through its low 16 bits. For id
        // 40000 the short is -25536, which masks back to 40000 if the reply carries it as a 16-bit
        // value. Replies to other requests, or of another packet type, return without setting a
        // result or an error.
        if ((response.msgId & 0xFFFF) != mCurMsgId || response.packetType != ProtocolConstant.PACKET_TYPE_LOCAL_PROBE_RESULT) {
            return;
        }

        if (response.isSuccess()) {
            // Without the local data-point flag, the reply yields an empty list rather than an
            // error.
            List<XLinkDataPoint> dataPoints = !XLinkDataPoint.hasLocalDpFlag(response.flag) ?
                    Collections.<XLinkDataPoint>emptyList() :
                    XLinkDataPoint.parseDataPoints(response.datapoints, CoreConstant.FROM_LOCAL);

            setResult(dataPoints);
        } else {
            // Packs the fixed values 1 and 103 with the device's return code into one error code.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(
                    1,
                    (short) 103,
                    (short) response.ret);
            setError(new XLinkCoreException("get probe result fail", errorCode));
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkGatewayLocalSubDeviceOpreationTask.Builder<XLinkGatewayLocalProbeDataPointTask, Builder, List<XLinkDataPoint>> {
        boolean mIsDpTemplate = false;
        /**
         * Stays null unless setDpIndexs is called.
         */
        int[] mIndexs = null;

        private Builder() {
        }

        public Builder setDpTemplate(boolean isDpTemplate) {
            mIsDpTemplate = isDpTemplate;
            return this;
        }

        public Builder setDpIndexs(@NotNull int[] indexs) {
            mIndexs = indexs;
            return this;
        }

        @Override
        public XLinkGatewayLocalProbeDataPointTask build() {
            return new XLinkGatewayLocalProbeDataPointTask(this);
        }
    }
}
