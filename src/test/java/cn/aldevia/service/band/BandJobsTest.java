/*
 * Robolectric tests for the smart band pages. Each test goes through bandList, which grants the
 * map SDK's and camera permissions, logs in, opens Band monitor from the services tab and waits
 * for the seeded band to be listed. The tests then drive the band activities and check the cloud's
 * community store through cs(). Settings, rename, alarms and monitors all open as BandActivity, so
 * each step asks app.next for that class again.
 */
package cn.aldevia.service.band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.component.service.IServicePageFragmentService;
import cn.aldevia.estate.api.models.bandapi.TargetBandInfo;
import cn.aldevia.service.Community;
import cn.aldevia.service.R;
import cn.aldevia.service.band.model.BandServiceModel;
import cn.aldevia.service.band.view.AddBindActivity;
import cn.aldevia.service.band.view.BandActivity;
import cn.aldevia.service.band.view.BandListFragment;
import cn.aldevia.service.band.view.BandServiceActivity;
import cn.aldevia.service.monitor.view.IJKVideoPalyActivity;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.tools.helper.qrscan.ScanActivity;

import com.google.gson.JsonObject;
import com.norbetor.android.FMMapSDK;

import localcloud.LocalCloud;
import localcloud.store.CloudStore;
import localcloud.store.CommunityStore;
import localcloud.store.Records;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The smart band pages. The band map is drawn by a native renderer that the JVM lacks
 * (see {@link ShadowJniView}) and its map data is not shipped, so the map stays empty and the
 * geofence, which needs it, can't be set here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJniView.class, qualifiers = "w360dp-h1600dp")
public class BandJobsTest {

    /**
     * Fifteen digits. imeiFormChecks uses a fourteen-digit one to be refused.
     */
    private static final String IMEI = "860000000000002";

    @Rule
    public final AppDriver app = new AppDriver();
    private final LocalCloud cloud = AppDriver.cloud();

    /** The community data of the cloud that the test runs on (seeded afresh for each test). */
    private CommunityStore cs() {
        return CommunityStore.of(cloud.store());
    }

    /** Opens the "Band monitor" service with the map permissions granted. */
    private BandServiceActivity bandList() {
        Application application = RuntimeEnvironment.getApplication();
        // The permissions are granted before login, so the band pages find them already held.
        shadowOf(application).grantPermissions(FMMapSDK.SDK_PERMISSIONS);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Community.login(app);
        Community.parkTab(app, main);
        Fragment services = AppDriver.tab(main, IServicePageFragmentService.class);
        Community.clickText(app, services.requireView(), "Band monitor");
        BandServiceActivity bands = app.next(BandServiceActivity.class);
        // Waits on the location list for the band that the store seeds for this user.
        Community.awaitText(app, bands.findViewById(R.id.rv_child_location), "外婆");
        return bands;
    }

    /** The bound bands are listed; a band is bound by its IMEI. */
    @Test
    public void bindBandByImei() {
        BandServiceActivity bands = bandList();
        AppDriver.click(bands, R.id.iv_add_band);
        ScanActivity scan = app.next(ScanActivity.class);
        // The scan page's toolbar item opens AddBindActivity for typing an IMEI instead of
        // scanning one.
        AppDriver.click(scan, cn.aldevia.base.R.id.toolbar_right_item);
        AddBindActivity add = app.next(AddBindActivity.class);
        // The request that the band list started for a result. Its answer is passed back by hand
        // at the end of this step with receiveResult.
        Intent request = shadowOf(bands).getNextStartedActivityForResult().intent;
        AppDriver.type(add, R.id.et_imei_num, IMEI);
        AppDriver.type(add, R.id.et_band_name, "外公");
        AppDriver.click(add, R.id.btn_complete);
        shadowOf(bands).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // The band list asks for confirmation before sending the binding to the server.
        Community.clickInDialog(app, Community.string(R.string.confirm));
        app.await("the bound band", () -> Records.find(cs().bands, "imei", IMEI) != null);
        assertEquals("外公", Records.find(cs().bands, "imei", IMEI).get("name").getAsString());
        Community.dialogWith(app, "绑定成功");
    }

    /** A band is renamed from its settings. */
    @Test
    public void renameBand() {
        BandServiceActivity bands = bandList();
        AppDriver.click(toolbar(bands), cn.aldevia.base.R.id.toolbar_right_image_minor);
        BandActivity settings = app.next(BandActivity.class);
        Community.clickText(app, settings.getWindow().getDecorView(), "外婆");
        BandActivity band = app.next(BandActivity.class);
        AppDriver.click(band, R.id.cl_band_setting_container);
        BandActivity rename = app.next(BandActivity.class);
        AppDriver.type(rename, R.id.et_band_setting_rename, "奶奶");
        AppDriver.click(rename, cn.aldevia.base.R.id.toolbar_right_item);
        // Captured once. The await reads this same JsonObject, so it passes only if the rename
        // updates the stored record in place.
        JsonObject stored = cs().bands.get(0);
        app.await("the new name", () -> "奶奶".equals(stored.get("name").getAsString()));
    }

