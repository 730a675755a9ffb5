package cn.aldevia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.application.splash.view.SplashActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.component.base.IMineFragmentService;
import cn.aldevia.login.R;
import cn.aldevia.user.UserInfo;

import cn.aldevia.testing.AppDriver;

import localcloud.LocalCloud;
import localcloud.store.CloudStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1, 2, 3 and 5: a fresh start logs in with a password to the main tabs; the next start logs in by itself. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final AppDriver app = new AppDriver();
    private final LocalCloud cloud = AppDriver.cloud();

    @Test
    public void passwordLoginThenAutoLogin() {
        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);
        FragmentLauncherActivity login = app.next(FragmentLauncherActivity.class);

        AppDriver.passwordLogin(login, CloudStore.DEMO_PHONE, CloudStore.DEMO_PASSWORD);
        MainActivity main = app.next(MainActivity.class);
        assertEquals(5, main.getMMainTab().getTabCount());
        AppDriver.tab(main, IMineFragmentService.class);
        assertEquals(4, main.getMMainPager().getCurrentItem());
        assertEquals(String.valueOf(cloud.store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id),
                UserInfo.getCurrentUserId());

        app.closeAll();
        app.launch();
        app.next(MainActivity.class);
    }

    /** Job 2: the shell adapter gives no guide images, so a first launch skips the guide and opens the login page. */
    @Test
    public void firstLaunchSkipsGuide() {
        assertNull(AbsShellApplication.getInstance().getAdapter().getGuideImages());
        assertFalse(SharedPreferencesUtil.queryBooleanValue("KEY_IS_APP_NEVER_USED"));

        app.launch();
        app.next(FragmentLauncherActivity.class);
    }

    @Test
    public void wrongPasswordStaysOnLoginPage() {
        FragmentLauncherActivity login = app.openLoginPage();

        AppDriver.passwordLogin(login, CloudStore.DEMO_PHONE, "654321");
        assertEquals("密码不正确", app.awaitToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(UserInfo.getCurrentUserInfo());
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        FragmentLauncherActivity login = app.openLoginPage();

        AppDriver.passwordLogin(login, "23800000000", CloudStore.DEMO_PASSWORD);
        assertEquals(login.getString(R.string.account_error), app.awaitToast());
        assertNull(UserInfo.getCurrentUserInfo());
    }
}
