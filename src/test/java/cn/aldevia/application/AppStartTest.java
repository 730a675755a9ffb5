/*
 * Drives the app through the AppDriver rule against the local cloud's seeded demo account and
 * checks how start-up and password login behave. The paths covered are the guide on a first
 * launch, a password login into the five-tab main page, an automatic login on the next launch, and
 * the refusal of a wrong password or a malformed phone. Each test opens a page through the rule
 * and then waits with app.next for the activity it expects, so the order of driver calls follows
 * the order of screens.
 */
package cn.aldevia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.application.splash.view.GuideActivity;
import cn.aldevia.application.splash.view.SplashActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.component.base.IMineFragmentService;
import cn.aldevia.login.R;
import cn.aldevia.login.view.LoginNewFragment;
import cn.aldevia.user.UserInfo;

import cn.aldevia.testing.AppDriver;

import localcloud.LocalCloud;
import localcloud.store.CloudStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fresh start shows the guide, then logs in with a password to the main tabs; the next start logs in by itself. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The rule provides each test's launch, navigation and waiting calls. The cloud comes from the
     * same driver, so store lookups see whatever the app's requests changed.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    private final LocalCloud cloud = AppDriver.cloud();

    @Test
    public void passwordLoginThenAutoLogin() {
        FragmentLauncherActivity login = app.openLoginPage();

        AppDriver.passwordLogin(login, CloudStore.DEMO_PHONE, CloudStore.DEMO_PASSWORD);
        MainActivity main = app.next(MainActivity.class);
        // The main page has five tabs. tab() selects the mine tab by its service interface, and
        // the pager must then be on index 4, the last one.
        assertEquals(5, main.getMMainTab().getTabCount());
        AppDriver.tab(main, IMineFragmentService.class);
        assertEquals(4, main.getMMainPager().getCurrentItem());
        // The store's user id is turned into a string with String.valueOf before it is compared
        // with the id that UserInfo reports.
        assertEquals(String.valueOf(cloud.store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id),
                UserInfo.getCurrentUserId());

        // The app is closed and started again without logging out. The relaunch is expected to
        // reach MainActivity with no login step, relying on the session kept from the first login.
        app.closeAll();
        app.launch();
        app.next(MainActivity.class);
    }

    /** A first launch shows the guide, whose last page leads to the login page; the guide is then marked as seen. */
    @Test
    public void firstLaunchShowsGuide() {
        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);
        GuideActivity guide = app.next(GuideActivity.class);
        // On the first guide page the enter button is still hidden. passGuide has to move through
        // the pages before the login page can open.
        assertEquals(View.GONE, guide.findViewById(R.id.btn_guide_enter).getVisibility());
        app.passGuide(guide);

        AppDriver.fragment(app.next(FragmentLauncherActivity.class), LoginNewFragment.class);
        assertTrue(SharedPreferencesUtil.queryBooleanValue("KEY_IS_APP_NEVER_USED"));
    }

    @Test
    public void wrongPasswordStaysOnLoginPage() {
        FragmentLauncherActivity login = app.openLoginPage();

        // The phone is well formed and only the password is wrong, so the request reaches the
        // server and its refusal text appears as a toast. The page stays open, no activity is
        // started and no user is stored.
        AppDriver.passwordLogin(login, CloudStore.DEMO_PHONE, "654321");
        assertEquals("密码不正确", app.awaitToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(UserInfo.getCurrentUserInfo());
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        FragmentLauncherActivity login = app.openLoginPage();

        // The app's own check refuses this eleven-digit number. The toast therefore comes from the
        // login module's account_error resource rather than from a server reply.
        AppDriver.passwordLogin(login, "23800000000", CloudStore.DEMO_PASSWORD);
        assertEquals(login.getString(R.string.account_error), app.awaitToast());
        assertNull(UserInfo.getCurrentUserInfo());
    }
}
