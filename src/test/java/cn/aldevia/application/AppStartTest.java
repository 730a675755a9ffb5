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
import cn.aldevia.user.UserInfo;

import localcloud.LocalCloud;
import localcloud.store.CloudStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 5: a fresh start logs in with a password; the next start logs in by itself. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private LocalCloud cloud;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        cloud = AppDriver.startCloud();
    }

    @After
    public void tearDown() {
        app.finish();
        cloud.stop();
    }

    @Test
    public void passwordLoginThenAutoLogin() {
        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);
        FragmentLauncherActivity login = app.next(FragmentLauncherActivity.class);

        AppDriver.passwordLogin(login, CloudStore.DEMO_PHONE, CloudStore.DEMO_PASSWORD);
        app.next(MainActivity.class);
        assertEquals(String.valueOf(cloud.store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id),
                UserInfo.getCurrentUserId());

        app.closeAll();
        app.launch();
        app.next(MainActivity.class);
    }

    @Test
    public void wrongPasswordStaysOnLoginPage() {
        FragmentLauncherActivity login = app.openLoginPage();

        AppDriver.passwordLogin(login, CloudStore.DEMO_PHONE, "654321");
        app.await("the error message", () -> AppDriver.latestToast() != null);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(UserInfo.getCurrentUserInfo());
    }
}
