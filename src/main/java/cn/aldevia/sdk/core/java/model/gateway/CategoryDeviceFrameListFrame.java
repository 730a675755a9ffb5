/*
 * Frame holding a list of category-with-devices frames: a 2-byte frame count followed by each
 * frame, packed and parsed through ModelActionManager under the frame type from initFrameType. The
 * setter keeps frameCount matched to the list. parse uses the count it reads to know how many
 * frames to take.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class CategoryDeviceFrameListFrame extends TLVFrameHeaderNewPacket {

    public short frameCount;
    public List<CategoryDeviceInfoListWithIDFrame> deviceFrames;

    @Override
    protected byte initFrameType() {
        return GatewayProtocol.FRAME_TYPE_GATEWAY_CATEGORY_ID_WITH_DEVICES;
    }

    @Override
    public int getPayloadLength() {
        // 2 covers the 2-byte frame count; the listed frames follow.
        return 2 + ModelActionManager.getPacketListLength(deviceFrames);
    }

    @Override
    public void packet(final @NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(frameCount);
        ModelActionManager.packetModel2Buffer(buffer, deviceFrames);
    }

    /**
     * compare to {@link CategoryDeviceInfoListFrame}
     */
    @Override
    public void parse(final @NotNull ByteBuffer buffer) {
        super.parse(buffer);
        frameCount = buffer.getShort();
        // unshortToInt reads the count as unsigned, so up to 65535 frames can be requested.
        deviceFrames = ModelActionManager.parseBuffer(CategoryDeviceInfoListWithIDFrame.class, buffer, ByteUtil.unshortToInt(frameCount));
    }

    public CategoryDeviceFrameListFrame setCategoryDeviceInfoListWithIDFrames(final List<CategoryDeviceInfoListWithIDFrame> deviceFrames) {
        this.deviceFrames = deviceFrames;
        // A null list gives 0. The size is narrowed to a short with intSubLastShort.
        this.frameCount = ByteUtil.intSubLastShort(deviceFrames != null ? deviceFrames.size() : 0);
        return this;
    }

}