    /** The alarm bell lists the bands' alarms and marks them read. */
    @Test
    public void bandAlarms() {
        BandServiceActivity bands = bandList();
        AppDriver.click(toolbar(bands), cn.aldevia.base.R.id.toolbar_right_item);
        BandActivity alarms = app.next(BandActivity.class);
        // Both seeded alarms must be listed before the read state is checked.
        Community.awaitText(app, alarms.getWindow().getDecorView(), "外婆 SOS求助");
        Community.awaitText(app, alarms.getWindow().getDecorView(), "外婆 低电量");
        // Every alarm in the store must be marked read, not only the first.
        app.await("the alarms read", () -> cs().bandAlarms.stream().allMatch(a -> a.get("is_read").getAsInt() == 1));
    }

    /**
     * The cameras near a band are listed and one plays, also where decimals are written with a
     * comma. The map's button that opens this page shows only with a loaded map, so the page is
     * opened as the button does.
     */
    @Test
    public void monitorsNearBand() {
        Activity bands = bandList();
        JsonObject info = cs().bands.get(0).getAsJsonObject("info");
        // The band's stored position becomes the single point the page searches near; the key
        // longtitude is read as spelled in the store.
        Parcelable[] near = {new PointF((float) info.get("latitude").getAsDouble(), (float) info.get("longtitude").getAsDouble())};
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma. The finally block restores the previous
        // default even if a step fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            bands.startActivity(BandActivity.buildMonitorIntent(bands, near, "localcloud-project"));
            BandActivity monitors = app.next(BandActivity.class);
            View list = monitors.findViewById(R.id.rv_monitor);
            Community.clickText(app, list, "东门入口");
        } finally {
            Locale.setDefault(locale);
        }
        // The player activity is checked after the locale is restored.
        app.next(IJKVideoPalyActivity.class);
        app.await("the started stream", () -> !cs().streams.isEmpty());
        // The stream is started for device 2001, and the camera named in the click must exist in
        // the store.
        assertEquals("2001", cs().streams.get(0).get("device_id").getAsString());
        assertNotNull(Records.find(cs().cameras, "name", "东门入口"));
    }

    /** One band's position is fetched by its user and IMEI. */
    @Test
    public void targetBandInfo() {
        // Called for its login and seeding; the activity it returns is not used.
        bandList();
        JsonObject stored = cs().bands.get(0);
        AtomicReference<TargetBandInfo> info = new AtomicReference<>();
        // Calls the model directly with the stored band's user_id and imei, without going through
        // a page.
        BandServiceModel.getInstance().getTargetBandInfo(stored.get("user_id").getAsString(), stored.get("imei").getAsString(),
                new OnResponseCallback<TargetBandInfo>() {
                    @Override
                    public void onSuccess(TargetBandInfo result) {
                        info.set(result);
                    }

                    // Failure is ignored, so it leaves info null and the await below times out.
                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
        app.await("the band's info", () -> info.get() != null);
        assertEquals(stored.getAsJsonObject("info").get("battery").getAsInt(), info.get().battery);
    }

    /** The IMEI form wants 15 digits and a name of at most ten characters. */
    @Test
    public void imeiFormChecks() {
        BandServiceActivity bands = bandList();
        AppDriver.click(bands, R.id.iv_add_band);
        AppDriver.click(app.next(ScanActivity.class), cn.aldevia.base.R.id.toolbar_right_item);
        AddBindActivity add = app.next(AddBindActivity.class);
        // Fourteen digits is refused with the IMEI hint. The name is valid, so only the IMEI is at
        // fault.
        AppDriver.type(add, R.id.et_imei_num, "86000000000000");
        AppDriver.type(add, R.id.et_band_name, "外公");
        AppDriver.click(add, R.id.btn_complete);
        assertEquals(Community.string(R.string.text_band_input_valid_imei_hint), app.awaitToast());
        AppDriver.type(add, R.id.et_imei_num, IMEI);
        // Eleven characters, one over the limit. The IMEI is valid by now, so only the name is at
        // fault.
        AppDriver.type(add, R.id.et_band_name, "一二三四五六七八九十一");
        AppDriver.click(add, R.id.btn_complete);
        assertEquals(Community.string(R.string.text_band_input_valid_name), app.awaitToast());
        // Neither refused form may close the page.
        assertFalse(add.isFinishing());
    }

    /** A band that another account holds is refused with the server's reason. */
    @Test
    public void boundBandRefused() {
        // Another account holds this IMEI before the test logs in.
        cs().band(cloud.store().findUser(CloudStore.CORP_ID, CloudStore.GUEST_PHONE, null).id, IMEI, "别人的", "localcloud-project");
        BandServiceActivity bands = bandList();
        AppDriver.click(bands, R.id.iv_add_band);
        AppDriver.click(app.next(ScanActivity.class), cn.aldevia.base.R.id.toolbar_right_item);
        AddBindActivity add = app.next(AddBindActivity.class);
        Intent request = shadowOf(bands).getNextStartedActivityForResult().intent;
        AppDriver.type(add, R.id.et_imei_num, IMEI);
        AppDriver.type(add, R.id.et_band_name, "外公");
        AppDriver.click(add, R.id.btn_complete);
        shadowOf(bands).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Community.clickInDialog(app, Community.string(R.string.confirm));
        Community.dialogWith(app, "手环已被绑定");
        // The other account's record keeps its name after the refusal.
        assertEquals("别人的", Records.find(cs().bands, "imei", IMEI).get("name").getAsString());
    }

    /**
     * The toolbar is looked up inside the band-list fragment's view, not the activity's.
     */
    private static View toolbar(BandServiceActivity bands) {
        return AppDriver.fragment(bands, BandListFragment.class).requireView().findViewById(R.id.toolbar);
    }
}
