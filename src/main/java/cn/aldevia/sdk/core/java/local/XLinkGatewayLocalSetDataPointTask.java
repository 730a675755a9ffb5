/*
 * Sets data points on a sub-device behind a gateway over the local link. The parent class wraps
 * the bytes from createRequestPayload in a sub-device operation frame. When a frame for the same
 * sub-device comes back, the parent hands its inner payload to returnResponsePayload with the same
 * message id. A null or empty data point list makes onStart set the gateway's core device as the
 * result. Otherwise the result is that device on success, or an error carrying the response's
 * return code.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.SetRequestPacket;
import cn.aldevia.sdk.core.java.model.local.SetResponsePacket;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.util.List;

/**
 * 网关局域网功能:设置子设备的datapoint
 */
public class XLinkGatewayLocalSetDataPointTask extends XLinkGatewayLocalSubDeviceOpreationTask<XLinkCoreDevice> {
    private static final String TAG = "XLinkGatewayLocalSetDataPointTask";

    /**
     * Data points to send, taken from the builder. When this is null or empty, onStart sets the
     * result itself rather than waiting for a reply.
     */
    private List<? extends XLinkDataPoint> mDataPoints;

    private XLinkGatewayLocalSetDataPointTask(Builder builder) {
        super(builder);
        mDataPoints = builder.mDataPoints;
    }

    @Override
    public void onStart(Task<XLinkCoreDevice> task) {
        super.onStart(task);
        // With nothing to set, the gateway's core device becomes the result here in onStart
        // instead of coming from returnResponsePayload.
        if(mDataPoints == null || mDataPoints.size() == 0) {
            XLinkCoreDevice coreDevice = getCoreDevice();
            setResult(coreDevice);
        }
    }

    @Override
    protected byte[] createRequestPayload(int msgId) {
        byte[] dataPointPayload = XLinkDataPoint.packetDataPoints(mDataPoints);
        // The message id is cut to its low 16 bits to fit the short field, so 0x12345 is sent as
        // 0x2345. The timestamp is the millisecond clock cast to int.
        byte[] requestPacket = ModelActionManager.packetModel2Bytes(
                new SetRequestPacket()
                        .setMsgId(((short) (msgId & 0xFFFF)))
                        .setTimestamp((int) System.currentTimeMillis())
                        .setDataPointNoneTemplate(true)
                        .setPayload(dataPointPayload));
        // A null packet never returns: reportNull(0) always throws IllegalStateException.
        if(requestPacket == null) {
            reportNull(0);
        }
        return requestPacket;
    }

    @Override
    protected void returnResponsePayload(int msgId, byte[] realResponse) {
        // A null reply throws IllegalArgumentException through reportNull(1) before any parsing.
        if(realResponse == null) {
            reportNull(1);
        }

        SetResponsePacket setResponsePacket = ModelActionManager.parseBytes(SetResponsePacket.class, realResponse);
        // The id is compared as an unsigned 16-bit value, so a packet id of (short) -1 becomes
        // 65535. A reply with another id or another packet type is ignored, and this call sets
        // neither a result nor an error.
        if((setResponsePacket.msgId & 0xFFFF) != msgId || setResponsePacket.packetType != ProtocolConstant.PACKET_TYPE_LOCAL_DATA_POINT_SET_RESULT) {
            return;
        }

        if(setResponsePacket.isSuccess()) {
            setResult(getCoreDevice());
        } else {
            // The error code is built from two fixed values plus the gateway's ret value as its
            // last part.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(1, (short) 13,
                    (short) setResponsePacket.ret);
            setError(new XLinkCoreException("set datapoint local fail", errorCode));
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings({"WeakerAccess", "unchecked"})
    public final static class Builder extends XLinkGatewayLocalSubDeviceOpreationTask.Builder<XLinkGatewayLocalSetDataPointTask, Builder, XLinkCoreDevice> {

        private List<? extends XLinkDataPoint> mDataPoints;

        private Builder() {
            super();
        }

        // Stores the list reference as given. Null or empty makes the task finish in onStart.
        public Builder setDataPoints(List<? extends XLinkDataPoint> mDatapoints) {
            this.mDataPoints = mDatapoints;
            return this;
        }

        @Override
        public XLinkGatewayLocalSetDataPointTask build() {
            return new XLinkGatewayLocalSetDataPointTask(this);
        }
    }

    /**
     * Always throws. Type 1 fills the parameter message with the parameter, class and method and
     * throws IllegalArgumentException. Type 0 and any other value fill the return message with the
     * class and method and throw IllegalStateException.
     */
    private static void reportNull(int type) { // type 0 return, 1 param(arg)

        String format;
        Object[] array;
        switch (type) {
            case 0:
            default:
                format = "@NotNull method %s.%s must not return null";
                break;
            case 1:
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }
        // The return message has two %s slots and the parameter message has three, so the array
        // size must match the chosen format.
        switch (type) {
            case 0:
            default:
                array = new Object[2];
                break;
            case 1:
                array = new Object[3];
                break;
        }
        switch (type) {
            case 0:
            default:
                array[0] = "cn/aldevia/sdk/core/java/local/XLinkGatewayLocalSetDataPointTask";
                break;
            case 1:
                array[0] = "realResponse";
                break;
        }
        switch (type) {
            case 0:
            default:
                array[1] = "createRequestPayload";
                break;
            case 1:
                array[1] = "cn/aldevia/sdk/core/java/local/XLinkGatewayLocalSetDataPointTask";
                break;
        }
        switch (type) {
            case 0:
            default:
                break;
            case 1:
                array[2] = "returnResponsePayload";
                break;
        }

        String errorMessage = String.format(format, array);

        switch (type) {
            case 0:
            default:
                throw new IllegalStateException(errorMessage);
            case 1:
                throw new IllegalArgumentException(errorMessage);
        }
    }
}
