/*
 * Room tests start from the device tab's menu: openRoomManage clicks the menu button, picks 房间管理
 * in the popup and waits for RoomManageFragment. openBedroom continues from there into the seeded
 * room 卧室. Each test edits a RoomFragment, saves with the toolbar's right item, waits for the 保存成功
 * toast and checks the demo home's rooms in the store.
 */
package cn.aldevia.smarthome_v2_android.ui.room;

import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.demoHome;
import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps;
import cn.aldevia.smarthome_v2_android.ui.room.fragment.RoomFragment;
import cn.aldevia.smarthome_v2_android.ui.room.fragment.RoomManageFragment;
import cn.aldevia.testing.AppDriver;

import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rooms of the home, managed from the device tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** A room added on the room management page is saved to the home. */
    @Test
    public void addRoom() {
        FragmentLauncherActivity manage = openRoomManage();
        // The add button pushes a RoomFragment onto the same activity, so the name is typed into
        // the top page.
        AppDriver.click(top(manage), R.id.fab_add);
        assertTrue(top(manage) instanceof RoomFragment);
        AppDriver.type(top(manage), R.id.et_room_name, "书房");
        AppDriver.click(top(manage), R.id.toolbar_right_item);

        assertEquals("保存成功", app.awaitToast());
        HomeStore.Home home = demoHome();
        assertTrue(home.rooms.values().stream().anyMatch(r -> "书房".equals(r.name)));
    }

    /** A room renamed on its page keeps the background it has on the cloud. */
    @Test
    public void renamedRoomKeepsItsBackground() {
        FragmentLauncherActivity manage = openBedroom();
        AppDriver.type(top(manage), R.id.et_room_name, "主卧");
        AppDriver.click(top(manage), R.id.toolbar_right_item);

        assertEquals("保存成功", app.awaitToast());
        HomeStore.Room room = demoHome().rooms.values().stream().filter(r -> "主卧".equals(r.name)).findFirst().get();
        // backgroundUrl doubles as the failure message; the renamed room must still end with the
        // background path the seeded room had.
        assertTrue(room.backgroundUrl, room.backgroundUrl.endsWith("/background/2.png"));
    }

    /** A device unticked on a room's page goes to the default room; the room keeps its other devices. */
    @Test
    public void untickedDeviceLeavesTheRoom() {
        FragmentLauncherActivity manage = openBedroom();
        RecyclerView devices = top(manage).requireView().findViewById(R.id.recycler_view);
        app.await("the devices", () -> devices.getAdapter().getItemCount() > 0);
        // The socket's row position is not fixed, so rows are scrolled into view one by one until
        // one shows its name; if it is missing, row fails at the first position past the list.
        int row = 0;
        while (SmartHomeSteps.findText(SmartHomeSteps.row(devices, row), "床头插座") == null) {
            row++;
        }
        // Clicking the socket's row unticks it before the save.
        SmartHomeSteps.clickText(SmartHomeSteps.row(devices, row), "床头插座");
        AppDriver.click(top(manage), R.id.toolbar_right_item);

        assertEquals("保存成功", app.awaitToast());
        HomeStore.Home home = demoHome();
        HomeStore.Room room = home.rooms.values().stream().filter(r -> "卧室".equals(r.name)).findFirst().get();
        HomeStore.Device socket = AppDriver.cloud().store().home.findDevice(null, "LCSK0001", null);
        HomeStore.Device airCon = AppDriver.cloud().store().home.findDevice(null, "LCAC0001", null);
        // The socket reaching the default room is awaited first; settle then lets any remaining
        // updates land before checking that the room still exists and keeps the air conditioner.
        app.await("the socket in the default room", () -> home.defaultRoom().deviceIds.contains(socket.id));
        SmartHomeSteps.settle();
        assertTrue(home.rooms.containsValue(room));
        assertFalse(room.deviceIds.contains(socket.id));
        assertTrue(room.deviceIds.contains(airCon.id));
    }

    /** Opens room management from the device tab's menu. */
    /** Opens the page of the room 卧室 from room management. */
    private FragmentLauncherActivity openBedroom() {
        FragmentLauncherActivity manage = openRoomManage();
        SmartHomeSteps.awaitText(app, top(manage).requireView(), "卧室");
        SmartHomeSteps.clickText(top(manage), "卧室");
        assertTrue(top(manage) instanceof RoomFragment);
        return manage;
    }

    private FragmentLauncherActivity openRoomManage() {
        Fragment homeTab = SmartHomeSteps.openSmartHomeTab(app);
        // The menu button opens a popup window; popup finds its content view so 房间管理 can be
        // clicked inside it.
        AppDriver.click(homeTab.requireView(), R.id.iv_device_tab_more);
        SmartHomeSteps.clickText(SmartHomeSteps.popup(homeTab.requireActivity()), "房间管理");
        FragmentLauncherActivity manage = app.next(FragmentLauncherActivity.class);
        AppDriver.fragment(manage, RoomManageFragment.class);
        return manage;
    }
}
