package com.aldevia.smartcloud.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.testing.AppDriver;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.SmartCloudTests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import localcloud.store.JdStore;

/** The admin hands a JD house over with the transfer code that the house's detail page opens. */
@RunWith(RobolectricTestRunner.class)
public class SmartCloudHousesDetailActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * A house the friend once handed to the user: back from the code before anyone scanned it, nothing is transferred
     * and the page stays; once the friend scanned it, back shows the transfer done.
     */
    @Test
    public void transferShownOnlyOnceTheCodeWasScanned() throws Exception {
        Activity page = SmartCloudTests.authorizeJd(app);
        String site = page.getString(R.string.server_smart_cloud_url);
        JdStore jd = SmartCloudTests.jd();
        JdStore.House home;
        String userToken;
        String friendToken;
        synchronized (jd) {
            home = jd.createHouse("jd-uid-2", "新家");
            home.members.add(new JdStore.Member(jd.nextId(), "jd-uid-1", JdStore.USER));
            userToken = jd.issueToken(jd.accounts.get(JdStore.DEMO_PIN)).get("access_token").getAsString();
            friendToken = jd.issueToken(jd.accounts.get(JdStore.FRIEND_PIN)).get("access_token").getAsString();
        }
        scanTransferCode(site, userToken, home.id, "jd-uid-2");
        SmartCloudHousesDetailActivity.enter((BaseActivity) page, home.id, false);
        ActivityController<SmartCloudHousesDetailActivity> detail = Robolectric.buildActivity(SmartCloudHousesDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        String transfer = page.getString(R.string.text_smart_cloud_home_detail_admin_transfer);
        app.await("the transfer item", () -> AppDriver.findText(detail.get().getWindow().getDecorView(), transfer) != null);
        int toasts = ShadowToast.shownToastCount();

        backFromTransferCode(detail, transfer);
        assertFalse(detail.get().isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        scanTransferCode(site, friendToken, home.id, "jd-uid-1");
        backFromTransferCode(detail, transfer);
        assertEquals(page.getString(R.string.dialog_smart_cloud_houses_manager_transfer_success), SmartCloudTests.awaitToast(app));
        assertTrue(detail.get().isFinishing());
    }

    /** Opens the transfer code from the toolbar, goes back from it, and waits for the page's records query to be answered. */
    private void backFromTransferCode(ActivityController<SmartCloudHousesDetailActivity> detail, String transfer) {
        AppDriver.clickText(detail.get(), transfer);
        AppDriver.clickInDialog(detail.get().getString(R.string.confirm));
        detail.pause().stop();
        app.next(SmartCloudHousesManagerTransferActivity.class).onBackPressed();
        int dialogs = ShadowDialog.getShownDialogs().size();
        detail.restart().resume();
        app.await("the records query answered", () -> ShadowDialog.getShownDialogs().size() > dialogs && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A member scans the admin's (sourceUid's) transfer code on his phone, which hands the house over to him. */
    private static void scanTransferCode(String site, String token, long houseId, String sourceUid) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(site + "/c/service/transferHouseCommon").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("access_token", token);
        c.setDoOutput(true);
        c.getOutputStream().write(("house_id=" + houseId + "&source_uid=" + sourceUid).getBytes(StandardCharsets.UTF_8));
        c.getInputStream().close();
    }
}
