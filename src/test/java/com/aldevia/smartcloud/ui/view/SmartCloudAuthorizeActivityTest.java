package com.aldevia.smartcloud.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.testing.AppDriver;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.SmartCloudTests;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeActivity;
import com.jd.smartcloudmobilesdk.init.AppManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localcloud.store.JdStore;

/** Job 83: the JD account is authorized on the JD sign-in page, from the smart-cloud home, and can be revoked. */
@RunWith(RobolectricTestRunner.class)
public class SmartCloudAuthorizeActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void authorizeTheJdAccount() throws Exception {
        SmartCloudAuthorizeActivity page = openAuthorizePage();

        authorize(page);

        assertEquals(page.getString(R.string.text_smart_cloud_authorize_success), SmartCloudTests.awaitToast(app));
        app.await("the cancel button", () -> page.findViewById(R.id.btn_smart_cloud_cancel_authorize).getVisibility() == View.VISIBLE);
        JdStore jd = SmartCloudTests.jd();
        synchronized (jd) {
            assertEquals("jd-uid-1", jd.tokens.get(AppManager.getInstance().getAccessToken()));
            assertTrue(jd.subscriptions.get(SmartCloudTests.demoUser()).contains("jd-uid-1"));
            assertTrue(jd.authCache.get(SmartCloudTests.demoUser()).contains(AppManager.getInstance().getAccessToken()));
        }
    }

    /** Revoking drops the JD token here and the authorization saved in the cloud. */
    @Test
    public void revokeTheAuthorization() throws Exception {
        SmartCloudAuthorizeActivity page = openAuthorizePage();
        authorize(page);
        app.await("the cancel button", () -> page.findViewById(R.id.btn_smart_cloud_cancel_authorize).getVisibility() == View.VISIBLE);

        AppDriver.click(page, R.id.btn_smart_cloud_cancel_authorize);
        AppDriver.clickInDialog(page.getString(R.string.dialog_smart_cloud_cancel_authorize_confirm));

        app.await("the item unauthorized", () -> AppDriver.findText(page.getWindow().getDecorView(),
                page.getString(R.string.text_smart_cloud_authorize_no_authorize)) != null);
        assertEquals(View.GONE, page.findViewById(R.id.btn_smart_cloud_cancel_authorize).getVisibility());
        assertEquals("", AppManager.getInstance().getAccessToken());
        JdStore jd = SmartCloudTests.jd();
        app.await("the cloud copy cleared", () -> {
            synchronized (jd) {
                return "[]".equals(jd.authCache.get(SmartCloudTests.demoUser()));
            }
        });
    }

    /** Without a JD sign-in, the smart-cloud home's add button opens the page, which shows JD unauthorized. */
    private SmartCloudAuthorizeActivity openAuthorizePage() {
        MainActivity main = app.loginToMain();
        AppDriver.click(SmartCloudTests.openHome(app, main), R.id.iv_home_add);
        SmartCloudAuthorizeActivity page = app.next(SmartCloudAuthorizeActivity.class);
        String unauthorized = page.getString(R.string.text_smart_cloud_authorize_no_authorize);
        app.await("the JD item", () -> AppDriver.findText(page.getWindow().getDecorView(), unauthorized) != null);
        return page;
    }

    private void authorize(SmartCloudAuthorizeActivity page) throws Exception {
        AppDriver.clickText(page, page.getString(R.string.text_smart_cloud_authorize_no_authorize));
        AppDriver.clickInDialog(page.getString(R.string.dialog_smart_cloud_authorize_goto_authorize));
        AuthorizeActivity jdPage = app.next(AuthorizeActivity.class);
        SmartCloudTests.signInOnWebPage(jdPage, JdStore.DEMO_PIN, JdStore.PASSWORD);
        assertTrue(jdPage.isFinishing());
    }
}
