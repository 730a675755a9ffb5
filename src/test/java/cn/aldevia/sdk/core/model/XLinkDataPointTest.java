/*
 * Round-trips device data points through the SDK's byte format and through a cloud set-request
 * frame that carries them. The points list covers one value of each type, including edge values,
 * so a change in any encoder shows as a wrong length or a wrong value after parsing.
 */
package cn.aldevia.sdk.core.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.cloud.SetRequestPacket;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** The SDK's wire format of device data points, and the cloud packet that carries them. */
public class XLinkDataPointTest {

    /**
     * Edge values: 65535 is the largest unsigned 16-bit number and 4000000000 exceeds int, so it
     * must come back as a Long.
     */
    private static List<XLinkDataPoint> points() {
        return Arrays.asList(
                new XLinkDataPoint(0, DataPointValueType.BOOL, true),
                new XLinkDataPoint(1, DataPointValueType.USHORT, 65535),
                new XLinkDataPoint(2, DataPointValueType.UINT, 4000000000L),
                new XLinkDataPoint(3, DataPointValueType.FLOAT, 21.5f),
                new XLinkDataPoint(4, DataPointValueType.STRING, "客厅"));
    }

    @Test
    public void dataPointsSurviveThePacking() {
        // Values take 1, 2, 4, 4 and 6 bytes, the two Chinese characters being 3 bytes each in
        // UTF-8; with 3 header bytes per point that is 15 + 17 = 32.
        byte[] bytes = XLinkDataPoint.packetDataPoints(points());
        // index (1) + type and length (2) + value, per point
        assertEquals(3 + 1 + 3 + 2 + 3 + 4 + 3 + 4 + 3 + 6, bytes.length);

        List<XLinkDataPoint> parsed = XLinkDataPoint.parseDataPoints(bytes, 2);
        assertEquals(5, parsed.size());
        assertEquals(true, parsed.get(0).getValue());
        // assertEquals compares boxed objects here, so the parsed types must be Integer for
        // USHORT, Long for UINT and Float for FLOAT.
        assertEquals(65535, parsed.get(1).getValue());
        assertEquals(4000000000L, parsed.get(2).getValue());
        assertEquals(21.5f, parsed.get(3).getValue());
        assertEquals("客厅", parsed.get(4).getValue());
        assertEquals(DataPointValueType.STRING, parsed.get(4).getType());
        assertEquals(4, parsed.get(4).getIndex());
    }

    @Test
    public void truncatedTailIsDropped() {
        byte[] bytes = XLinkDataPoint.packetDataPoints(points());
        // Cutting 2 bytes leaves the string point with a length that runs past the end, so it is
        // dropped and the four whole points remain.
        List<XLinkDataPoint> parsed = XLinkDataPoint.parseDataPoints(Arrays.copyOf(bytes, bytes.length - 2), 2);
        assertEquals(4, parsed.size());
    }

    @Test
    public void cloudSetPacketCarriesNameAndDataPoints() {
        byte[] payload = XLinkDataPoint.packetDataPoints(points());
        byte[] name = "lamp".getBytes(StandardCharsets.UTF_8);
        byte[] frame = ModelActionManager.packetModel2Bytes(new SetRequestPacket()
                .setMsgId((short) 0xFFFE).setDataPointNoneTemplate(true).setName(name).setPayload(payload));

        SetRequestPacket parsed = ModelActionManager.parseBytes(SetRequestPacket.class, frame);
        assertEquals(0x07, parsed.packetType);
        // The length field counts everything after the frame's first four bytes.
        assertEquals(frame.length - 4, parsed.packetLen);
        // 0xFFFE as a short is -2; masking with 0xFFFF turns it back into 65534 for the
        // comparison.
        assertEquals(0xFFFE, parsed.msgId & 0xFFFF);
        assertArrayEquals(name, parsed.name);
        assertArrayEquals(payload, parsed.payload);
        assertEquals(5, XLinkDataPoint.parseDataPoints(parsed.payload, 2).size());
    }
}
