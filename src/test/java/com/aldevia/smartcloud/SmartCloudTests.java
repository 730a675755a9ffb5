package com.aldevia.smartcloud;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.testing.AppDriver;

import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;
import com.aldevia.smartcloud.router.SmartCloudHomeFragmentService;
import com.aldevia.smartcloud.ui.home.SmartCloudHomeFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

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

    /**
     * Logs in as the demo user whose JD authorization is saved in the cloud, as after authorizing
     * on another phone; the main page restores it.
     */
    public static MainActivity loginAuthorized(AppDriver app, String pin) {
        JdStore jd = jd();
        synchronized (jd) {
            JsonObject token = jd.issueToken(jd.accounts.get(pin));
            JsonObject info = new JsonObject();
            info.add("uid", token.get("uid"));
            info.add("userNick", token.get("user_nick"));
            info.addProperty("time", token.get("time").getAsLong());
            info.addProperty("expiresIn", token.get("expires_in").getAsLong());
            info.add("accessToken", token.get("access_token"));
            info.add("refreshToken", token.get("refresh_token"));
            JsonObject set = new JsonObject();
            set.addProperty("platform", 1);
            set.add("authorizeInfo", info);
            JsonArray saved = new JsonArray();
            saved.add(set);
            jd.authCache.put(demoUser(), saved.toString());
        }
        MainActivity main = app.loginToMain();
        app.await("the JD sign-in restored", () -> SmartCloudHelper.getInstance().getSmartCloudContext().isLoggedIn());
        return main;
    }

    /** The smart-cloud home tab fragment, in the app's fragment host. */
    public static SmartCloudHomeFragment openHome(AppDriver app, Activity from) {
        Fragment home = new SmartCloudHomeFragmentService().getFragment("");
        from.startActivity(FragmentLauncherActivity.buildIntent(from, home));
        FragmentLauncherActivity host = app.next(FragmentLauncherActivity.class);
        return AppDriver.fragment(host, SmartCloudHomeFragment.class);
    }

    /** The phone is on this Wi-Fi network. */
    public static void onWifi(String ssid) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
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
