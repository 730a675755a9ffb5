/*
 * Exercises every route off the login page against the local cloud: SMS login, a wrong SMS code,
 * the WeChat entry, registration and leaving right after it, password reset, setting a first
 * password for an account made by SMS, and logout. No test types a fixed verification code.
 * awaitCode waits until the cloud store records a code sent to the phone and reads it back, so the
 * verify button must be clicked before it is called. The registration steps are shared through
 * submitRegistration. The assertions check both what the UI does (next activity, toast, dialog
 * text) and what the app wrote to the store.
 */
package cn.aldevia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.component.base.IMineFragmentService;
import cn.aldevia.login.R;
import cn.aldevia.login.view.LoginWithVerifyActivity;
import cn.aldevia.login.view.RegisterActivity;
import cn.aldevia.login.view.ResetPwdActivity;
import cn.aldevia.mine.setting.view.InitializePasswordFragment;
import cn.aldevia.mine.setting.view.SettingFragment;
import cn.aldevia.mine.user.view.MineGuideActivity;
import cn.aldevia.user.UserInfo;

import cn.aldevia.testing.AppDriver;

import localcloud.LocalCloud;
import localcloud.store.CloudStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The login page's jobs, each against the local cloud. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * A phone distinct from the demo account, used wherever a test makes a new user.
     */
    private static final String NEW_PHONE = "13700000001";

    @Rule
    public final AppDriver app = new AppDriver();
    private final LocalCloud cloud = AppDriver.cloud();

    @Test
    public void smsLogin() {
        FragmentLauncherActivity login = app.openLoginPage();
        // The login page's protocol box is ticked before leaving for SMS login. The SMS page has
        // its own box, which is ticked again just before submitting.
        AppDriver.check(login, R.id.cb_protocol);
        AppDriver.click(login, R.id.tv_login_sms);

        LoginWithVerifyActivity sms = app.next(LoginWithVerifyActivity.class);
        AppDriver.type(sms, R.id.et_account, CloudStore.DEMO_PHONE);
        // Clicking verify makes the app ask the cloud to send a code. awaitCode then polls the
        // store until that code appears.
        AppDriver.click(sms, R.id.btn_verify);
        String code = awaitCode(CloudStore.DEMO_PHONE);
        AppDriver.type(sms, R.id.et_verify_code, code);
        AppDriver.check(sms, R.id.cb_protocol);
        AppDriver.click(sms, R.id.btn_submit);

        app.next(MainActivity.class);
        assertEquals(CloudStore.DEMO_PHONE, UserInfo.getCurrentMobile());
    }

    /** A wrong SMS code is refused by the server and nobody logs in. */
    @Test
    public void wrongSmsCodeIsRefused() {
        FragmentLauncherActivity login = app.openLoginPage();
        AppDriver.check(login, R.id.cb_protocol);
        AppDriver.click(login, R.id.tv_login_sms);
        LoginWithVerifyActivity sms = app.next(LoginWithVerifyActivity.class);
        // A seven-digit number leaves the verify button disabled, so no code can be requested for
        // it.
        AppDriver.type(sms, R.id.et_account, "1380000");
        assertFalse(sms.findViewById(R.id.btn_verify).isEnabled());
        AppDriver.type(sms, R.id.et_account, CloudStore.DEMO_PHONE);
        AppDriver.click(sms, R.id.btn_verify);
        String code = awaitCode(CloudStore.DEMO_PHONE);
        // Picks any code other than the one sent: 111111 if the sent code happens to be 000000,
        // otherwise 000000. The submission is therefore always wrong.
        AppDriver.type(sms, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        AppDriver.check(sms, R.id.cb_protocol);
        AppDriver.click(sms, R.id.btn_submit);

        assertEquals("手机验证码错误", app.awaitToast());
        assertNull(UserInfo.getCurrentUserInfo());
    }

    /** WeChat is offered when it is installed; the sign-in stand-in has no platform app, so the app reports WeChat missing. */
    @Test
    public void wechatLoginReportsMissingApp() {
        // Registering a package record under this name in the shadow package manager makes the
        // login page list exactly one other way to log in.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        FragmentLauncherActivity login = app.openLoginPage();
        AppDriver.check(login, R.id.cb_protocol);

        RecyclerView ways = login.findViewById(R.id.rv_login_other_login_way);
        assertEquals(1, ways.getAdapter().getItemCount());
        // The only row is clicked through its view holder. idle lets the resulting dialog show
        // before clickInDialog picks its open button.
        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.idle();
        AppDriver.clickInDialog(login.getString(R.string.open));

        // The missing-app message is searched for in the current dialog's view tree. No user may
        // be stored afterwards.
        assertNotNull(AppDriver.findText(AppDriver.dialog().getWindow().getDecorView(), login.getString(R.string.not_installed_wechat)));
        assertNull(UserInfo.getCurrentUserInfo());
    }

    /**
     * Fills the register page for NEW_PHONE with the code from awaitCode and the password
     * abc12345, ticks the protocol and submits. It returns the page so that callers can wait on
     * its success toast.
     */
    private RegisterActivity submitRegistration() {
        FragmentLauncherActivity login = app.openLoginPage();
        AppDriver.click(login, R.id.tv_register);

        RegisterActivity register = app.next(RegisterActivity.class);
        AppDriver.type(register, R.id.et_account, NEW_PHONE);
        AppDriver.click(register, R.id.btn_verify);
        AppDriver.type(register, R.id.et_verify_code, awaitCode(NEW_PHONE));
        AppDriver.type(register, R.id.et_password, "abc12345");
        AppDriver.check(register, R.id.cb_protocol);
        AppDriver.click(register, R.id.btn_submit);
        return register;
    }

    /** The new account can log in afterwards. */
    @Test
    public void register() {
        submitRegistration();

        // After registering, the app returns to a login page. The store must already hold the new
        // user before its password is tried there.
        FragmentLauncherActivity again = app.next(FragmentLauncherActivity.class);
        CloudStore.User user = cloud.store().findUser(CloudStore.CORP_ID, NEW_PHONE, null);
        assertNotNull(user);
        AppDriver.passwordLogin(again, NEW_PHONE, "abc12345");
        app.next(MainActivity.class);
        assertEquals(String.valueOf(user.id), UserInfo.getCurrentUserId());
    }

    /** The user leaves the app within three seconds of registering; the page's later return to login does not crash. */
    @Test
    public void registerThenLeave() {
        RegisterActivity register = submitRegistration();
        // Waiting for the success toast makes the leave happen only after the server has accepted
        // the registration.
        app.await("the registration", () -> register.getString(R.string.register_successfully).equals(AppDriver.latestToast()));

        app.closeAll();
        // Idling the main looper for three seconds runs the page's delayed return to login. With
        // every activity already closed, nothing may be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The old password stops working, the new one logs in. */
    @Test
    public void resetPassword() {
        FragmentLauncherActivity login = app.openLoginPage();
        AppDriver.click(login, R.id.tv_forget_password);

        ResetPwdActivity reset = app.next(ResetPwdActivity.class);
        AppDriver.type(reset, R.id.et_account, CloudStore.DEMO_PHONE);
        AppDriver.click(reset, R.id.btn_verify);
        AppDriver.type(reset, R.id.et_verify_code, awaitCode(CloudStore.DEMO_PHONE));
        AppDriver.type(reset, R.id.et_password, "new12345");
        AppDriver.type(reset, R.id.et_password_confirm, "new12345");
        AppDriver.click(reset, R.id.btn_submit);

        FragmentLauncherActivity again = app.next(FragmentLauncherActivity.class);
        // The store keeps the password exactly as typed, so it can be compared to the new one
        // directly.
        assertEquals("new12345", cloud.store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).password);
        AppDriver.passwordLogin(again, CloudStore.DEMO_PHONE, "new12345");
        app.next(MainActivity.class);
    }

    /** An account made by SMS login has no password until it sets one in the mine tab's settings. */
    @Test
    public void initPassword() {
        FragmentLauncherActivity login = app.openLoginPage();
        AppDriver.check(login, R.id.cb_protocol);
        AppDriver.click(login, R.id.tv_login_sms);
        LoginWithVerifyActivity sms = app.next(LoginWithVerifyActivity.class);
        AppDriver.type(sms, R.id.et_account, NEW_PHONE);
        AppDriver.click(sms, R.id.btn_verify);
        AppDriver.type(sms, R.id.et_verify_code, awaitCode(NEW_PHONE));
        AppDriver.check(sms, R.id.cb_protocol);
        AppDriver.click(sms, R.id.btn_submit);
        MainActivity main = app.next(MainActivity.class);
        // The first login of this new account also opens the mine guide after MainActivity.
        app.next(MineGuideActivity.class);
        CloudStore.User user = cloud.store().findUser(CloudStore.CORP_ID, NEW_PHONE, null);
        // A null password shows that the SMS route created the account without one.
        assertNull(user.password);

        Fragment mine = AppDriver.tab(main, IMineFragmentService.class);
        // The settings entry is found by its text in the mine fragment's view. The
        // initialize-password entry is then found by text on the settings page.
        AppDriver.clickText(mine.requireView(), main.getString(cn.aldevia.mine.R.string.setting));
        FragmentLauncherActivity settings = app.next(FragmentLauncherActivity.class);
        AppDriver.clickText(settings, settings.getString(cn.aldevia.mine.R.string.setting_initialize_password));
        InitializePasswordFragment page = AppDriver.fragment(settings, InitializePasswordFragment.class);
        AppDriver.type(page, cn.aldevia.mine.R.id.et_initialize_pwd_new, "set12345");
        AppDriver.type(page, cn.aldevia.mine.R.id.et_initialize_pwd_new_confirm, "set12345");
        AppDriver.click(page, cn.aldevia.mine.R.id.btn_initialize_pwd_submit);

        // user is the object the store returned, so its password field is polled until the app's
        // request sets it.
        app.await("the password set", () -> "set12345".equals(user.password));
    }

    /** The mine tab's settings log out to the login page, and the next start does not log in by itself. */
    @Test
    public void logout() {
        MainActivity main = app.loginToMain();
        Fragment mine = AppDriver.tab(main, IMineFragmentService.class);
        AppDriver.clickText(mine.requireView(), main.getString(cn.aldevia.mine.R.string.setting));
        FragmentLauncherActivity settings = app.next(FragmentLauncherActivity.class);
        AppDriver.fragment(settings, SettingFragment.class);
        AppDriver.click(settings, cn.aldevia.mine.R.id.btn_logout);
        // Logging out asks for confirmation; clicking ensure in the dialog carries it out.
        AppDriver.clickInDialog(settings.getString(cn.aldevia.mine.R.string.ensure));

        app.next(FragmentLauncherActivity.class);
        // Logging out must clear the demo user's push tokens on the server.
        assertTrue(cloud.store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).pushTokens.isEmpty());
        // A fresh start after logout is expected to end on the login page rather than the main
        // page.
        app.closeAll();
        app.openLoginPage();
    }

    /**
     * Polls until the store holds a code for the phone, then reads it a second time, because the
     * wait's lambda only returns a boolean.
     */
    private String awaitCode(String phone) {
        app.await("an SMS code for " + phone, () -> cloud.store().lastSentCode(phone) != null);
        return cloud.store().lastSentCode(phone);
    }
}
