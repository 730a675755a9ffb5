/*
 * Drives the community home tab and the pages it opens under Robolectric on a tall 360×1600 dp
 * screen, against the local cloud. Tests seed the cloud's store through the cloud field (bindings,
 * user properties, intercom records), then log in with Community.login and open the park tab
 * before asserting on its views. Location permissions, house switching and the network state of
 * the new home page layout are driven directly from the test. NewHomePage hosts the new home page
 * layout so its display can be tested apart from the home tab.
 */
package cn.aldevia.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.pjsip.IPjSipService;
import cn.aldevia.message.view.MessageCenterFragment;
import cn.aldevia.park.modules.homepage.display.DisplayNewHomePage;
import cn.aldevia.park.modules.house.view.ChangeHouseActivity;
import cn.aldevia.park.modules.info.view.InfoActivity;
import cn.aldevia.pjsip.PjSipService;
import cn.aldevia.service.Community;
import cn.aldevia.testing.AppDriver;

import com.google.gson.JsonObject;

import localcloud.LocalCloud;
import localcloud.store.CloudStore;
import localcloud.store.CommunityStore;
import localcloud.store.EstateStore;
import localcloud.store.Records;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The community home tab and the pages it opens, against the local cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ParkJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Tests seed and read the store through this field, and demo() finds the demo user's id in it.
     */
    private final LocalCloud cloud = AppDriver.cloud();

    private int demo() {
        return cloud.store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id;
    }

    /** The user's house, favourite services, community notices and banner. */
    @Test
    public void homePageShowsCommunity() {
        View page = Community.parkTab(app, Community.login(app)).requireView();
        // The house label reads as the full path from area to house, and the project name has its
        // own view.
        assertEquals("一期-1栋-1单元-1层-101", AppDriver.text(page, R.id.tv_house_name));
        assertEquals("本地小区", AppDriver.text(page, R.id.tv_project_name));
        Community.awaitText(app, page, "Maintenance");
        Community.awaitText(app, page, Community.string(R.string.service_more));
        // The wait passes only when the flipper holds exactly two notice views.
        app.await("the notices", () -> ((ViewFlipper) page.findViewById(R.id.vf_community_notice)).getChildCount() == 2);
        Community.awaitText(app, page, "【关于开展消防安全检查的通知】物业将于本月15日开展消防安全检查。");
        app.await("the banner", () -> page.findViewById(R.id.banner_ad).getVisibility() == View.VISIBLE);
    }

    /** The user refuses the location permission, and the home page still shows the user's house. */
    @Test
    public void homePageWithoutLocation() {
        FragmentLauncherActivity login = app.openLoginPage();
        // Permissions are denied before login, so the checks made as the main page opens answer
        // denied.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver.passwordLogin(login, CloudStore.DEMO_PHONE, CloudStore.DEMO_PASSWORD);
        MainActivity main = app.next(MainActivity.class);
        app.await("the location request", () -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // One result per requested permission, all set to denied, so the array matches the
        // request's length.
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The result is passed straight to the activity under the request's own code, as the app
        // would receive it after a refusal.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);

        View page = Community.parkTab(app, main).requireView();
        assertEquals("一期-1栋-1单元-1层-101", AppDriver.text(page, R.id.tv_house_name));
    }

    /** The house's intercom account is registered with the SIP engine (a stand-in that places no call), and follows a switch of house. */
    @Test
    public void talkbackRegistersIntercomNumber() {
        // computeIfAbsent creates the user's property object if it is missing, then turns
        // cloud_intercom_state on.
        cloud.store().home.userProperties.computeIfAbsent(demo(), k -> new JsonObject()).addProperty("cloud_intercom_state", true);
        EstateStore es = EstateStore.of(cloud.store());
        // The first house of the second project becomes the house to switch to later.
        String other = Records.where(es.houses, "project_id", "localcloud-project-2").get(0).get("id").getAsString();
        es.bind(demo(), other, EstateStore.OWNER, true);
        es.linkHome(demo(), other, null, 2);
        Fragment park = Community.parkTab(app, Community.login(app));
        PjSipService sip = (PjSipService) ComponentServiceFactory.getInstance().getComponentService(IPjSipService.class);
        // The SIP number is polled until it equals the number of the intercom record for unit code
        // "0101".
        app.await("the SIP registration", () -> intercom("0101").get("sipNumber").getAsString().equals(sip.getSipNumber()));
        assertEquals(intercom("0101").get("password").getAsString(), sip.getSipPassword());

        AppDriver.click(park, R.id.tv_house_name);
        Community.clickTextStarting(app, app.next(ChangeHouseActivity.class).getWindow().getDecorView(), "滨江花园-");
        // After the switch the registration must change to the record for "2101", the other
        // house's unit.
        app.await("the other house's SIP registration", () -> intercom("2101").get("sipNumber").getAsString().equals(sip.getSipNumber()));
        assertEquals(intercom("2101").get("password").getAsString(), sip.getSipPassword());
    }

    /** On the new home page layout without an ad banner, the fallback top bar stays once the network is back. */
    @Test
    public void newHomePageKeepsFallbackBarOnline() {
        MainActivity main = app.loginToMain();
        NewHomePage page = new NewHomePage();
        // commitNow runs the transaction at once, so onViewCreated has bound the display before
        // the next line uses it.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.display.getBannerHelper().setVisibility(View.GONE);
        // Reporting the network as back must leave the placeholder bar visible while the banner is
        // hidden.
        page.display.setNetworkStateChanged(true);
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.layout_home_page_new_placeholder).getVisibility());
    }

    /** Shows the new home page layout through its display, as the home tab does with its own. */
    public static class NewHomePage extends Fragment {
        /**
         * Created with the fragment and bound to its view in onViewCreated, so it is usable only
         * after the view exists.
         */
        final DisplayNewHomePage display = new DisplayNewHomePage();

        public NewHomePage() {
            super(R.layout.fragment_home_page_new);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            display.initView(requireContext(), this, view);
        }
    }

    private JsonObject intercom(String unitCode) {
        // Finds the intercom record whose "uc" field equals the given unit code.
        return Records.find(CommunityStore.of(cloud.store()).intercoms, "uc", unitCode);
    }

    /** The user picks another of their houses and the home page follows. */
    @Test
    public void switchHouse() {
        EstateStore es = EstateStore.of(cloud.store());
        // A second bound house in the other project gives the change page a "滨江花园-" entry to pick.
        es.bind(demo(), Records.where(es.houses, "project_id", "localcloud-project-2").get(0).get("id").getAsString(), EstateStore.OWNER, true);
        Fragment park = Community.parkTab(app, Community.login(app));
        AppDriver.click(park, R.id.tv_house_name);
        ChangeHouseActivity change = app.next(ChangeHouseActivity.class);
        Community.clickTextStarting(app, change.getWindow().getDecorView(), "滨江花园-");
        app.await("the other house", () -> "滨江花园".equals(AppDriver.text(park.requireView(), R.id.tv_project_name)));
        // Picking a house also closes the change page.
        assertTrue(change.isFinishing());
    }

    /** The message icon opens the information list with notices and device alarms. */
    @Test
    public void informationList() {
        Fragment park = Community.parkTab(app, Community.login(app));
        AppDriver.click(park, R.id.iv_message);
        InfoActivity info = app.next(InfoActivity.class);
        View list = AppDriver.fragment(info, MessageCenterFragment.class).requireView();
        Community.awaitText(app, list, Community.string(R.string.title_home_message));
        Community.awaitText(app, list, Community.string(R.string.title_device_alarm));
        Community.awaitText(app, list, "【物业通知】小区停水通知");
        // The social service title must not appear anywhere in the list.
        assertNull(Community.findText(list, Community.string(R.string.title_social_service)));
    }
}
