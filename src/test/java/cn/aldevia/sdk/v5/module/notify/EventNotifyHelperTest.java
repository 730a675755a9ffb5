/*
 * Builds event-notification bodies by hand and checks that parsing keeps the top-level index and a
 * numeric value, read back as a double, and the first nested data point's string value.
 */
package cn.aldevia.sdk.v5.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** The bodies of the cloud's event notifications: a two-byte length, then JSON. */
public class EventNotifyHelperTest {

    private static byte[] payload(String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        byte[] value = new byte[body.length + 2];
        // The length is big-endian in two bytes. A 300-byte body gives 0x01 then 0x2C, and lengths
        // above 65535 lose their high bits.
        value[0] = (byte) (body.length >> 8);
        value[1] = (byte) body.length;
        System.arraycopy(body, 0, value, 2, body.length);
        return value;
    }

    @Test
    public void dataPointChangedKeepsANumberValue() {
        EventNotifyHelper.DataPointChangedNotify notify = EventNotifyHelper.parseDataPointChangedNotify(
                payload("{\"index\":3,\"value\":26,\"dps\":[{\"index\":1,\"value\":\"on\"}],\"msg\":\"\"}"));
        assertNotNull(notify);
        assertEquals(3, notify.index);
        // The JSON value 26 comes back as the double 26.0.
        assertEquals(26.0, notify.value);
        assertEquals("on", notify.dps.get(0).value);
    }
}
