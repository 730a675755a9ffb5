/*
 * Test steps that drive the app the way a user would under Robolectric: log in and open the
 * smart-home tab, find the page on top, and find or click views by the text they show. They also
 * pick RecyclerView rows and popup windows. Each click is followed by settle, so posted and
 * debounced work runs before the next lookup. Failed lookups end the test through fail; only
 * findText hands back null. The job tests in the other files combine these steps with AppDriver
 * and the local cloud store.
 */
package cn.aldevia.smarthome_v2_android.ui;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.testing.AppDriver;

import localcloud.store.HomeStore;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Steps on the smart-home tab and its pages, the way a user takes them. */
public final class SmartHomeSteps {

    /**
     * User id whose homes demoHome reads; tests also pass it to addDevice and compare stored
     * ext_id values against it.
     */
    public static final int DEMO_USER = 10001;

    private SmartHomeSteps() {
    }

    /** Logs in and opens the smart-home tab; returns its fragment once the home's devices are loaded. */
    public static Fragment openSmartHomeTab(AppDriver app) {
        MainActivity main = app.loginToMain();
        Fragment home = AppDriver.tab(main, IHomeFragmentService.class);
        // The tab fragment is taken before the wait, and the wait polls the device cache's source
        // map size, so callers can look for device rows right away; a home with no devices never
        // meets this condition.
        app.await("the home's devices", () -> cn.aldevia.cache.device.DeviceCacheManager.getInstance()
                .getDeviceCacheHelper().getSourceMapSize() > 0);
        return home;
    }

    /** The demo user's home in the local cloud. */
    public static HomeStore.Home demoHome() {
        // Takes the first of the user's homes; get(0) throws if the store holds none for
        // DEMO_USER.
        return AppDriver.cloud().store().home.homesOf(DEMO_USER).get(0);
    }

    /** The fragment the user sees last in this activity (pages opened with showHide stack up). */
    public static Fragment top(Activity activity) {
        Fragment top = null;
        // Keeps the last visible fragment in the manager's list, so the page added most recently
        // wins; e.g. with [detail hidden, more settings visible, records visible] the records page
        // is returned.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                top = f;
            }
        }
        if (top == null) {
            // fail throws AssertionError, so a null is never returned.
            fail("no visible page in " + activity.getClass().getSimpleName());
        }
        return top;
    }

    /** The visible view that shows exactly this text, or null. */
    public static View findText(View root, String text) {
        return AppDriver.findText(root, text);
    }

    /** Clicks the row or button that shows this text. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            fail("nothing shows \"" + text + "\"");
        }
        // The matched view is usually a text inside a clickable row, so this climbs to the nearest
        // ancestor with a click listener; at the top, where the parent is no longer a View, that
        // view is clicked even without a listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * Same as above, starting from the fragment's root view; requireView throws if the fragment
     * has no view yet.
     */
    public static void clickText(Fragment page, String text) {
        clickText(page.requireView(), text);
    }

    /** Waits until some row of the list shows this text. */
    public static void awaitText(AppDriver app, View root, String text) {
        app.await("\"" + text + "\"", () -> findText(root, text) != null);
    }

    /** The row of the list at this position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is
        // scrolled first and settle lets layout run; a position beyond the list's items fails with
        // "no row".
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row " + position);
        }
        return holder.itemView;
    }

    /** The content of the popup window the app opened last. */
    public static View popup(Activity activity) {
        // Robolectric's shadow window manager records every view added to this activity's window
        // manager; scanning from the end returns the newest one that is not the activity's own
        // decor view.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i) != activity.getWindow().getDecorView()) {
                return views.get(i);
            }
        }
        fail("no popup");
        // Never reached, because fail throws; the return only satisfies the compiler.
        return null;
    }

    /** Runs the main looper a little so that debounced clicks and posted work go through. */
    public static void settle() {
        // A fixed six rounds of AppDriver.idle, so work that is posted from posted work also runs;
        // anything chained deeper than that is left pending.
        for (int i = 0; i < 6; i++) {
            AppDriver.idle();
        }
    }
}
