/*
 * Each test opens a device's detail page from the smart-home tab, opens its toolbar menu and
 * follows one entry into a settings page. It then checks the outcome in the local cloud's
 * HomeStore. The more button is awaited shown before it is clicked. Fragments are taken with
 * awaitFragment because each page appears only after the click settles.
 */
package cn.aldevia.smarthome_v2_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import cn.aldevia.smarthome_v2_android.ui.device.DeviceDetailActivity;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.ExitSubDeviceFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.RenameDeviceFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.SubDeviceListFragment;
import cn.aldevia.testing.AppDriver;

import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A device's settings, reached from its detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DeviceSettingsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** The device's more-settings page renames it on the cloud. */
    @Test
    public void deviceRenamedFromItsSettings() {
        Activity main = SmartHomeUi.openSmartHome(app).requireActivity();
        SmartHomeUi.tapText(app, main, "客厅灯");
        Activity detail = app.next(DeviceDetailActivity.class);
        app.await("the more button", () -> detail.findViewById(R.id.toolbar_right_item).isShown());
        AppDriver.click(detail, R.id.toolbar_right_item);
        SmartHomeUi.tapText(app, detail, detail.getString(R.string.device_rename));

        RenameDeviceFragment rename = SmartHomeUi.awaitFragment(app, detail, RenameDeviceFragment.class);
        ((EditText) rename.requireView().findViewById(R.id.et_device_name)).setText("吊灯");
        AppDriver.click(rename, R.id.toolbar_right_item);

        HomeStore.Device light = app.cloud().store().home.findDevice(null, "LCLT0001", null);
        // The wait reads name from the Device found after the save was clicked, and relies on the
        // store updating that object.
        app.await("the new name on the cloud", () -> "吊灯".equals(light.name));
    }

    /** The gateway's device management lists its sub-devices and takes one off the gateway's network. */
    @Test
    public void gatewaySubDeviceTakenOffItsNetwork() {
        Activity main = SmartHomeUi.openSmartHome(app).requireActivity();
        SmartHomeUi.tapText(app, main, "智能网关");
        Activity detail = app.next(DeviceDetailActivity.class);
        app.await("the more button", () -> detail.findViewById(R.id.toolbar_right_item).isShown());
        AppDriver.click(detail, R.id.toolbar_right_item);
        SmartHomeUi.tapText(app, detail, detail.getString(R.string.device_manager));

        Activity manage = app.next();
        SubDeviceListFragment list = SmartHomeUi.awaitFragment(app, manage, SubDeviceListFragment.class);
        // 入户门锁 showing means the list has loaded before edit mode is entered.
        SmartHomeUi.awaitText(app, manage, "入户门锁");
        AppDriver.click(list, R.id.toolbar_right_item);
        ExitSubDeviceFragment exit = SmartHomeUi.awaitFragment(app, manage, ExitSubDeviceFragment.class);
        // In exit mode the sub-device 门磁 is picked, and the exit fragment's right item sends the
        // command.
        SmartHomeUi.tapText(app, manage, "门磁");
        AppDriver.click(exit, R.id.toolbar_right_item);

        assertEquals(manage.getString(R.string.device_exit_network_send_command_success), app.awaitToast());
        HomeStore store = app.cloud().store().home;
        HomeStore.Device sensor = store.findDevice(null, "LCDS0001", null);
        // Taken off the network, the sensor has gatewayId 0 and belongs to no home, so homeIdOf
        // returns null.
        assertEquals(0, sensor.gatewayId);
        assertNull(store.homeIdOf(sensor.id));
    }
}
