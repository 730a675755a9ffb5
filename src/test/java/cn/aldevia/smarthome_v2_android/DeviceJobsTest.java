/*
 * Drives the smart-home tab through AppDriver and SmartHomeUi and checks each outcome in two
 * places: on screen, and in the local cloud's HomeStore or CloudStore. Tests sometimes edit that
 * store before the tab opens. Each test logs in and opens the tab first, and the adding flows go
 * from the home page's add button to a new activity taken with app.next(). The provisioning test
 * also fakes a connected Wi-Fi network through Robolectric's shadows before it opens anything, so
 * the flow sees the phone on Wi-Fi.
 */
package cn.aldevia.smarthome_v2_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.aldevia.smarthome_v2_android.ui.device.fragment.AddSubDeviceByGatewayFragment;
import cn.aldevia.smarthome_v2_android.ui.home.HomeFragment;
import cn.aldevia.smarthome_v2_android.ui.wificonfig.NetworkConfigFailFragment;
import cn.aldevia.smarthome_v2_android.ui.wificonfig.NetworkConfigFragment;
import cn.aldevia.testing.AppDriver;

import com.google.gson.JsonObject;

import localcloud.store.CloudStore;
import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The smart-home tab, its device list, frequent devices, adding devices, Wi-Fi provisioning. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DeviceJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** The tab shows the user's home by name with its rooms. */
    @Test
    public void homePageShowsTheHomeAndItsRooms() {
        HomeFragment home = SmartHomeUi.openSmartHome(app);
        // The name is polled through AppDriver.text rather than asserted once, so it may arrive
        // after the tab shows.
        app.await("the home's name", () -> "我的家".equals(AppDriver.text(home.requireView(), R.id.tv_home_name_multi_style)));
        SmartHomeUi.awaitText(app, home.requireActivity(), "客厅");
        SmartHomeUi.awaitText(app, home.requireActivity(), "卧室");
    }

    /** A room's page lists the devices of that room. */
    @Test
    public void roomPageListsItsDevices() {
        HomeFragment home = SmartHomeUi.openSmartHome(app);
        // Tapping a room's name selects its tab, and the room's devices then show on the same
        // activity.
        SmartHomeUi.tapText(app, home.requireActivity(), "卧室");
        SmartHomeUi.awaitText(app, home.requireActivity(), "床头插座");
        SmartHomeUi.awaitText(app, home.requireActivity(), "卧室开关");
    }

    /** Every device taken off the frequent list is kept in the user's property on the cloud; one put back leaves the others off. */
    @Test
    public void devicesTakenOffTheFrequentList() {
        HomeFragment home = SmartHomeUi.openSmartHome(app);
        AppDriver.click(home, R.id.iv_device_tab_more);
        SmartHomeUi.tapInPopup(app, "常用设备管理");
        Activity manage = app.next();
        SmartHomeUi.awaitText(app, manage, "客厅灯");
        // The toolbar's right item turns on selection mode, select-all picks every device, and the
        // not-frequent action moves them all off the list.
        AppDriver.click(manage, R.id.toolbar_right_item);
        SmartHomeUi.tapText(app, manage, manage.getString(R.string.common_select_all));
        SmartHomeUi.tapText(app, manage, manage.getString(R.string.set_not_common_use_device));

        HomeStore store = app.cloud().store().home;
        // The property is keyed by the demo user's id; once the light's device id appears anywhere
        // in its JSON text, the first change has reached the cloud.
        app.await("the property on the cloud", () -> {
            JsonObject property = store.userProperties.get(demoUserId());
            return property != null && property.toString().contains(String.valueOf(store.findDevice(null, "LCLT0001", null).id));
        });

        // the other tab edits the list as it is now: only the light goes back, the socket stays off
        assertEquals(manage.getString(R.string.operation_successful), app.awaitToast());
        SmartHomeUi.tapText(app, manage, manage.getString(R.string.not_common_use_device));
        AppDriver.click(manage, R.id.toolbar_right_item);
        SmartHomeUi.tapText(app, manage, "客厅灯");
        SmartHomeUi.tapText(app, manage, manage.getString(R.string.set_common_use_device));
        // Ids are wrapped in quotes so one id cannot match inside a longer one, e.g. 12 inside
        // 123.
        String light = "\"" + store.findDevice(null, "LCLT0001", null).id + "\"";
        String socket = "\"" + store.findDevice(null, "LCSK0001", null).id + "\"";
        // Both conditions must hold: the light's id is gone from the property and the socket's is
        // still there. A write that cleared the whole list would therefore fail here.
        app.await("the light alone back on the frequent list", () -> {
            String property = store.userProperties.get(demoUserId()).toString();
            return !property.contains(light) && property.contains(socket);
        });
    }

    /** A light picked by category joins through the home's gateway and goes to the chosen room. */
    @Test
    public void lightAddedThroughTheGatewayGoesToTheChosenRoom() {
        HomeFragment home = SmartHomeUi.openSmartHome(app);
        AppDriver.click(home, R.id.iv_home_add);
        Activity add = app.next();
        SmartHomeUi.tapText(app, add, "照明");
        SmartHomeUi.tapText(app, add, R.id.tv_product_name, "智能灯");
        // Two taps follow on rows with the id tv_name; the second picks the room 卧室 that the light
        // goes to.
        SmartHomeUi.tapText(app, add, R.id.tv_name, "智能灯");
        SmartHomeUi.tapText(app, add, R.id.tv_name, "卧室");

        assertEquals(add.getString(R.string.device_add_success), app.awaitToast());
        HomeStore store = app.cloud().store().home;
        // The test expects the added light under SN LCLT0002 and finds it by SN alone.
        HomeStore.Device light = store.findDevice(null, "LCLT0002", null);
        // Takes the first home in the map; the test relies on that being the user's home.
        HomeStore.Home myHome = store.homes.values().iterator().next();
        assertTrue(myHome.deviceIds.contains(light.id));
        assertTrue(roomNamed(myHome, "卧室").deviceIds.contains(light.id));
    }

    /** In a home without a gateway, a gateway is added by the SN on its label. */
    @Test
    public void gatewayAddedByItsSn() {
        HomeStore store = app.cloud().store().home;
        HomeStore.Home myHome = store.homes.values().iterator().next();
        HomeStore.Device gateway = store.findDevice("gateway", "LCGW0001", null);
        // Before the tab opens, the seeded gateway LCGW0001 is taken out of both the home and the
        // room 客厅, so the app loads a home without a gateway.
        myHome.deviceIds.remove(gateway.id);
        roomNamed(myHome, "客厅").deviceIds.remove(gateway.id);

        HomeFragment home = SmartHomeUi.openSmartHome(app);
        AppDriver.click(home, R.id.iv_home_add);
        Activity add = app.next();
        SmartHomeUi.tapText(app, add, R.id.tv_product_name, "智能网关");
        AppDriver.click(add, R.id.btn_next);
        // The SN field may not exist until the next page is built, so the wait checks for null
        // before isShown.
        app.await("the SN field", () -> add.findViewById(R.id.et_add_device_sn) != null && add.findViewById(R.id.et_add_device_sn).isShown());
        AppDriver.type(add, R.id.et_add_device_sn, "LCGW0009");
        AppDriver.click(add, R.id.btn_add_device_add_gateway);

        assertEquals(add.getString(R.string.device_add_success), app.awaitToast());
        // After the add, the store holds a gateway under the typed SN, and that gateway is in the
        // home.
        assertTrue(myHome.deviceIds.contains(store.findDevice("gateway", "LCGW0009", null).id));
    }

    /** A home holds one gateway: picking the gateway product again is refused. */
    @Test
    public void secondGatewayRefused() {
        HomeFragment home = SmartHomeUi.openSmartHome(app);
        AppDriver.click(home, R.id.iv_home_add);
        Activity add = app.next();
        SmartHomeUi.tapText(app, add, R.id.tv_product_name, "智能网关");

        // The refusal comes as a dialog rather than a next page; the latest dialog is awaited
        // until it is showing, then searched for the add_gateway_already text.
        app.await("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SmartHomeUi.findText(AppDriver.dialog().getWindow().getDecorView(), add.getString(R.string.add_gateway_already)) != null);
    }

    /**
     * With the phone on Wi-Fi, a socket's provisioning runs from its sub-device page to the
     * config page with the socket's product; with no Tuya cloud or device here it fails, so the
     * failure page shows.
     */
    @Test
    public void socketWifiProvisioningEndsOnTheFailurePage() {
        Application context = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeWifi");
        // WifiManager reports an SSID, and ConnectivityManager reports a connected Wi-Fi network
        // as both its Wi-Fi entry and its active network, so the app sees the phone on Wi-Fi.
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(connectivity).setActiveNetworkInfo(network);

        HomeFragment home = SmartHomeUi.openSmartHome(app);
        AppDriver.click(home, R.id.iv_home_add);
        Activity add = app.next();
        SmartHomeUi.tapText(app, add, "开关插座");
        SmartHomeUi.tapText(app, add, R.id.tv_product_name, "智能插座");
        AddSubDeviceByGatewayFragment subDevices = SmartHomeUi.awaitFragment(app, add, AddSubDeviceByGatewayFragment.class);
        AppDriver.click(subDevices, R.id.tv_add_sub_device_wifi_config);
        Activity config = app.next();
        SmartHomeUi.awaitText(app, config, "长按插座按键5秒进入配对状态");
        // Past the pairing hint, btn_retry moves the flow on to NetworkConfigFragment.
        AppDriver.click(config, R.id.btn_retry);
        NetworkConfigFragment page = SmartHomeUi.awaitFragment(app, config, NetworkConfigFragment.class);
        // The fragment must have been given the socket's product id in its arguments.
        assertEquals("standard_smart_socket", page.requireArguments().getString("KEY_PRODUCT_ID"));
        // The next-step button is awaited enabled before the password is typed and the button
        // clicked.
        app.await("the next step", () -> config.findViewById(R.id.btn_next_step).isEnabled());
        AppDriver.type(config, R.id.et_password, "12345678");
        AppDriver.click(config, R.id.btn_next_step);

        SmartHomeUi.awaitFragment(app, config, NetworkConfigFailFragment.class);
    }

    /**
     * Id of the demo account, found in CloudStore by corp id and phone; it keys both home members
     * and user properties.
     */
    private int demoUserId() {
        return app.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id;
    }

    /**
     * Finds a room by name; the first match wins, and no match fails the test with an
     * AssertionError instead of returning null.
     */
    private static HomeStore.Room roomNamed(HomeStore.Home home, String name) {
        for (HomeStore.Room r : home.rooms.values()) {
            if (name.equals(r.name)) {
                return r;
            }
        }
        throw new AssertionError("no room " + name);
    }
}
