/*
 * Enters the app as a guest from the login page, after ticking the protocol box, and checks what a
 * guest may use. The home tab shows the default house name, and the mall tab loads the token mall
 * address without a token. Tapping the home view asks for a login, and confirming goes through the
 * splash to the login page. The mine tab is refused with a login hint, and pager and tab stay on
 * the mall. selectTab runs the looper after each selection so the tab's work is done before
 * assertions.
 */
package com.aldevia.guest.smartcloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cn.aldevia.application.splash.view.SplashActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.testing.AppDriver;

import com.aldevia.guest.smartcloud.R;
import com.aldevia.guest.smartcloud.ui.home.GuestHomeFragment;
import com.aldevia.guest.smartcloud.ui.mall.GuestMallFragment;
import com.aldevia.smartcloud.SmartCloudTests;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guest pages: home and mall are open to a guest, the rest asks him to log in. */
@RunWith(RobolectricTestRunner.class)
public class AppGuestMainActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void guestBrowsesAndIsAskedToLogIn() {
        AppGuestMainActivity guest = openGuestPages();
        GuestHomeFragment home = AppDriver.fragment(guest, GuestHomeFragment.class);
        assertEquals(guest.getString(R.string.label_smart_cloud_home_default_house_name),
                AppDriver.text(home.requireView(), R.id.tv_home_name_multi_style));

        selectTab(guest, 1);
        GuestMallFragment mall = AppDriver.fragment(guest, GuestMallFragment.class);
        WebView web = SmartCloudTests.find(mall.requireView(), WebView.class);
        Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertTrue(url.getPath().endsWith("/h5/mall/token"));
        // A guest has no session, so the mall address carries no token query parameter.
        assertNull(url.getQueryParameter("token"));

        // A click on the home fragment's root view brings up the login prompt, whose confirm
        // button is found by its text.
        home.requireView().performClick();
        AppDriver.clickInDialog(guest.getString(R.string.dialog_guest_goto_user_login_confirm));
        app.next(SplashActivity.class);
        // Confirming starts SplashActivity and finishes the guest page, after which the login page
        // opens again.
        assertTrue(guest.isFinishing());
        app.next(FragmentLauncherActivity.class);
    }

    /** The mine tab is refused: a login hint shows and the page stays where it was. */
    @Test
    public void mineTabIsRefused() {
        AppGuestMainActivity guest = openGuestPages();
        // The mall tab is selected first, so that finding index 1 afterwards, not the default 0,
        // shows that the refusal kept the previous page.
        selectTab(guest, 1);

        selectTab(guest, AppGuestMainActivity.INDEX_MINE);

        assertEquals(guest.getString(R.string.dialog_guest_goto_user_login_tips),
                AppDriver.text(AppDriver.dialog().getWindow().getDecorView(), R.id.tv_dialog_content));
        assertEquals(1, guest.getMMainPager().getCurrentItem());
        assertEquals(1, guest.getMMainTab().getSelectedTabPosition());
        AppDriver.clickInDialog(guest.getString(R.string.cancel));
        // Cancelling the hint leaves the guest page open.
        assertTrue(!guest.isFinishing());
    }

    private AppGuestMainActivity openGuestPages() {
        FragmentLauncherActivity login = app.openLoginPage();
        // The protocol box is ticked before the guest button is clicked, as the login page
        // expects.
        AppDriver.check(login, cn.aldevia.login.R.id.cb_protocol);
        AppDriver.click(login, cn.aldevia.login.R.id.btn_guest_login);
        return app.next(AppGuestMainActivity.class);
    }

    private static void selectTab(AppGuestMainActivity guest, int index) {
        TabLayout.Tab tab = guest.getMMainTab().getTabAt(index);
        tab.select();
        // Idle lets the selection listener and any fragment work finish before the caller reads
        // the pager or the fragment.
        AppDriver.idle();
    }

    @SuppressWarnings("unused")
    private static Fragment none;
}
