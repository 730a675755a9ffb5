/*
 * Builds a batch trigger update task for device 42 with an empty trigger list and checks that its
 * request topic ends in "/module".
 */
package cn.aldevia.sdk.core.java.local;

import static org.junit.Assert.assertTrue;

import cn.aldevia.sdk.core.model.XLinkCoreDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Updating a gateway's triggers in a batch over the local network. */
@RunWith(RobolectricTestRunner.class)
public class XLinkGatewayLocalTriggerBatchUpdateTaskTest {

    @Test
    public void requestGoesToTheGatewaysModuleTopic() {
        XLinkGatewayLocalTriggerBatchUpdateTask task = XLinkGatewayLocalTriggerBatchUpdateTask.newBuilder()
                .setCoreDevice(new XLinkCoreDevice().setDeviceId(42))
                .setTriggers(Collections.emptyList())
                .build();
        String topic = task.provideRequest().topic;
        // The topic is passed as the failure message, so a failing run shows the topic that was
        // built.
        assertTrue(topic, topic.endsWith("/module"));
    }
}
