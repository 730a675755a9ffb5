/*
 * Drives the app under Robolectric against the local cloud to check JD account authorization, both
 * on screen and in the stored records. Each test starts from SmartCloudTests helpers that open the
 * authorize page or the mine tab through the AppDriver rule. It then acts on views and polls with
 * app.await until the expected state appears. Checks on the store read the JdStore maps inside
 * blocks synchronized on the store, because the app's requests can update it while the test reads.
 */
package com.aldevia.smartcloud.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.testing.AppDriver;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.SmartCloudTests;
import com.jd.smartcloudmobilesdk.init.AppManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localcloud.store.JdStore;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** The JD account is authorized on the JD sign-in page, from the mine tab, and can be revoked; help and feedback open there too. */
@RunWith(RobolectricTestRunner.class)
public class SmartCloudAuthorizeActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void authorizeTheJdAccount() throws Exception {
        SmartCloudAuthorizeActivity page = SmartCloudTests.openAuthorizePage(app);

        SmartCloudTests.authorize(app, page);

        // awaitToast returns the text of the toast that was shown, and it must equal the success
        // string exactly, so an error toast fails this line.
        assertEquals(page.getString(R.string.text_smart_cloud_authorize_success), SmartCloudTests.awaitToast(app));
        app.await("the cancel button", () -> page.findViewById(R.id.btn_smart_cloud_cancel_authorize).getVisibility() == View.VISIBLE);
        JdStore jd = SmartCloudTests.jd();
        // the app subscribes the JD account without waiting for the answer
        app.await("the JD account subscribed", () -> {
            synchronized (jd) {
                return jd.subscriptions.getOrDefault(SmartCloudTests.demoUser(), List.of()).contains("jd-uid-1");
            }
        });
        synchronized (jd) {
            // tokens must map the access token the SDK now holds to the JD user id. The demo
            // user's authCache entry is text that must contain that same token, which ties the
            // app-side token to both records.
            assertEquals("jd-uid-1", jd.tokens.get(AppManager.getInstance().getAccessToken()));
            assertTrue(jd.authCache.get(SmartCloudTests.demoUser()).contains(AppManager.getInstance().getAccessToken()));
        }
    }

    /** Revoking drops the JD token here and the authorization saved in the cloud. */
    @Test
    public void revokeTheAuthorization() throws Exception {
        SmartCloudAuthorizeActivity page = SmartCloudTests.openAuthorizePage(app);
        SmartCloudTests.authorize(app, page);
        app.await("the cancel button", () -> page.findViewById(R.id.btn_smart_cloud_cancel_authorize).getVisibility() == View.VISIBLE);

        // Revoking takes two steps: this button opens a confirm dialog, and the confirm button in
        // that dialog is clicked next.
        AppDriver.click(page, R.id.btn_smart_cloud_cancel_authorize);
        AppDriver.clickInDialog(page.getString(R.string.dialog_smart_cloud_cancel_authorize_confirm));

        app.await("the item unauthorized", () -> AppDriver.findText(page.getWindow().getDecorView(),
                page.getString(R.string.text_smart_cloud_authorize_no_authorize)) != null);
        assertEquals(View.GONE, page.findViewById(R.id.btn_smart_cloud_cancel_authorize).getVisibility());
        assertEquals("", AppManager.getInstance().getAccessToken());
        JdStore jd = SmartCloudTests.jd();
        // The cloud copy is polled rather than asserted at once, so it may be cleared after the
        // page already shows the unauthorized text.
        app.await("the cloud copy cleared", () -> {
            synchronized (jd) {
                return "[]".equals(jd.authCache.get(SmartCloudTests.demoUser()));
            }
        });
    }

    /** Help and feedback open the smart-cloud address's pages for the signed-in user, which the cloud serves. */
    @Test
    public void helpAndFeedbackFromMine() throws Exception {
        MainActivity main = app.loginToMain();
        String site = main.getString(R.string.server_smart_cloud_url);
        // The help link carries the signed-in user's token, and the feedback link carries the demo
        // user id. Both links are built on the same smart-cloud base address.
        String help = site + "/h5/help?token=" + XLinkAgent.getInstance().getUserManager().getToken();
        String feedback = site + "/h5/feedback?user_id=" + SmartCloudTests.demoUser();
        // titles and urls are parallel arrays: entry i of one pairs with entry i of the other, so
        // both must keep the same order and length.
        int[] titles = {R.string.smart_cloud_customer_help_title, R.string.smart_cloud_customer_feedback_title};
        String[] urls = {help, feedback};
        for (int i = 0; i < titles.length; i++) {
            Activity page = SmartCloudTests.openFromMine(app, main, titles[i]);
            // The WebView shadow reports the exact address last loaded, query included. The next
            // line then fetches that address over HTTP to check that the cloud answers 200.
            assertEquals(urls[i], shadowOf(SmartCloudTests.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
            assertEquals(200, ((HttpURLConnection) new URL(urls[i]).openConnection()).getResponseCode());
        }
    }
}
