package com.aldevia.smartcloud;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.component.base.IMineFragmentService;
import cn.aldevia.testing.AppDriver;

import com.aldevia.smartcloud.router.SmartCloudHomeFragmentService;
import com.aldevia.smartcloud.ui.home.SmartCloudHomeFragment;
import com.aldevia.smartcloud.ui.view.SmartCloudAuthorizeActivity;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeActivity;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import localcloud.store.CloudStore;
import localcloud.store.JdStore;

/** What the smart-cloud tests share: JD sign-in, the smart-cloud home, and finding views by text. */
public final class SmartCloudTests {

    private SmartCloudTests() {
    }

    public static JdStore jd() {
        return JdStore.of(AppDriver.cloud().store());
    }

    public static int demoUser() {
        return AppDriver.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id;
    }

    /** The smart-cloud home tab fragment, in the app's fragment host. */
    public static SmartCloudHomeFragment openHome(AppDriver app, Activity from) {
        Fragment home = new SmartCloudHomeFragmentService().getFragment("");
        from.startActivity(FragmentLauncherActivity.buildIntent(from, home));
        FragmentLauncherActivity host = app.next(FragmentLauncherActivity.class);
        return AppDriver.fragment(host, SmartCloudHomeFragment.class);
    }

    /** Taps the item with this title on the mine tab, as a user does, and returns the page it opens. */
    public static Activity openFromMine(AppDriver app, MainActivity main, int title) {
        RecyclerView items = AppDriver.<Fragment>tab(main, IMineFragmentService.class).requireView().findViewById(R.id.rv_standard_mine_setting);
        String text = main.getString(title);
        app.await(text, () -> AppDriver.findText(items, text) != null);
        AppDriver.clickText(items, text);
        return app.next();
    }

    /** Logs in; without a JD sign-in, the mine tab's authorization item opens the page, which shows JD unauthorized. */
    public static SmartCloudAuthorizeActivity openAuthorizePage(AppDriver app) {
        MainActivity main = app.loginToMain();
        SmartCloudAuthorizeActivity page = (SmartCloudAuthorizeActivity) openFromMine(app, main, R.string.smart_cloud_authorize_title);
        String unauthorized = page.getString(R.string.text_smart_cloud_authorize_no_authorize);
        app.await("the JD item", () -> AppDriver.findText(page.getWindow().getDecorView(), unauthorized) != null);
        return page;
    }

    /** Taps the unauthorized JD item and signs the demo JD account in on the JD page, as a user does. */
    public static void authorize(AppDriver app, SmartCloudAuthorizeActivity page) throws IOException {
        AppDriver.clickText(page, page.getString(R.string.text_smart_cloud_authorize_no_authorize));
        AppDriver.clickInDialog(page.getString(R.string.dialog_smart_cloud_authorize_goto_authorize));
        AuthorizeActivity jdPage = app.next(AuthorizeActivity.class);
        signInOnWebPage(jdPage, JdStore.DEMO_PIN, JdStore.PASSWORD);
        assertTrue(jdPage.isFinishing());
    }

    /** Logs in, authorizes the demo JD account from the mine tab's item, and returns the authorization page. */
    public static Activity authorizeJd(AppDriver app) throws IOException {
        SmartCloudAuthorizeActivity page = openAuthorizePage(app);
        authorize(app, page);
        app.await("the cancel button", () -> page.findViewById(R.id.btn_smart_cloud_cancel_authorize).getVisibility() == View.VISIBLE);
        app.awaitToast();
        return page;
    }

    /** Signs in on the JD page that the WebView of this activity shows, as the user would, and follows the answer. */
    public static void signInOnWebPage(Activity page, String pin, String password) throws IOException {
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        Uri uri = Uri.parse(shadowOf(web).getLastLoadedUrl());
        String form = "account=" + enc(pin) + "&password=" + enc(password) + "&client_id=" + enc(uri.getQueryParameter("client_id"))
                + "&redirect_uri=" + enc(uri.getQueryParameter("redirect_uri")) + "&state=" + enc(uri.getQueryParameter("state"));
        String html = post(uri.getScheme() + "://" + uri.getAuthority() + uri.getPath(), form);
        int at = html.indexOf("id=\"redirect\" href=\"");
        if (at < 0) {
            fail("the sign-in page answered " + html);
        }
        String target = html.substring(at + 20, html.indexOf('"', at + 20)).replace("&amp;", "&");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, target);
        AppDriver.idle();
    }

    static String post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String enc(String s) {
        return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ---- views ----

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Waits for the next toast and returns its text; the app's toasts show it in android.R.id.message. */
    public static String awaitToast(AppDriver app) {
        app.awaitToast();
        Toast toast = ShadowToast.getLatestToast();
        View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : AppDriver.latestToast();
    }
}
