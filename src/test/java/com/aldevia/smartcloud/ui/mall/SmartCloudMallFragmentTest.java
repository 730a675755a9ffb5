package com.aldevia.smartcloud.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.testing.AppDriver;

import com.aldevia.smartcloud.SmartCloudTests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localcloud.store.JdStore;

/** Job 94: the mall tab opens the mall page with a single sign-on token of the user. */
@RunWith(RobolectricTestRunner.class)
public class SmartCloudMallFragmentTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void mallTabSignsTheUserIn() {
        MainActivity main = app.loginToMain();
        SmartCloudMallFragment mall = AppDriver.tab(main, "商城");
        WebView web = SmartCloudTests.find(mall.requireView(), WebView.class);
        app.await("the mall page", () -> shadowOf(web).getLastLoadedUrl() != null);

        Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertTrue(url.getPath().endsWith("/h5/mall/token"));
        assertEquals(String.valueOf(SmartCloudTests.demoUser()), url.getQueryParameter("app_user_id"));
        JdStore jd = SmartCloudTests.jd();
        synchronized (jd) {
            assertEquals(Integer.valueOf(SmartCloudTests.demoUser()), jd.mallTokens.get(url.getQueryParameter("token")));
        }
    }
}
