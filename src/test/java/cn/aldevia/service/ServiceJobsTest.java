/*
 * Robolectric tests that drive the app's services tab against a local cloud, then check the
 * cloud's community store for what the app sent: favourites, visitor passes, door codes and faces.
 * Most tests start from servicesTab, which logs in and waits for the tab's list, or from
 * openService, which also taps a service and returns the activity it starts. Store checks call
 * cs() again each time rather than keeping one result, and app.await polls any condition that
 * depends on a server round trip. The helpers at the end fill the date and time pickers, wait for
 * fragments, search view trees and fetch URLs from the local server.
 */
package cn.aldevia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.component.base.IIndexFragmentService;
import cn.aldevia.component.service.IServicePageFragmentService;
import cn.aldevia.mine.house.view.HouseIdentifyListActivity;
import cn.aldevia.service.subpage.SubServicePageActivity;
import cn.aldevia.service.subpage.elevator.ElevatorControlServiceFragment;
import cn.aldevia.service.subpage.opendoor.QrCodeOpenDoorServiceFragment;
import cn.aldevia.service.subpage.visitor.VisitorAppointQrCodeFragment;
import cn.aldevia.service.view.EditServicesActivity;
import cn.aldevia.service.view.FaceCollectActivity;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.tools.helper.h5.H5PageActivity;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import localcloud.LocalCloud;
import localcloud.store.CloudStore;
import localcloud.store.CommunityStore;
import localcloud.store.EstateStore;
import localcloud.store.Records;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collections;

import javax.imageio.ImageIO;

