/*
 * Checks that a data-point read on a device marked offline still completes through the cloud. The
 * test clears the socket's online flag in the local cloud's home store before logging in. It then
 * waits until the device manager has the socket with its inner cloud session opened and its cloud
 * connection state not CONNECTED. Only after that does it start an XLinkGetDataPointTask. It
 * passes once the listener has stored a non-empty list.
 */
package cn.aldevia.sdk.v5.module;

import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.datapoint.XLinkGetDataPointTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.testing.AppDriver;

import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** How a device task picks the cloud or the local link (the app logs in and opens the devices' cloud sessions). */
@RunWith(RobolectricTestRunner.class)
public class XLinkSendPolicyTaskTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Reading data points may try the cloud without the device reported online: it reads them there. */
    @Test
    public void offlineDeviceIsReadThroughTheCloud() {
        HomeStore store = app.cloud().store().home;
        HomeStore.Device socket = store.findDevice(null, "LCSK0001", null);
        // The flag is changed while holding the store's own monitor, and before login, so the
        // device list fetched at login already shows the socket offline.
        synchronized (store) {
            socket.online = false;
        }
        app.loginToMain();

        XLinkDeviceManager manager = XLinkDeviceManager.getInstance();
        // All three conditions must hold together. A session opened while the state is CONNECTED
        // would not test the offline path.
        app.await("the socket's cloud session, the socket offline", () -> {
            XDevice d = manager.getDeviceFromDeviceId(socket.id);
            return d != null && manager.isDeviceInnerCloudSessionOpened(d.getDeviceTag())
                    && d.getCloudConnectionState() != XDevice.State.CONNECTED;
        });

        AtomicReference<List<XLinkDataPoint>> read = new AtomicReference<>();
        // The device is looked up again here; the await above has proved this lookup is not null.
        XLinkSDK.startTask(XLinkGetDataPointTask.newBuilder()
                .setXDevice(manager.getDeviceFromDeviceId(socket.id))
                .setListener(new TaskListenerAdapter<List<XLinkDataPoint>>() {
                    @Override
                    public void onComplete(Task<List<XLinkDataPoint>> task, List<XLinkDataPoint> result) {
                        // Only onComplete is handled, so a failed task leaves the reference null
                        // and the await below times out instead of passing.
                        read.set(result);
                    }
                })
                .build());
        app.await("the socket's data points", () -> read.get() != null && !read.get().isEmpty());
    }
}
