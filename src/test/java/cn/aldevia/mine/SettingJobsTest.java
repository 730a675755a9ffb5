/*
 * Drives the settings page reached from the mine tab through a logged-in app and checks each
 * change against the local cloud store. Every test starts with openSettings, which logs in, opens
 * the mine tab, taps the settings row and returns the settings activity. The open helper then taps
 * one settings row by its label, and the test finds the page's fragment in that same activity.
 * State changes are checked on both sides: in the views or in UserInfo, and in
 * app.cloud().store().
 */
package cn.aldevia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.pjsip.IPjSipService;
import cn.aldevia.login.view.LoginNewFragment;
import cn.aldevia.mine.minepage.view.MineNewFragment;
import cn.aldevia.mine.setting.view.AboutFragment;
import cn.aldevia.mine.setting.view.AccountSecurityFragment;
import cn.aldevia.mine.setting.view.ChangeMobileFragment;
import cn.aldevia.mine.setting.view.ChangePwdFragment;
import cn.aldevia.mine.setting.view.IntercomStateFragment;
import cn.aldevia.pjsip.PjSipService;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.tools.helper.h5.H5PageActivity;
import cn.aldevia.user.UserInfo;

import com.google.gson.JsonObject;

import localcloud.store.CloudStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The settings page opened from the mine tab, and the pages it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * A number other than CloudStore.DEMO_PHONE, so the change is a real move; it is also the key
     * the store's lastSentCode is looked up by.
     */
    private static final String NEW_PHONE = "13700000009";

    /**
     * JUnit rule that drives the app and reaches the cloud store for every test.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /** The account page lists the phone the user logs in with. */
    @Test
    public void accountSecurity() {
        FragmentLauncherActivity settings = openSettings();
        open(settings, R.string.setting_account_security);
        AccountSecurityFragment page = AppDriver.fragment(settings, AccountSecurityFragment.class);
        RecyclerView rows = page.requireView().findViewById(R.id.rv_account_security);

        // Ui.value finds the row whose name view shows the account_phone label, then reads that
        // row's remark view, which should hold the demo phone.
        assertEquals(CloudStore.DEMO_PHONE, Ui.value(rows, R.id.tv_item_setting_name, settings.getString(R.string.account_phone), R.id.tv_item_setting_remark));
    }

    /** A code sent to the new phone moves the account to it. */
    @Test
    public void changeMobile() {
        FragmentLauncherActivity settings = openSettings();
        open(settings, R.string.setting_mobile_phone);
        ChangeMobileFragment page = AppDriver.fragment(settings, ChangeMobileFragment.class);
        AppDriver.type(page, R.id.et_change_mobile_account, NEW_PHONE);
        AppDriver.click(page, R.id.btn_change_mobile_verify);
        // Sending the code is asynchronous, so the test polls the store until a code for NEW_PHONE
        // exists before typing it.
        app.await("the code", () -> app.cloud().store().lastSentCode(NEW_PHONE) != null);
        AppDriver.type(page, R.id.et_change_mobile_verify_code, app.cloud().store().lastSentCode(NEW_PHONE));
        AppDriver.click(page, R.id.btn_change_mobile_submit);

        // The change is confirmed first on the client through UserInfo, then in the store, where a
        // user should now exist under the new phone.
        app.await("the change", () -> NEW_PHONE.equals(UserInfo.getCurrentMobile()));
        assertNotNull(app.cloud().store().findUser(CloudStore.CORP_ID, NEW_PHONE, null));
    }

    /** After the change the old password no longer logs in and the app goes to the login page. */
    @Test
    public void changePassword() {
        FragmentLauncherActivity settings = openSettings();
        open(settings, R.string.setting_changed_password);
        ChangePwdFragment page = AppDriver.fragment(settings, ChangePwdFragment.class);
        AppDriver.type(page, R.id.et_change_pwd_old, CloudStore.DEMO_PASSWORD);
        AppDriver.type(page, R.id.et_change_pwd_new, "abc12345");
        AppDriver.type(page, R.id.et_change_pwd_new_confirm, "abc12345");
        AppDriver.click(page, R.id.btn_change_pwd_submit);

        // AppDriver.fragment acts as the assertion here: the next activity must be a launcher that
        // hosts the login page.
        AppDriver.fragment(app.next(FragmentLauncherActivity.class), LoginNewFragment.class);
        // The store keeps the password as set, so the test compares it to the new text directly.
        assertEquals("abc12345", app.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).password);
    }

    /** The intercom ringtone switch is kept in the user's properties, and turning it on registers the house's SIP account. */
    @Test
    public void intercomRingtone() {
        FragmentLauncherActivity settings = openSettings();
        // The SIP service is fetched before the switch is touched so that the null number asserted
        // below is the state before registration.
        PjSipService sip = (PjSipService) ComponentServiceFactory.getInstance().getComponentService(IPjSipService.class);
        open(settings, R.string.intercom_alert);
        IntercomStateFragment page = AppDriver.fragment(settings, IntercomStateFragment.class);
        Switch ringtone = page.requireView().findViewById(R.id.switch_intercom_state);
        // Preconditions: the switch starts off and no SIP number is registered, so any change
        // comes from the toggle.
        assertFalse(ringtone.isChecked());
        assertNull(sip.getSipNumber());
        // Only a down event is sent; the test then waits for the checked state rather than
        // assuming the toggle happens at once.
        ringtone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));

        app.await("the new state", ringtone::isChecked);
        // userProperties is keyed by an int user id, hence the cast of the long id from UserInfo.
        JsonObject property = app.cloud().store().home.userProperties.get((int) UserInfo.getCurrentUserInfo().getUserId());
        assertTrue(property.get(UserInfo.PROPERTY_CLOUD_INTERCOM_STATE).getAsBoolean());
        app.await("the SIP registration", () -> sip.getSipNumber() != null);
    }

    /** The about page checks the version and offers a newer one, and opens the agreements; the logout button ends the session. */
    @Test
    public void aboutAndLogout() {
        // Set before the settings open, so the version check on the about page finds a release to
        // offer.
        app.cloud().store().release.version = "9.0.0";
        FragmentLauncherActivity settings = openSettings();
        // the device's push registration, which the push stand-in never makes; the logout unregisters it
        String appId = BaseApplication.getInstance().getAppConfig().getAppId();
        // The store's own map is held, so the later check on it sees the logout's change.
        Map<String, String> pushTokens = app.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).pushTokens;
        pushTokens.put(appId, "device-token");
        open(settings, R.string.setting_about_app);
        AboutFragment about = AppDriver.fragment(settings, AboutFragment.class);
        assertTrue(AppDriver.text(about.requireView(), R.id.tv_about_version).contains("Version"));
        RecyclerView rows = about.requireView().findViewById(R.id.rv_about);
        Ui.click(rows, R.id.tv_item_setting_name, settings.getString(R.string.about_check_version));
        // Passes once any dialog that is showing contains the update text.
        app.await("the update offer", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && AppDriver.findText(d.getWindow().getDecorView(), "更新") != null));

        // The update dialog is closed first so the about page's rows can be tapped.
        ShadowDialog.getLatestDialog().dismiss();
        // Ui.row fails the test if the privacy row is missing; the row is not opened.
        Ui.row(rows, R.id.tv_item_setting_name, settings.getString(R.string.about_privacy_protocol));
        Ui.click(rows, R.id.tv_item_setting_name, settings.getString(R.string.about_server_protocol));
        // The service agreement opens an H5 page whose web view should load the URL from the
        // string resource.
        assertEquals(settings.getString(R.string.server_service_protocol_url), shadowOf(app.next(H5PageActivity.class).getWebView()).getLastLoadedUrl());
        // Back from the H5 page to settings; idle lets the return settle before the logout button
        // is clicked.
        settings.onBackPressed();
        AppDriver.idle();
        AppDriver.click(settings, R.id.btn_logout);
        // Waits for the confirm dialog and taps its ensure text.
        Ui.tap(app, settings.getString(R.string.ensure));
        AppDriver.fragment(app.next(FragmentLauncherActivity.class), LoginNewFragment.class);
        app.await("the push unregistered", () -> !pushTokens.containsKey(appId));
    }

    /** New passwords that differ are not sent; a wrong old password is refused by the server. */
    @Test
    public void passwordMistakes() {
        FragmentLauncherActivity settings = openSettings();
        open(settings, R.string.setting_changed_password);
        ChangePwdFragment page = AppDriver.fragment(settings, ChangePwdFragment.class);
        AppDriver.type(page, R.id.et_change_pwd_old, CloudStore.DEMO_PASSWORD);
        AppDriver.type(page, R.id.et_change_pwd_new, "abc12345");
        AppDriver.type(page, R.id.et_change_pwd_new_confirm, "abc12346");
        AppDriver.click(page, R.id.btn_change_pwd_submit);
        // The two new passwords differ by one character, so the page refuses them with the
        // confirm-error toast.
        assertEquals(settings.getString(R.string.new_password_confirm_error), app.awaitToast());

        // The new field still holds abc12345 from the first attempt; fixing the confirm field
        // leaves only the wrong old password to be refused, this time by the server.
        AppDriver.type(page, R.id.et_change_pwd_old, "654321");
        AppDriver.type(page, R.id.et_change_pwd_new_confirm, "abc12345");
        AppDriver.click(page, R.id.btn_change_pwd_submit);
        assertFalse(app.awaitToast().isEmpty());
        // The stored password must still be the demo one after both refusals.
        assertEquals(CloudStore.DEMO_PASSWORD, app.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).password);
    }

    /** The phone the account already has is refused before any code is sent. */
    @Test
    public void sameMobileIsRefused() {
        FragmentLauncherActivity settings = openSettings();
        open(settings, R.string.setting_mobile_phone);
        ChangeMobileFragment page = AppDriver.fragment(settings, ChangeMobileFragment.class);
        AppDriver.type(page, R.id.et_change_mobile_account, CloudStore.DEMO_PHONE);
        AppDriver.click(page, R.id.btn_change_mobile_verify);

        assertEquals("手机号已存在", app.awaitToast());
        // No code may have been sent to the phone the account already has.
        assertEquals(null, app.cloud().store().lastSentCode(CloudStore.DEMO_PHONE));
    }

    /**
     * Logs in, switches to the mine tab by its label, taps the settings row and returns the
     * launcher activity that opens next.
     */
    private FragmentLauncherActivity openSettings() {
        MainActivity main = app.loginToMain();
        MineNewFragment mine = AppDriver.tab(main, "我的");
        RecyclerView items = mine.requireView().findViewById(R.id.rv_standard_mine_setting);
        Ui.click(items, R.id.tv_item_mine_name, main.getString(R.string.setting));
        return app.next(FragmentLauncherActivity.class);
    }

    /**
     * Taps the settings row whose name view shows the given string resource; the caller then looks
     * up the page in the same activity.
     */
    private static void open(FragmentLauncherActivity settings, int item) {
        RecyclerView rows = settings.findViewById(R.id.rv_setting);
        Ui.click(rows, R.id.tv_item_setting_name, settings.getString(item));
    }
}