/** The services tab and the pages its services open, against the local cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ServiceJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * The seeding calls that add users and the apiPort check on the H5 page both go through this
     * one handle.
     */
    private final LocalCloud cloud = AppDriver.cloud();

    /** The community data of the cloud that the test runs on (seeded afresh for each test). */
    private CommunityStore cs() {
        return CommunityStore.of(cloud.store());
    }

    /** Logs in, lets the home page pick the current house, and opens the services tab. */
    private Fragment servicesTab() {
        MainActivity main = Community.login(app);
        Community.parkTab(app, main);
        Fragment services = AppDriver.tab(main, IServicePageFragmentService.class);
        // Band monitor appears only once the server's service list is drawn, so callers can click
        // any service name without racing the load.
        Community.awaitText(app, services.requireView(), "Band monitor");
        return services;
    }

    private Activity openService(String name) {
        Community.clickText(app, servicesTab().requireView(), name);
        // Returns whatever activity the tap started, untyped, so callers cast or check it
        // themselves.
        return app.next();
    }

    /** The tab lists the project's services from the server and routes each by its router. */
    @Test
    public void servicesTabRoutesServerServices() {
        Fragment services = servicesTab();
        for (String name : new String[]{"Maintenance", "Complaint", "Service hotline", "Payment", "Smart access",
                "Visitor appointment", "Elevator control", "Record face"}) {
            assertNotNull(name, Community.findText(services.requireView(), name));
        }
        Community.clickText(app, services.requireView(), "Smart access");
        // Smart access goes through the SubServicePageActivity host, and the next line fails
        // unless that host carries the door-code fragment.
        SubServicePageActivity page = app.next(SubServicePageActivity.class);
        AppDriver.fragment(page, QrCodeOpenDoorServiceFragment.class);
    }

    /** "More" on the home page edits the favourites, which the server then holds. */
    @Test
    public void editFavourites() {
        MainActivity main = Community.login(app);
        // The more entry is found on the park tab's view by its string resource, not on the
        // services tab.
        Community.clickText(app, Community.parkTab(app, main).requireView(), Community.string(R.string.service_more));
        EditServicesActivity edit = app.next(EditServicesActivity.class);
        Community.awaitText(app, edit.findViewById(R.id.rv_my_services), "Maintenance");

        // The toolbar's right item is clicked both before and after the tap on Maintenance. The
        // store is expected to change only after the second click.
        AppDriver.click(edit, cn.aldevia.base.R.id.toolbar_right_item);
        Community.clickText(app, edit.findViewById(R.id.rv_my_services), "Maintenance");
        AppDriver.click(edit, cn.aldevia.base.R.id.toolbar_right_item);

        // Waits for any entry to appear; favourites is a map, and the test reads its first value
        // list.
        app.await("the saved favourites", () -> !cs().favourites.isEmpty());
        JsonArray saved = cs().favourites.values().iterator().next();
        // Seven favourites minus the removed one leaves six. This agrees with
        // favouritesHoldAtMostSeven, where the eighth is refused.
        assertEquals(6, saved.size());
        assertFalse(saved.toString().contains("svc-maintain"));
        assertEquals("svc-feedback", saved.get(0).getAsJsonObject().get("id").getAsString());
    }

    /** A visitor pass is made, and the link sent by SMS opens a page with its QR code. */
    @Test
    public void visitorAppointmentAndSharedPass() throws Exception {
        Activity page = openService("Visitor appointment");
        AppDriver.type(page, R.id.et_visitor_appointment_name, "王小明");
        AppDriver.type(page, R.id.et_visitor_appointment_phone, "13911112222");
        AppDriver.click(page, R.id.et_visitor_appointment_via_area_select);
        FragmentLauncherActivity houses = app.next(FragmentLauncherActivity.class);
        Community.clickText(app, houses.getWindow().getDecorView(), "本地小区-一期-1栋-1单元-1层-101");
        // The start is one hour from now. The same Calendar is then moved two more hours for the
        // end, so the end is three hours from now. pickTime reads the fields at call time, so this
        // order matters.
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.HOUR_OF_DAY, 1);
        pickTime(page, R.id.et_visitor_appointment_begin_date_select, begin);
        begin.add(Calendar.HOUR_OF_DAY, 2);
        pickTime(page, R.id.et_visitor_appointment_end_date_select, begin);
        AppDriver.click(page, R.id.btn_visitor_appointment_submit);

        // Waits until the pass fragment has a view, since submission is answered by the server
        // before it shows.
        VisitorAppointQrCodeFragment pass = awaitFragment(page, VisitorAppointQrCodeFragment.class);
        // The store is seeded afresh for each test, so index 0 is the visitor just submitted.
        JsonObject visitor = cs().visitors.get(0);
        assertEquals("王小明", visitor.get("name").getAsString());
        assertEquals("13911112222", visitor.get("phone").getAsString());
        assertTrue(AppDriver.text(pass.requireView(), R.id.tv_house_address).contains("1栋"));

        AppDriver.click(pass, R.id.btn_share_code);
        AppDriver.click(Community.dialog(app), R.id.tv_sms);
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13911112222", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        String link = body.substring(body.indexOf("http://"));
        assertTrue(link, link.contains("vistor_id=" + visitor.get("id").getAsString()));

        String shared = link.substring(0, link.indexOf('#'));
        assertTrue(new String(get(shared), StandardCharsets.UTF_8).contains("qrcode.png"));
        String query = link.substring(link.indexOf('?') + 1);
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(get(shared + "qrcode.png?" + query)));
        // getRGB with offset 0 and scansize equal to the width gives row-major ARGB ints, the
        // layout RGBLuminanceSource expects.
        int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
        // PURE_BARCODE tells ZXing that the image holds only the code, upright and unskewed, so it
        // skips searching for finder patterns.
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text must equal the qr_code that the server issued for this visitor's id.
        JsonObject issued = Records.find(cs().qrCodes, "grantee_id", visitor.get("id").getAsString());
        assertEquals(issued.get("qr_code").getAsString(), code);
    }

    /** The resident's door QR code comes from the server. */
    @Test
    public void qrCodeOpensDoor() {
        Activity page = openService("Smart access");
        // The refresh click is what asks the server for a code; before it the store holds none.
        AppDriver.click(page, R.id.btn_open_door_refresh_qrcode);
        app.await("the resident's code", () -> !cs().qrCodes.isEmpty());
        JsonObject code = cs().qrCodes.get(0);
        // grantee_id is stored as a string, so the demo user's numeric id is turned into one to
        // compare.
        assertEquals(String.valueOf(cloud.store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id),
                code.get("grantee_id").getAsString());
        app.await("the usage tip", () -> Community.string(R.string.open_door_usage_tip)
                .equals(AppDriver.text(page, R.id.tv_open_door_usage_tip)));
    }

    /**
     * The elevator SDK holds passwords for its own projects only, so this
     * community is refused and the page closes.
     */
    @Test
    public void elevatorRefusedForUnknownProject() {
        Activity page = openService("Elevator control");
        // Fails unless the elevator fragment is hosted on the page before the refusal dialog is
        // awaited.
        AppDriver.fragment(page, ElevatorControlServiceFragment.class);
        Community.awaitText(app, Community.dialog(app), Community.string(R.string.elevator_project_not_supported));
        Community.clickInDialog(app, Community.string(R.string.i_know));
        // Confirming the refusal finishes the page rather than leaving it open empty.
        assertTrue(page.isFinishing());
    }

    /** The hotline dials the project's service phone. */
    @Test
    public void hotlineDialsProjectPhone() {
        Community.clickText(app, servicesTab().requireView(), "Service hotline");
        // Dialling leaves the app, so the intent is read from the application's shadow instead of
        // through app.next.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals(Uri.parse("tel:0755-86000000"), intent.getData());
    }

    /** A photo from the camera is uploaded and registered as the user's face. */
    @Test
    public void faceRegistration() throws IOException {
        FaceCollectActivity face = (FaceCollectActivity) openService("Record face");
        // Waits for the never-collected title first, because the store starts with no face for
        // this user.
        app.await("the never-collected state", () -> Community.string(R.string.business_service_face_never_collect_title)
                .equals(AppDriver.text(face, R.id.tv_collect_title)));
        AppDriver.click(face, R.id.btn_recollect);
        Intent camera = shadowOf(face).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // Writes a 64×64 black JPEG to the path named in the camera intent's outputFilePath extra,
        // so the file exists before the result is delivered.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.getStringExtra("outputFilePath")));
        // The result carries null data, so the page can only find the photo through the file
        // written above.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);
        AppDriver.click(face, R.id.btn_submit);

        app.await("the registered face", () -> !cs().faces.isEmpty());
        JsonObject registered = cs().faces.get(0);
        // The face is registered against person_id 10001, the same value that
        // registeredFaceWithRemarkShows seeds.
        assertEquals("10001", registered.get("person_id").getAsString());
        assertTrue(registered.get("image_url").getAsString().startsWith("http"));
        app.await("the collected state", () -> Community.string(R.string.business_service_face_collect_success_title)
                .equals(AppDriver.text(face, R.id.tv_collect_title)));
    }

    /** A face the cloud already holds, with a remark in words, shows as collected. */
    @Test
    public void registeredFaceWithRemarkShows() {
        // The record is added before the page opens, so the page's first load already finds a face
        // with a remarks field.
        JsonObject f = new JsonObject();
        f.addProperty("id", "face-1");
        f.addProperty("image_url", "http://127.0.0.1:18080/face-1.jpg");
        f.addProperty("channel", 1);
        f.addProperty("person_id", "10001");
        f.addProperty("project_id", EstateStore.PROJECT_ID);
        f.addProperty("remarks", "registered at the front desk");
        cs().faces.add(f);
        FaceCollectActivity face = (FaceCollectActivity) openService("Record face");
        app.await("the collected state", () -> Community.string(R.string.business_service_face_collect_success_title)
                .equals(AppDriver.text(face, R.id.tv_collect_title)));
    }

    /** Repair and complaint open pages of another app that is not installed; nothing opens. */
    @Test
    public void repairAndComplaintNeedTheOtherApp() {
        Fragment services = servicesTab();
        Community.clickText(app, services.requireView(), "Maintenance");
        Community.clickText(app, services.requireView(), "Complaint");
        // Lets queued work run, so any activity the two clicks would start has been started before
        // the check.
        AppDriver.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The host activity must stay open even though neither click led anywhere.
        assertFalse(services.requireActivity().isFinishing());
    }

    /** An H5 service opens its address, which the server serves. */
    @Test
    public void h5ServiceOpensItsPage() throws IOException {
        H5PageActivity h5 = (H5PageActivity) openService("Payment");
        // findWebView fails the test if the page has no WebView; the shadow reports the URL it was
        // last asked to load.
        String url = shadowOf((WebView) findWebView(h5.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + cloud.apiPort() + "/h5/services/svc-payment"));
        // Fetching the same URL through get also asserts status 200 before the body is searched
        // for the hotline number.
        assertTrue(new String(get(url), StandardCharsets.UTF_8).contains("0755-86000000"));
    }

    /** Without a certified house the service asks the user to certify one. */
    @Test
    public void serviceNeedsCertifiedHouse() {
        // A fresh user with no certified house, logged in by password instead of through
        // Community.login.
        cloud.store().createUser(CloudStore.CORP_ID, "13700000088", null, "123456", 1);
        Community.locate();
        FragmentLauncherActivity login = app.openLoginPage();
        AppDriver.passwordLogin(login, "13700000088", "123456");
        MainActivity main = app.next(MainActivity.class);
        Fragment services = AppDriver.tab(main, IServicePageFragmentService.class);
        Community.clickText(app, services.requireView(), "Smart access");
        // Tapping Smart access shows a dialog first. Its certify button must lead to the
        // house-identification list.
        Community.clickInDialog(app, Community.string(R.string.to_identify_house));
        app.next(HouseIdentifyListActivity.class);
    }

    // ---- rules ----

    /** The visitor form refuses an end time that is not after the start, and a malformed phone. */
    @Test
    public void visitorFormChecks() {
        Activity page = openService("Visitor appointment");
        AppDriver.type(page, R.id.et_visitor_appointment_name, "王小明");
        AppDriver.type(page, R.id.et_visitor_appointment_phone, "13911112222");
        AppDriver.click(page, R.id.et_visitor_appointment_via_area_select);
        Community.clickText(app, app.next(FragmentLauncherActivity.class).getWindow().getDecorView(), "本地小区-一期-1栋-1单元-1层-101");
        Calendar at = Calendar.getInstance();
        // The start is three hours ahead and the end, one hour earlier, two hours ahead, so the
        // end comes before the start.
        at.add(Calendar.HOUR_OF_DAY, 3);
        pickTime(page, R.id.et_visitor_appointment_begin_date_select, at);
        at.add(Calendar.HOUR_OF_DAY, -1);
        pickTime(page, R.id.et_visitor_appointment_end_date_select, at);
        AppDriver.click(page, R.id.btn_visitor_appointment_submit);
        assertEquals("开始时间不允许大于结束时间", app.awaitToast());

        // The end moves to four hours ahead, so the times pass and the seven-digit phone is the
        // only fault left.
        at.add(Calendar.HOUR_OF_DAY, 2);
        pickTime(page, R.id.et_visitor_appointment_end_date_select, at);
        AppDriver.type(page, R.id.et_visitor_appointment_phone, "1391111");
        AppDriver.click(page, R.id.btn_visitor_appointment_submit);
        assertEquals("请输入有效的手机号码", app.awaitToast());
        // The phone field shows the error on its TextInputLayout as well as in the toast.
        assertNotNull(((TextInputLayout) page.findViewById(R.id.til_visitor_appointment_phone)).getError());
        // Neither refused submit may have reached the server.
        assertTrue(cs().visitors.isEmpty());
    }

    /** At most seven favourites. */
    @Test
    public void favouritesHoldAtMostSeven() {
        MainActivity main = Community.login(app);
        Community.clickText(app, Community.parkTab(app, main).requireView(), Community.string(R.string.service_more));
        EditServicesActivity edit = app.next(EditServicesActivity.class);
        Community.awaitText(app, edit.findViewById(R.id.rv_all_services), "Record face");
        // Enters editing mode, in which tapping an entry in the all-services list adds it.
        AppDriver.click(edit, cn.aldevia.base.R.id.toolbar_right_item);
        Community.clickText(app, edit.findViewById(R.id.rv_all_services), "Record face");
        assertEquals(Community.string(R.string.service_over_max_count), app.awaitToast());
        // The refused entry must not have been added locally either.
        assertNull(Community.findText(edit.findViewById(R.id.rv_my_services), "Record face"));
    }

    /** The hotline needs no certified house. */
    @Test
    public void hotlineWithoutHouse() {
        cloud.store().createUser(CloudStore.CORP_ID, "13700000088", null, "123456", 1);
        Community.locate();
        AppDriver.passwordLogin(app.openLoginPage(), "13700000088", "123456");
        MainActivity main = app.next(MainActivity.class);
        // the hotline number comes with the home page's house and project list; its services show once that is in
        Community.awaitText(app, AppDriver.tab(main, IIndexFragmentService.class).requireView(), Community.string(R.string.service_more));
        Fragment services = AppDriver.tab(main, IServicePageFragmentService.class);
        Community.clickText(app, services.requireView(), "Service hotline");
        // The dial intent must start even though this user has no certified house.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("tel:0755-86000000"), intent.getData());
    }

    // ---- helpers ----

    private void pickTime(Activity page, int field, Calendar at) {
        AppDriver.click(page, field);
        android.view.View sheet = Community.dialog(app);
        // The sheet must contain both pickers; a missing one leaves null and fails on the next
        // call.
        DatePicker date = findChild(sheet, DatePicker.class);
        TimePicker time = findChild(sheet, TimePicker.class);
        // Calendar.MONTH and DatePicker both count months from zero, so the value passes through
        // unchanged.
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        time.setHour(at.get(Calendar.HOUR_OF_DAY));
        // Seconds are not set; only the date, hour and minute reach the form.
        time.setMinute(at.get(Calendar.MINUTE));
        // The sheet is confirmed with the shared toolbar's right item.
        AppDriver.click(sheet, cn.aldevia.base.R.id.toolbar_right_item);
    }

    private <F extends Fragment> F awaitFragment(Activity activity, Class<F> type) {
        app.await(type.getSimpleName(), () -> {
            // The activity must be a FragmentActivity for this cast. Only fragments already in its
            // manager are searched.
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A fragment can be in the manager before its view exists, so the view is also
                // required before the wait ends.
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        return AppDriver.fragment(activity, type);
    }

    /**
     * Depth-first and in child order, with the root itself counted. It returns the first match, or
     * null when no view in the tree is of the type.
     */
    static <V> V findChild(android.view.View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = findChild(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView findWebView(android.view.View root) {
        WebView web = findChild(root, WebView.class);
        assertNotNull("no web view", web);
        return web;
    }

    static byte[] get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A status other than 200 fails with the URL as the message, before any body is read.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body into memory; readAllBytes needs Java 9 or later.
            return in.readAllBytes();
        }
    }
}
