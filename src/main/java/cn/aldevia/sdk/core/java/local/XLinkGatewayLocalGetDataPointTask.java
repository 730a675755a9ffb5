/*
 * Reads data points from a gateway sub-device as an XLinkGatewayLocalSubDeviceOpreationTask.
 * createRequestPayload builds a local GetRequestPacket. returnResponsePayload accepts only a
 * data-point get result carrying this task's message id. It then sets either the parsed data point
 * list or an error whose code is built from the reply's return value.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.GetRequestPacket;
import cn.aldevia.sdk.core.java.model.local.GetResponsePacket;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.task.TaskConfig;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Local的XLinkDataPoint getDataPoint的 IO task
 */

public class XLinkGatewayLocalGetDataPointTask extends XLinkGatewayLocalSubDeviceOpreationTask<List<XLinkDataPoint>> {
    private static final String TAG = "XLinkLocalGetTask";

    /**
     * Shared by the request and the response check: the reply must echo this id once masked to 16
     * bits.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    private XLinkGatewayLocalGetDataPointTask(Builder builder) {
        super(builder);
    }

    @NotNull
    @Override
    protected byte[] createRequestPayload(int subDeviceIndex) {
        // Every request sets setDataPointNoneTemplate(true). The timestamp keeps the low 32 bits
        // of the millisecond clock.
        GetRequestPacket requestPacket = new GetRequestPacket()
                .setDataPointNoneTemplate(true)
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId);
        byte[] payload = ModelActionManager.packetModel2Bytes(requestPacket);

        return payload;
    }

    @Override
    protected void returnResponsePayload(int subDeviceIndex, @NotNull byte[] realResponse) {
        GetResponsePacket responsePacket = (GetResponsePacket) ModelActionManager.parseBytes(GetResponsePacket.class, realResponse);

        //校验消息ID
        if (responsePacket == null || (responsePacket.msgId & 0xffff) != mCurMsgId || responsePacket.packetType != ProtocolConstant.PACKET_TYPE_LOCAL_DATA_POINT_GET_RESULT) {
            // A reply that fails to parse, or carries another message id or another packet type,
            // is ignored without setting a result or an error.
            return;
        }

        if (responsePacket.isSuccess()) {
            List<XLinkDataPoint> list = new ArrayList<>();
            // A successful reply without data points yields an empty mutable list rather than an
            // error.
            if (responsePacket.hasDataPoint()) {
                list = XLinkDataPoint.parseDataPoints(responsePacket.payload, CoreConstant.FROM_LOCAL);
            }

            setResult(list);
        } else {
            // The reply's ret value is combined with the fixed arguments 1 and 15 into one error
            // code, which is raised as an XLinkCoreException.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(1, (short) 15, (short) responsePacket.ret);
            XLinkCoreException exception = new XLinkCoreException("get datapoint local is invalid", errorCode);
            setError(exception);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkGatewayLocalSubDeviceOpreationTask.Builder<XLinkGatewayLocalGetDataPointTask, Builder, List<XLinkDataPoint>> {

        private Builder() {
        }

        @Override
        public XLinkGatewayLocalGetDataPointTask build() {
            return new XLinkGatewayLocalGetDataPointTask(this);
        }
    }
}
