/*
 * Static helpers for the smart-home tests that find views by their text and tap them, waiting
 * through AppDriver.await before acting. findText walks the visible view tree depth-first. reveal
 * adds scrolling of every RecyclerView under a root, item by item, so rows that are not bound yet
 * can be found. The tap helpers wait for the text, climb from the matched TextView to the nearest
 * ancestor with a click listener, click it, then call AppDriver.idle so the click's effects run
 * before the caller goes on. call instead speaks HTTP to the local cloud as a given user.
 */
package cn.aldevia.smarthome_v2_android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.smarthome_v2_android.ui.home.HomeFragment;
import cn.aldevia.testing.AppDriver;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the smart-home tests do on the screens: open the tab, find texts in lists, tap them. */
public final class SmartHomeUi {

    private SmartHomeUi() {
    }

    /** Logs in as the demo user and opens the smart-home tab once its devices show. */
    static HomeFragment openSmartHome(AppDriver app) {
        MainActivity main = app.loginToMain();
        HomeFragment home = AppDriver.tab(main, IHomeFragmentService.class);
        View root = main.getWindow().getDecorView();
        // The wait ends only when the seeded light 客厅灯 can be revealed, so every test starts with
        // the home's devices loaded; a home without that device times out here.
        app.await("the home's devices", () -> reveal(root, "客厅灯") != null);
        return home;
    }

    /** The shown view with this text, after scrolling the lists under root to it; null when none holds it. */
    static View reveal(View root, String text) {
        // A direct hit skips scrolling. Otherwise each list is scrolled to every position in turn,
        // idling after each step so rows bind, and the whole root is searched again; a 5-item list
        // costs up to 5 scrolls. Lists are collected once beforehand, so a list that appears while
        // scrolling is not searched.
        View v = findText(root, text);
        if (v != null) {
            return v;
        }
        List<RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (RecyclerView list : lists) {
            // A list with no adapter counts as 0 items and is skipped.
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                list.scrollToPosition(i);
                AppDriver.idle();
                v = findText(root, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Waits for the text under the activity's window, and taps the nearest clickable view holding it. */
    static void tapText(AppDriver app, Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        app.await("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> reveal(root, text) != null);
        // The wait keeps no result, so reveal runs again and scrolls back to the text if needed.
        View v = reveal(root, text);
        // a tab (a room's) is tapped by itself: it selects on click and has no listener
        while (v != null && !v.hasOnClickListeners() && !(v instanceof TabLayout.TabView)) {
            // Climbing ends at the root, whose parent is not a View; that gives null and fails the
            // test.
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            fail("nothing to tap at \"" + text + "\"");
        }
        v.performClick();
        AppDriver.idle();
    }

    /** Like tapText, for the text of the view with this id (a list row's name rather than its section's). */
    static void tapText(AppDriver app, Activity activity, int id, String text) {
        View root = activity.getWindow().getDecorView();
        app.await("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> reveal(root, text) != null);
        View v = null;
        // Every visible match is checked, and the last one carrying this id wins, e.g. a product
        // row's name over a section header with the same text. findAll does not scroll, so the row
        // must still be on screen from the wait's reveal, and no TabView exception applies here.
        for (View candidate : findAll(root, text)) {
            if (candidate.getId() == id) {
                v = candidate;
            }
        }
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            fail("nothing to tap at \"" + text + "\"");
        }
        v.performClick();
        AppDriver.idle();
    }

    /** Taps the text in the popup window that the app shows last. */
    static void tapInPopup(AppDriver app, String text) {
        app.await("a popup with \"" + text + "\"", () -> {
            // The application's latest popup is polled until it is showing and holds the text.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && findText(popup.getContentView(), text) != null;
        });
        View v = findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppDriver.idle();
    }

    /** Calls the local cloud's REST API as the user of this access token; returns the answer's body. */
    public static String call(AppDriver app, String token, String method, String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + app.cloud().apiPort() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Access-Token", token);
            c.setRequestProperty("Content-Type", "application/json");
            // With null json no body is sent, and setDoOutput is set only when there is a body.
            if (json != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            // Any 2xx passes: 204/100 is 2, while 404/100 is 4, which fails the test with the
            // method, path and code.
            if (c.getResponseCode() / 100 != 2) {
                fail(method + " " + path + " answered " + c.getResponseCode());
            }
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // I/O failures become an AssertionError, so callers handle no checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the text can be revealed under the activity's window; a timeout's message names
     * the text and the activity class.
     */
    static void awaitText(AppDriver app, Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        app.await("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> reveal(root, text) != null);
    }

    /** The shown fragment of this type that the activity holds last, waiting for it. */
    static <F extends Fragment> F awaitFragment(AppDriver app, Activity activity, Class<F> type) {
        List<F> found = new ArrayList<>();
        // found is cleared on every poll, so it ends with only the last poll's visible matches,
        // and the last one in FragmentManager order is returned. The activity must be a
        // FragmentActivity or the cast throws.
        app.await(type.getSimpleName() + " in " + activity.getClass().getSimpleName(), () -> {
            found.clear();
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    found.add(type.cast(f));
                }
            }
            return !found.isEmpty();
        });
        return found.get(found.size() - 1);
    }

    /**
     * Depth-first search for the first visible TextView whose text equals this one. A view that is
     * not VISIBLE hides its whole subtree, and contentEquals matches styled text by its
     * characters.
     */
    static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same walk and hiding rule as findText, but collects every match in tree order instead of
     * stopping at the first.
     */
    private static List<View> findAll(View v, String text) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) v).getChildAt(i), text));
            }
        }
        return out;
    }

    /**
     * Collects visible RecyclerViews under v in tree order. Only those with an id above 0xFFFF are
     * kept, which also drops views with NO_ID (-1).
     */
    private static void collectLists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof RecyclerView && v.getId() != View.NO_ID && v.getId() > 0xFFFF) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectLists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
