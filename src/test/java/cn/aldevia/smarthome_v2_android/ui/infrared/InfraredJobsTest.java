/*
 * Seeds the local cloud with an infrared controller in the demo home and one remote kept for it.
 * The test then opens the smart-home tab, taps the controller's row and checks that the device
 * detail page shows InfraredControlDetailFragment listing the remote's name. Seeding happens
 * before openSmartHomeTab, so the app's first device load already contains the controller.
 */
package cn.aldevia.smarthome_v2_android.ui.infrared;

import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.demoHome;
import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.top;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps;
import cn.aldevia.smarthome_v2_android.ui.device.DeviceDetailActivity;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya.InfraredControlDetailFragment;
import cn.aldevia.testing.AppDriver;

import com.google.gson.JsonObject;

import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** An infrared controller's page lists the remotes the cloud keeps for it. */
@RunWith(RobolectricTestRunner.class)
public class InfraredJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void controllerShowsItsRemotes() {
        HomeStore store = AppDriver.cloud().store().home;
        HomeStore.Home home = demoHome();
        // The controller's id goes into both the home's device list and its default room's list,
        // the same way the other tests place new devices.
        HomeStore.Device controller = store.addDevice(SmartHomeSteps.DEMO_USER, "infrared", "红外遥控器", "LCIR0001", 0);
        home.deviceIds.add(controller.id);
        home.defaultRoom().deviceIds.add(controller.id);
        JsonObject remote = new JsonObject();
        remote.addProperty("remote_id", "rm1");
        remote.addProperty("remote_name", "客厅电视");
        remote.addProperty("category_id", "2");
        // Remotes are kept per controller id; computeIfAbsent creates that controller's list the
        // first time.
        store.remotes.computeIfAbsent(controller.id, k -> new ArrayList<>()).add(remote);

        Fragment homeTab = SmartHomeSteps.openSmartHomeTab(app);
        SmartHomeSteps.awaitText(app, homeTab.requireView(), "红外遥控器");
        SmartHomeSteps.clickText(homeTab, "红外遥控器");
        DeviceDetailActivity detail = app.next(DeviceDetailActivity.class);
        // top returns the newest visible fragment of the detail activity, which must be the
        // infrared page opened for this device.
        assertTrue(top(detail) instanceof InfraredControlDetailFragment);
        SmartHomeSteps.awaitText(app, top(detail).requireView(), "客厅电视");
    }
}
