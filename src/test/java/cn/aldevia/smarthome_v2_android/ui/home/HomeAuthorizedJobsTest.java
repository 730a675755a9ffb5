/*
 * Simulates the admin scanning a panel's login QR code. The test creates a QR auth record in the
 * local cloud, hands the parser the JSON a scan would produce, and waits for
 * HomeAuthorizedFragment in the next FragmentLauncherActivity. After tapping authorize, it checks
 * the toast and that the same record now carries the demo home. The qr object is read directly, so
 * the assertions see whatever the app's cloud calls wrote into it.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.demoHome;
import static org.junit.Assert.assertEquals;

import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.SmartHomeQrCodeParserHandler;
import cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;

import com.google.gson.JsonObject;

import localcloud.store.CloudStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's admin authorizes a device's login QR code (e.g. an indoor panel) for the home. */
@RunWith(RobolectricTestRunner.class)
public class HomeAuthorizedJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void adminGrantsTheScannedCode() {
        // Created before the tab opens; its id and content are what the scanned payload carries.
        CloudStore.QrAuth qr = AppDriver.cloud().store().newQrAuth("panel-secret", CloudStore.APP_ID, null, 5);
        SmartHomeSteps.openSmartHomeTab(app);

        // what the scan page hands on after decoding the panel's code (the camera is not run here)
        JsonObject code = new JsonObject();
        code.addProperty(SmartHomeQrCodeParserHandler.KEY_QR_CODE_TAG, SmartHomeQrCodeParserHandler.TAG_QR_CODE_AUTHORIZED);
        code.addProperty(SmartHomeQrCodeParserHandler.KEY_QR_CODE_ID, qr.id);
        code.addProperty(SmartHomeQrCodeParserHandler.KEY_QR_CODE_CONTENT, qr.content);
        // Passing the JSON string to the parser takes the place of a camera scan; the activity
        // started next is expected to be the authorize page.
        QrCodeParserHandler.parserQrCodes(code.toString());

        FragmentLauncherActivity page = app.next(FragmentLauncherActivity.class);
        HomeAuthorizedFragment authorize = AppDriver.fragment(page, HomeAuthorizedFragment.class);
        // Waits for two things: the cloud has recorded a scan (scannedBy non-zero) and the
        // authorize button is shown, so the click cannot land before the page has checked the
        // code.
        app.await("the code checked", () -> qr.scannedBy != 0
                && authorize.requireView().findViewById(R.id.cib_home_authorized_home_authorized).isShown());
        assertEquals(demoHome().name, AppDriver.text(authorize.requireView(), R.id.tv_home_authorized_home_name));
        AppDriver.click(authorize, R.id.cib_home_authorized_home_authorized);

        assertEquals(page.getString(R.string.qrcode_authorized_grant_success), app.awaitToast());
        // The record's status and resources are what the grant left behind; resources holds the
        // home id as a string, compared with the demo home's id.
        assertEquals(2, qr.status);
        assertEquals(demoHome().id, qr.resources.getAsJsonObject().get("home_id").getAsString());
    }
}
