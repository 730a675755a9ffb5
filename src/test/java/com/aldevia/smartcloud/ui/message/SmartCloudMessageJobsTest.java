package com.aldevia.smartcloud.ui.message;

import android.view.View;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.lib.android.core.XRouter;
import cn.aldevia.testing.AppDriver;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.SmartCloudTests;
import com.aldevia.smartcloud.router.SmartCloudRouterConstants;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localcloud.store.JdStore;

/** Jobs 92-93: the smart-cloud message centre with its device and system messages. */
@RunWith(RobolectricTestRunner.class)
public class SmartCloudMessageJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Job 92: a device's latest message is listed, and opening it shows its messages. */
    @Test
    public void deviceMessagesOpen() {
        SmartCloudMessageCenterActivity centre = openCentre();
        AppDriver.click(centre, R.id.item_device_message);
        app.await("the device's latest message", () -> AppDriver.findText(root(centre), "客厅灯已打开") != null);

        AppDriver.clickText(root(centre), "客厅灯已打开");
        app.await("the device's messages", () -> centre.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SmartCloudDeviceMessageDetailFragment && f.isVisible()
                        && AppDriver.findText(f.requireView(), "客厅灯已打开") != null));
    }

    /** Job 93: an unread system message, once opened, is read in the cloud. */
    @Test
    public void systemMessageIsMarkedRead() {
        SmartCloudMessageCenterActivity centre = openCentre();
        AppDriver.click(centre, R.id.item_system_message);
        app.await("the system message", () -> AppDriver.findText(root(centre), "欢迎使用智能家居") != null);

        AppDriver.clickText(root(centre), "欢迎使用智能家居");
        JdStore jd = SmartCloudTests.jd();
        app.await("the message read", () -> {
            synchronized (jd) {
                JsonObject notice = jd.messages.stream().filter(m -> "system_msg".equals(m.get("type").getAsString()))
                        .findFirst().get();
                return notice.get("read_flag").getAsInt() == JdStore.READ;
            }
        });
    }

    /** The message centre of the smart cloud, through its route, for a user signed in to JD. */
    private SmartCloudMessageCenterActivity openCentre() {
        MainActivity main = SmartCloudTests.loginAuthorized(app, JdStore.DEMO_PIN);
        XRouter.build(SmartCloudRouterConstants.ACTIVITY_SMART_CLOUD_MESSAGE_CENTRE).navigation(main);
        SmartCloudMessageCenterActivity centre = app.next(SmartCloudMessageCenterActivity.class);
        app.await("the centre", () -> centre.findViewById(R.id.item_device_message) != null
                && centre.findViewById(R.id.item_device_message).getVisibility() == View.VISIBLE);
        return centre;
    }

    private static View root(SmartCloudMessageCenterActivity centre) {
        return centre.getWindow().getDecorView();
    }
}
