package com.aldevia.smartcloud.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.testing.AppDriver;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.SmartCloudTests;
import com.aldevia.smartcloud.ui.device.config.SmartCloudAddDeviceFailFragment;
import com.aldevia.smartcloud.ui.device.config.SmartCloudSelectWifiFragment;
import com.aldevia.smartcloud.ui.home.SmartCloudHomeFragment;
import com.jd.smartcloudmobilesdk.devicecontrol.WebViewJavascriptBridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import localcloud.store.JdStore;

/** Jobs 88-91: adding a device, its Wi-Fi setup, a gateway's sub-devices, and a device's page and settings. */
@RunWith(RobolectricTestRunner.class)
public class SmartCloudDeviceJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Job 88: a product picked by category and brand opens its Wi-Fi setup. */
    @Test
    public void addADeviceByCategory() {
        ScanDeviceQrCodeActivity scan = openScanPage();
        AppDriver.click(scan, R.id.cl_add_device_by_category);
        SmartCloudAddDeviceByCategoryActivity add = app.next(SmartCloudAddDeviceByCategoryActivity.class);
        app.await("the categories", () -> AppDriver.findText(add.getWindow().getDecorView(), "照明") != null);
        AppDriver.clickText(add, "照明");
        app.await("the brands", () -> AppDriver.findText(add.getWindow().getDecorView(), "小京鱼") != null);
        AppDriver.clickText(add, "小京鱼");
        app.await("the products", () -> AppDriver.findText(add.getWindow().getDecorView(), "智能吸顶灯") != null);
        AppDriver.clickText(add, "智能吸顶灯");

        SmartCloudDeviceConfigActivity config = app.next(SmartCloudDeviceConfigActivity.class);
        AppDriver.fragment(config, SmartCloudSelectWifiFragment.class);
        assertEquals("LocalWiFi", AppDriver.text(config, R.id.tv_ssid_name));
    }

    /** Job 88: a scanned device code names its product, whose Wi-Fi setup opens. */
    @Test
    public void addADeviceByItsQrCode() {
        ScanDeviceQrCodeActivity scan = openScanPage();
        scan.handleResult(0, productCode("L00001"));
        SmartCloudDeviceConfigActivity config = app.next(SmartCloudDeviceConfigActivity.class);
        AppDriver.fragment(config, SmartCloudSelectWifiFragment.class);
    }

    /**
     * Job 89, the reachable part: the Wi-Fi password goes to the one-key setup, which finds no
     * device here (no device answers on this machine's network), so the setup fails after its minute.
     */
    @Test
    public void wifiSetupFailsWithoutADevice() {
        ScanDeviceQrCodeActivity scan = openScanPage();
        scan.handleResult(0, productCode("L00001"));
        SmartCloudDeviceConfigActivity config = app.next(SmartCloudDeviceConfigActivity.class);
        AppDriver.type(config, R.id.et_password, "12345678");
        AppDriver.click(config, R.id.btn_smart_cloud_next);
        app.await("the setup steps", () -> AppDriver.findText(config.getWindow().getDecorView(), "接通智能吸顶灯电源") != null);
        AppDriver.check(config, R.id.cb_select_connect_mode);
        AppDriver.click(config, R.id.btn_smart_cloud_next);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.await("the failure page", () -> config.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SmartCloudAddDeviceFailFragment && f.isVisible()));
        JdStore jd = SmartCloudTests.jd();
        synchronized (jd) {
            assertEquals(1, jd.devices.stream().filter(d -> d.product.uuid.equals("L00001") && d.houseId == home(jd).id).count());
        }
    }

    /** Job 90: the gateway's page asks to add a sub-device, and the gateway's sub-device types show. */
    @Test
    public void gatewayListsItsSubDeviceTypes() {
        SmartCloudDeviceDetailActivity detail = openDevicePage("智能网关");
        pageSends(detail, "{\"type\":\"addSubDevice\"}");

        SmartCloudGatewaySubListActivity subs = app.next(SmartCloudGatewaySubListActivity.class);
        app.await("the sub-device category", () -> AppDriver.findText(subs.getWindow().getDecorView(), "传感器") != null);
        AppDriver.clickText(subs, "传感器");
        app.await("the sub-device type", () -> AppDriver.findText(subs.getWindow().getDecorView(), "门窗传感器") != null);
    }

    /** Job 91: the device page switches the lamp on, and the settings rename it. */
    @Test
    public void controlAndRenameADevice() {
        SmartCloudDeviceDetailActivity detail = openDevicePage("客厅灯");
        pageSends(detail, "{\"type\":\"controlDevice\",\"data\":\"[{\\\"stream_id\\\":\\\"power\\\",\\\"current_value\\\":\\\"1\\\"}]\"}");
        JdStore jd = SmartCloudTests.jd();
        app.await("the lamp on", () -> {
            synchronized (jd) {
                return "1".equals(device(jd, "客厅灯").streams.get("power").get("value").getAsString());
            }
        });

        AppDriver.click(detail, R.id.toolbar_right_item);
        SmartCloudDeviceSettingsActivity settings = app.next(SmartCloudDeviceSettingsActivity.class);
        AppDriver.click(settings, R.id.cil_device_name);
        SmartCloudEditDeviceNameActivity rename = app.next(SmartCloudEditDeviceNameActivity.class);
        AppDriver.type(rename, R.id.et_content, "吸顶灯");
        AppDriver.click(rename, R.id.toolbar_right_item);

        assertEquals(rename.getString(R.string.text_smart_cloud_edit_device_name_save_success), SmartCloudTests.awaitToast(app));
        synchronized (jd) {
            assertFalse(jd.devices.stream().anyMatch(d -> d.name.equals("客厅灯")));
            assertEquals("吸顶灯", jd.devices.stream().filter(d -> d.product.uuid.equals("L00001") && d.houseId == home(jd).id)
                    .findFirst().get().name);
        }
    }

    private ScanDeviceQrCodeActivity openScanPage() {
        SmartCloudTests.onWifi("LocalWiFi");
        SmartCloudHomeFragment home = openHome();
        AppDriver.click(home, R.id.iv_home_add);
        return app.next(ScanDeviceQrCodeActivity.class);
    }

    private SmartCloudDeviceDetailActivity openDevicePage(String name) {
        SmartCloudHomeFragment home = openHome();
        app.await("the device " + name, () -> AppDriver.findText(home.requireView(), name) != null);
        AppDriver.clickText(home.requireView(), name);
        SmartCloudDeviceDetailActivity detail = app.next(SmartCloudDeviceDetailActivity.class);
        WebView web = SmartCloudTests.find(detail.getWindow().getDecorView(), WebView.class);
        app.await("the device page", () -> shadowOf(web).getLastLoadedUrl() != null
                && shadowOf(web).getLastLoadedUrl().contains("/h5/device"));
        return detail;
    }

    /** What the device page's script sends through the bridge that the app puts on it. */
    private static void pageSends(SmartCloudDeviceDetailActivity detail, String message) {
        WebView web = SmartCloudTests.find(detail.getWindow().getDecorView(), WebView.class);
        ((WebViewJavascriptBridge) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge")).send(message, null);
        AppDriver.idle();
    }

    private SmartCloudHomeFragment openHome() {
        MainActivity main = SmartCloudTests.loginAuthorized(app, JdStore.DEMO_PIN);
        SmartCloudHomeFragment home = SmartCloudTests.openHome(app, main);
        app.await("the house", () -> AppDriver.findText(home.requireView(), "我的家") != null);
        return home;
    }

    /** The code printed on a device: its product uuid, base64 encoded. */
    private static String productCode(String productUuid) {
        return "https://devices.example/download?b="
                + Base64.encodeToString(productUuid.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static JdStore.House home(JdStore jd) {
        return jd.houses.stream().filter(h -> h.name.equals("我的家")).findFirst().get();
    }

    private static JdStore.Device device(JdStore jd, String name) {
        return jd.devices.stream().filter(d -> d.name.equals(name)).findFirst().get();
    }
}
