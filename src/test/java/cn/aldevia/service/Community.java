/*
 * Test helpers that put the emulated phone at the demo community with location on, log in through
 * the AppDriver, and then drive the UI by the text on screen. Text lookups walk the view tree
 * depth-first and return the first shown TextView that matches. Clicks climb from that view to the
 * nearest ancestor with a click listener and then idle through AppDriver. The await helpers poll a
 * condition through AppDriver and then look the view up again, so callers get a view found after
 * the wait. Dialogs come from Robolectric's record of shown dialogs, newest first.
 */
package cn.aldevia.service;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.component.base.IIndexFragmentService;
import cn.aldevia.park.R;
import cn.aldevia.testing.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

/**
 * What the community tests share: a phone that stands in the demo community with location on, the
 * park tab once the user's house has loaded, and views found by the text the user reads.
 */
public final class Community {

    /** The demo community's gate (see the local cloud's project). */
    public static final double LAT = 22.5405;
    public static final double LON = 113.9436;

    /**
     * Static helpers only; no instances are made.
     */
    private Community() {
    }

    /** Location on, permission granted and a GPS fix at the community, as on the user's phone. */
    public static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine and coarse location are both granted through the application shadow, so permission
        // checks pass without a runtime prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location as a whole and the GPS provider are both switched on before the position is
        // simulated, so code that checks either sees location as available.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        // The location carries the current time rather than zero.
        fix.setTime(System.currentTimeMillis());
        // Robolectric makes this the manager's last known GPS location and passes it to registered
        // listeners.
        shadowOf(lm).simulateLocation(fix);
    }

    /** Logs in as the demo user and opens the community home tab once the current house shows. */
    public static Fragment parkTab(AppDriver app, MainActivity main) {
        // The tab fragment is looked up by the service interface it provides, not by its class.
        Fragment park = AppDriver.tab(main, IIndexFragmentService.class);
        // The tab counts as loaded only once its view exists and the house name view holds at
        // least one character; an empty name means the current house has not arrived yet.
        app.await("the current house", () -> park.getView() != null
                && ((TextView) park.requireView().findViewById(R.id.tv_house_name)).length() > 0);
        return park;
    }

    public static MainActivity login(AppDriver app) {
        // Location is set up before login, so the app sees the community position from its first
        // screen.
        locate();
        return app.loginToMain();
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares characters, so styled or non-String text still matches.
        return find(root, t -> text.contentEquals(t));
    }

    /**
     * Pre-order search: a matching TextView wins before its children, and earlier children win
     * over later ones; returns null when nothing matches.
     */
    private static TextView find(View root, Predicate<CharSequence> shows) {
        // isShown is tested last, so a hidden view whose text matches is passed over and the
        // search goes on.
        if (root instanceof TextView && shows.test(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), shows);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView awaitText(AppDriver app, View root, String text) {
        // The view is looked up again after the wait, and that second lookup is what is returned.
        app.await("\"" + text + "\" on screen", () -> findText(root, text) != null);
        return findText(root, text);
    }

    /** Taps the text as the user does: the nearest view around it that reacts to a tap gets the click. */
    public static void clickText(AppDriver app, View root, String text) {
        click(awaitText(app, root, text), text);
    }

    /** Taps the first text that starts with the prefix. */
    public static void clickTextStarting(AppDriver app, View root, String prefix) {
        // The same prefix test is run again after the wait, so the click lands on whichever view
        // matches first at that moment.
        app.await("\"" + prefix + "…\" on screen", () -> find(root, t -> t.toString().startsWith(prefix)) != null);
        click(find(root, t -> t.toString().startsWith(prefix)), prefix);
    }

    private static void click(View v, String text) {
        // Climbs parents until one has a click listener, as a tap on a label inside a clickable
        // row does; the climb stops with null when a parent is not a View.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            // The failure message names the text that could not be tapped.
            fail("nothing reacts to a tap on \"" + text + "\"");
        }
        // performClick runs the listener at once; AppDriver.idle then runs before the caller's
        // next check.
        v.performClick();
        AppDriver.idle();
    }

    public static void clickText(AppDriver app, Activity activity, String text) {
        // The decor view covers the whole window, toolbar included.
        clickText(app, activity.getWindow().getDecorView(), text);
    }

    /** The list row that shows the text. */
    public static View row(AppDriver app, View root, String text) {
        View v = awaitText(app, root, text);
        // Climbs from the text to the view whose parent is a RecyclerView, which is the row's item
        // view.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The newest dialog that is showing, waited for. */
    public static View dialog(AppDriver app) {
        // A null text asks for any showing dialog.
        app.await("a dialog", () -> showingDialog(null) != null);
        return showingDialog(null);
    }

    /** A showing dialog with this text, waited for. */
    public static View dialogWith(AppDriver app, String text) {
        app.await("a dialog with \"" + text + "\"", () -> showingDialog(text) != null);
        return showingDialog(text);
    }

    /** Waits for a showing dialog with this text, and taps the text. */
    public static void clickInDialog(AppDriver app, String text) {
        clickText(app, dialogWith(app, text), text);
    }

    /**
     * Scans the shown-dialog list from its end, so the most recently shown dialog that is still
     * showing and holds the text wins; isShowing passes over entries no longer on screen. Returns
     * that dialog's decor view, or null.
     */
    private static View showingDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View window = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && (text == null || findText(window, text) != null)) {
                return window;
            }
        }
        return null;
    }

    public static String string(int id) {
        // Resolves the string in the test application's current configuration.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
