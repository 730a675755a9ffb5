/*
 * Builds a gateway time-setting task for device 42 and checks that both its request topic and the
 * topic its reply is awaited on end in that device id.
 */
package cn.aldevia.sdk.core.java.cloud;

import static org.junit.Assert.assertEquals;

import cn.aldevia.sdk.core.model.XLinkCoreDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setting a gateway's time through the cloud (the app sets the SDK up at start). */
@RunWith(RobolectricTestRunner.class)
public class XLinkGatewayCloudNTPTaskTest {

    @Test
    public void requestAndReplyUseTheGatewaysCloudTopics() {
        XLinkGatewayCloudNTPTask task = XLinkGatewayCloudNTPTask.newBuilder()
                .setCoreDevice(new XLinkCoreDevice().setDeviceId(42))
                .setTimezone((byte) 8)
                .setTimestamp(1700000000000L)
                .build();
        // Device id 42 gives request topic "$r/42" and reply topic "$s/42"; only the prefix
        // differs.
        assertEquals("$r/42", task.provideRequest().topic);
        assertEquals("$s/42", task.responseTopic());
    }
}
