/*
 * Checks that the mall tab loads the token mall address for the signed-in user, and that the token
 * in it was issued for that user in the local store. A second test starts as a guest and has the
 * guest mall page ask for a login through its script bridge with a redirect address. It then logs
 * in with a password and expects the main page to open on the mall tab, with the mall loading that
 * redirect.
 */
package com.aldevia.smartcloud.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.application.splash.view.SplashActivity;
import cn.aldevia.base.adapter.BaseFragmentPager2Adapter;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.component.mall.IMallFragmentService;
import cn.aldevia.testing.AppDriver;

import com.aldevia.guest.smartcloud.ui.AppGuestMainActivity;
import com.aldevia.guest.smartcloud.ui.mall.GuestMallFragment;
import com.aldevia.smartcloud.SmartCloudTests;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import localcloud.store.CloudStore;
import localcloud.store.JdStore;

/** The mall tab opens the mall page with a single sign-on token of the user. */
@RunWith(RobolectricTestRunner.class)
public class SmartCloudMallFragmentTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void mallTabSignsTheUserIn() {
        MainActivity main = app.loginToMain();
        // The tab is found by its title text.
        SmartCloudMallFragment mall = AppDriver.tab(main, "商城");
        WebView web = SmartCloudTests.find(mall.requireView(), WebView.class);
        // The fragment loads its page some time after it shows, so the test waits for any URL
        // before parsing it.
        app.await("the mall page", () -> shadowOf(web).getLastLoadedUrl() != null);

        Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertTrue(url.getPath().endsWith("/h5/mall/token"));
        assertEquals(String.valueOf(SmartCloudTests.demoUser()), url.getQueryParameter("app_user_id"));
        JdStore jd = SmartCloudTests.jd();
        // JdStore's maps are read while holding the store's monitor, as every JdStore read in
        // these tests does; the token in the URL must map to the demo user's id.
        synchronized (jd) {
            assertEquals(Integer.valueOf(SmartCloudTests.demoUser()), jd.mallTokens.get(url.getQueryParameter("token")));
        }
    }

    /** From the guest mall: an item that needs an account asks for a login, after which the main page shows the mall at the item. */
    @Test
    public void guestMallLoginOpensTheMallAtTheItem() throws ReflectiveOperationException {
        FragmentLauncherActivity login = app.openLoginPage();
        AppDriver.check(login, cn.aldevia.login.R.id.cb_protocol);
        AppDriver.click(login, cn.aldevia.login.R.id.btn_guest_login);
        AppGuestMainActivity guest = app.next(AppGuestMainActivity.class);
        // Tab 1 is the guest mall; idle lets its fragment come up with its WebView before it is
        // searched.
        guest.getMMainTab().getTabAt(1).select();
        AppDriver.idle();
        WebView guestWeb = SmartCloudTests.find(AppDriver.fragment(guest, GuestMallFragment.class).requireView(), WebView.class);
        // what the page's script does: window._dsbridge.call("gotoUserLogin", args)
        Object bridge = shadowOf(guestWeb).getJavascriptInterface("_dsbridge");
        // Reflection reaches call on a bridge object the test has no type for; setAccessible
        // allows invoking it from this package.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // /goods/7 is the item address the page wants after login, and it must come back as the
        // main mall's redirect_url query parameter.
        call.invoke(bridge, "gotoUserLogin", "{\"data\":{\"redirect_url\":\"/goods/7\"}}");
        AppDriver.idle();
        AppDriver.clickInDialog(guest.getString(com.aldevia.guest.smartcloud.R.string.dialog_guest_goto_user_login_confirm));
        // Confirming the dialog goes through the splash to the login page, where the demo account
        // signs in by password.
        app.next(SplashActivity.class);
        AppDriver.passwordLogin(app.next(FragmentLauncherActivity.class), CloudStore.DEMO_PHONE, CloudStore.DEMO_PASSWORD);
        MainActivity main = app.next(MainActivity.class);

        SmartCloudMallFragment mall = AppDriver.fragment(main, SmartCloudMallFragment.class);
        WebView web = SmartCloudTests.find(mall.requireView(), WebView.class);
        app.await("the mall page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("/goods/7", Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("redirect_url"));
        TabLayout tabs = main.getMMainTab();
        // The selected tab is identified by its tag, the mall service interface's simple name, and
        // the pager's current item must be the very fragment that loaded the redirect.
        assertEquals(IMallFragmentService.class.getSimpleName(), tabs.getTabAt(tabs.getSelectedTabPosition()).getTag());
        assertSame(mall, ((BaseFragmentPager2Adapter) main.getMMainPager().getAdapter()).getFragmentItem(main.getMMainPager().getCurrentItem()));
    }
}
