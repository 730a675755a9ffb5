/*
 * Runs the app under Robolectric as a JUnit rule: each test first resets the shared local cloud,
 * then runs, and then finish closes every activity and clears static state through AppState.
 * Android never starts activities here; launch and next take each intent the app starts from the
 * application shadow, resolve it to a class and build it with an ActivityController kept in
 * started, so closeAll can destroy them later in reverse order. The view helpers find, click, type
 * and check views by id or shown text and run the main looper after each action, while await and
 * next poll with idle and a short sleep until a condition holds, an intent appears or TIMEOUT_MS
 * runs out.
 */
package cn.aldevia.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.application.splash.view.GuideActivity;
import cn.aldevia.base.adapter.BaseFragmentPager2Adapter;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.login.R;
import cn.aldevia.login.view.LoginNewFragment;

import com.google.android.material.tabs.TabLayout;

import localcloud.LocalCloud;
import localcloud.store.CloudStore;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app the way Android does under Robolectric: it starts the launcher activity from the
 * manifest and then each activity that the app itself starts. As a rule
 * ({@code @Rule public final AppDriver app = new AppDriver();}) it gives each test a fresh local
 * cloud store and, after the test, closes every activity and clears what the app keeps in static
 * state (see {@link AppState}).
 */
public final class AppDriver implements TestRule {

    /**
     * Upper bound in milliseconds for await and next, measured in wall time; each polling round
     * also moves the looper clock 50 ms and sleeps 20 ms.
     */
    public static final long TIMEOUT_MS = 20000;

    /**
     * Held per class loader; cloud() starts a new cloud when this is null or AppState reports that
     * another sandbox has stopped it.
     */
    private static LocalCloud sCloud;

    /** Where the device is when a test starts the app (Shenzhen, the seeded project's city). */
    public static final double DEVICE_LATITUDE = 22.5431;
    public static final double DEVICE_LONGITUDE = 114.0579;

    /**
     * Controllers in start order; closeAll walks them backwards so the newest activity is
     * destroyed first.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * The toast count that awaitToast last returned at, so each call waits for a toast newer than
     * the previous one; it starts at zero for each rule instance.
     */
    private int toastsSeen;

    /**
     * The local cloud on the ports of res/values/server_config.xml: started once per JVM and kept
     * running; each test starts on freshly seeded data.
     */
    public static synchronized LocalCloud cloud() {
        // cloudRunning is false when the shared system property now points at another sandbox's
        // closer; sharedCloud then stops that cloud before starting one on the same ports.
        if (sCloud == null || !AppState.cloudRunning()) {
            try {
                sCloud = AppState.sharedCloud(() -> {
                    Application app = RuntimeEnvironment.getApplication();
                    // The ports come from the app's own integer resources, so the app's requests
                    // reach this cloud.
                    return LocalCloud.start(app.getResources().getInteger(cn.aldevia.application.R.integer.server_api_port),
                            app.getResources().getInteger(cn.aldevia.application.R.integer.server_cloud_port));
                });
            } catch (Exception e) {
                // Any start failure becomes an AssertionError with the cause attached, so the test
                // fails instead of running against no cloud.
                throw new AssertionError("the local cloud did not start", e);
            }
        }
        return sCloud;
    }

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    // Resetting before the test body gives every test freshly seeded data, even
                    // when an earlier test started the cloud.
                    cloud().reset();
                } catch (java.io.IOException e) {
                    throw new AssertionError("the local cloud did not reset", e);
                }
                try {
                    // finish runs in the finally block, so activities are closed and static state
                    // cleared even when the test fails; an exception thrown by finish replaces the
                    // test's own failure.
                    base.evaluate();
                } finally {
                    finish();
                }
            }
        };
    }

    // ---- starting the app and its activities ----

    /** Starts the app from its launcher activity. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and a location fix are in place before the launch intent is started, so the
        // first activity already finds them.
        grantPermissions(app);
        locate(DEVICE_LATITUDE, DEVICE_LONGITUDE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null when no activity declares the launcher category.
        assertNotNull("no launcher activity in the manifest", launcher);
        return start(launcher);
    }

    /** Waits until the app starts an activity, and starts it. */
    public Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < deadline) {
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Permission request intents are dropped without sleeping and the next started intent
            // is read at once, since launch already granted every requested permission.
            if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                continue;
            }
            if (intent != null) {
                return start(intent);
            }
            // Sleeps 20 ms of wall time so that work on other threads can post to the main looper
            // before the next round.
            pause();
        }
        // fail always throws, so the return below is never reached and is there only for the
        // compiler.
        fail("the app started no activity");
        return null;
    }

    /** Waits until the app starts an activity, and starts it; fails unless it is a {@code type}. */
    public <T extends Activity> T next(Class<T> type) {
        Activity activity = next();
        if (!type.isInstance(activity)) {
            // next has already started the activity, so a wrong type still sits in started and is
            // closed by finish.
            fail("expected " + type.getSimpleName() + " but the app started " + activity.getClass().getName());
        }
        return type.cast(activity);
    }

    /** Starts the app logged out, passes the guide of a first launch and returns the login page it opens. */
    public FragmentLauncherActivity openLoginPage() {
        launch();
        Activity first = next();
        // The guide shows only on a first launch; in that case the login page is the activity
        // started after it.
        if (first instanceof GuideActivity) {
            passGuide((GuideActivity) first);
            first = next();
        }
        if (!(first instanceof FragmentLauncherActivity)) {
            fail("expected the login page but the app started " + first.getClass().getName());
        }
        FragmentLauncherActivity login = (FragmentLauncherActivity) first;
        // Fails unless the activity holds a LoginNewFragment; the fragment itself is not needed.
        fragment(login, LoginNewFragment.class);
        return login;
    }

    /** Starts the app, logs in as the demo user through the login page and returns the main page. */
    public MainActivity loginToMain() {
        FragmentLauncherActivity login = openLoginPage();
        // Logs in with the demo account that CloudStore seeds at each reset, then expects the main
        // activity as the next one started.
        passwordLogin(login, CloudStore.DEMO_PHONE, CloudStore.DEMO_PASSWORD);
        return next(MainActivity.class);
    }

    /** Swipes the first-launch guide page by page to its last page, and taps the button that shows there. */
    public void passGuide(GuideActivity guide) {
        ViewPager pages = guide.findViewById(cn.aldevia.application.R.id.vp_guide);
        // A one-element array lets the anonymous listener write the latest scroll state that the
        // wait below reads.
        int[] state = {ViewPager.SCROLL_STATE_IDLE};
        pages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int newState) {
                state[0] = newState;
            }
        });
        // Starts at the page after the current one; with three pages shown from page 0, it drags
        // to page 1 and then to page 2, waiting after each.
        for (int page = pages.getCurrentItem() + 1; page < pages.getAdapter().getCount(); page++) {
            pages.beginFakeDrag();
            // A negative offset drags the content left, toward the next page, by most of the
            // page's width.
            pages.fakeDragBy(-pages.getWidth() * 0.8f);
            pages.endFakeDrag();
            // An effectively final copy of the loop index, which the lambda needs.
            int shown = page;
            // no frames are drawn here: each step scrolls the pages as a frame would
            await("guide page " + page, () -> {
                pages.computeScroll();
                // Waiting for SCROLL_STATE_IDLE as well as the page index makes the next fake drag
                // start from a settled pager.
                return pages.getCurrentItem() == shown && state[0] == ViewPager.SCROLL_STATE_IDLE;
            });
        }
        View enter = guide.findViewById(cn.aldevia.application.R.id.btn_guide_enter);
        // A hidden enter button means the swipes did not end on the page that shows it.
        if (enter.getVisibility() != View.VISIBLE) {
            fail("the guide's last page shows no enter button");
        }
        enter.performClick();
        idle();
    }

    /** Logs in on the login page with a password. */
    public static void passwordLogin(Activity login, String account, String password) {
        // These ids come from the login module's R, since the views belong to the login page.
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        // The protocol box is ticked before the tap on login; click fails when the login button is
        // disabled.
        check(login, R.id.cb_protocol);
        click(login, R.id.btn_login);
    }

    // ---- the main page's tabs ----

    /** Selects the first tab with this title ("首页", "服务", "商城", "我的") or tag, and returns its fragment. */
    public static <F extends Fragment> F tab(MainActivity main, String titleOrTag) {
        // Each tab carries a custom view with an item_title text and may carry a tag; tab index i
        // is used as the pager's fragment index.
        TabLayout tabs = main.getMMainTab();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            TextView title = tab.getCustomView().findViewById(cn.aldevia.application.R.id.item_title);
            if (titleOrTag.equals(String.valueOf(tab.getTag())) || titleOrTag.contentEquals(title.getText())) {
                ((View) tab.getCustomView().getParent()).performClick();
                idle();
                // Returns the adapter's fragment at the tab's index, which assumes tab i shows
                // pager page i.
                return ((BaseFragmentPager2Adapter) main.getMMainPager().getAdapter()).getFragmentItem(i);
            }
        }
        fail("no tab " + titleOrTag);
        return null;
    }

    /** Selects the tab of this component service (e.g. IMineFragmentService), and returns its fragment. */
    public static <F extends Fragment> F tab(MainActivity main, Class<?> service) {
        // Matches a tab whose tag equals the service's simple name, such as
        // "IMineFragmentService".
        return tab(main, service.getSimpleName());
    }

    /** The first fragment of this type that the activity holds. */
    public static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        // Only the activity's top-level fragments are searched, not child fragments; the first
        // match in the manager's list order wins.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        fail("no " + type.getSimpleName() + " in " + activity.getClass().getSimpleName());
        return null;
    }

    // ---- views ----

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void click(Fragment fragment, int id) {
        click(fragment.requireView(), id);
    }

    /** Clicks the view with this id under root; fails when it is missing or disabled. */
    public static void click(View root, int id) {
        // find fails with the id's resource name when the view is missing.
        View view = find(root, id);
        if (!view.isEnabled()) {
            fail(root.getResources().getResourceEntryName(id) + " is disabled");
        }
        // performClick runs the listener at once; idle then runs whatever the listener posted to
        // the main looper.
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    public static void type(Fragment fragment, int id, String text) {
        type(fragment.requireView(), id, text);
    }

    public static void type(View root, int id, String text) {
        ((TextView) find(root, id)).setText(text);
        idle();
    }

    public static void check(Activity activity, int id) {
        check(activity.getWindow().getDecorView(), id);
    }

    public static void check(View root, int id) {
        ((CompoundButton) find(root, id)).setChecked(true);
        idle();
    }

    /**
     * Clicks the shown view under root whose text is this (or its nearest clickable parent, as in a
     * list row). MainActivity keeps every tab's page alive: search a tab's fragment view, not the activity.
     */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            fail("no view shows \"" + text + "\"");
        }
        // Climbs from the matched text to the first clickable ancestor, so a list row's label
        // clicks the row; when nothing is clickable, the topmost view of the tree gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The dialog shown last, failing when there is none or it is closed. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ShadowDialog still returns the latest dialog after it is dismissed, so isShowing is
        // checked too.
        if (dialog == null || !dialog.isShowing()) {
            fail("no dialog is shown");
        }
        return dialog;
    }

    /** Clicks the button (or any view) with this text in the dialog shown last. */
    public static void clickInDialog(String text) {
        clickText(dialog().getWindow().getDecorView(), text);
    }

    /** The first shown view under root whose text is this, or null. */
    public static View findText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so both GONE and INVISIBLE views are
        // skipped with all their children.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text matches its
        // plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child order, so the match returned is the earliest one in the tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static <V extends View> V find(View root, int id) {
        // findViewById searches root itself and all its descendants.
        V view = root.findViewById(id);
        if (view == null) {
            // The failure message names the id's resource entry instead of its number.
            fail("no view " + root.getResources().getResourceEntryName(id));
        }
        return view;
    }

    // ---- waiting ----

    /** Runs the main looper until the condition holds. */
    public void await(String what, BooleanSupplier condition) {
        // Each round first runs due main-looper work, so a condition met by posted work is seen
        // without sleeping.
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause();
        }
        // fail always throws, so await returns only when the condition held.
        fail("timed out waiting for " + what);
    }

    /** Waits for a toast that the app shows after the last one this method returned, and returns its text. */
    public String awaitToast() {
        // Waits for the count to pass the last value returned at; with toastsSeen at 2, one new
        // toast makes the count 3 and ends the wait.
        await("a toast", () -> ShadowToast.shownToastCount() > toastsSeen);
        // Stores the count at return, so every toast shown during the wait counts as seen, even
        // when more than one arrived.
        toastsSeen = ShadowToast.shownToastCount();
        return latestToast();
    }

    /** The text of the app's last toast, or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view keeps its text in tv_content; any other toast falls back to
        // the text ShadowToast recorded.
        View content = toast.getView() == null ? null : toast.getView().findViewById(cn.aldevia.base.R.id.tv_content);
        return content instanceof TextView ? ((TextView) content).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Runs what is due on the main looper, letting its clock move on a little. */
    public static void idle() {
        // Each call advances the main looper's clock by 50 ms and runs every task due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    // ---- ending ----

    /** Destroys every activity started so far, as when the user leaves the app. */
    public void closeAll() {
        Throwable failure = null;
        // Reverse order destroys the newest activity first, as leaving the back stack would.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            try {
                // Activities that the app already finished are skipped.
                if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            } catch (RuntimeException | AssertionError e) {
                // Keeps only the first failure and goes on, so every remaining activity is still
                // closed.
                failure = failure == null ? e : failure;
            }
        }
        // The list is cleared before any rethrow, so a later closeAll never touches these
        // controllers again.
        started.clear();
        idle();
        // Drops intents started during teardown so that next() cannot return them.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        if (failure != null) {
            throw new AssertionError("closing the activities failed", failure);
        }
    }

    /** Ends the test's session: activities closed, the SDK's user logged out, the app's static state cleared. */
    public void finish() {
        try {
            closeAll();
        } finally {
            // Runs in the finally block, so static state is cleared even when closing an activity
            // failed.
            AppState.clear();
            // the logout's LiveData.postValue runs now: an undelivered post blocks the static caches' later posts
            idle();
        }
    }

    /** The device's position fix (GPS and network), which the app's location requests get. */
    public static void locate(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers receive the same fix, so a request to either one gets it.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            // The fix is stamped with the current wall time.
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(location);
        }
        idle();
    }

    /** The user allows what the manifest asks for, so the app's permission checks pass. */
    private static void grantPermissions(Application app) {
        try {
            // requestedPermissions is null when the manifest requests none.
            String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                shadowOf(app).grantPermissions(requested);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Activity start(Intent intent) {
        // An implicit intent has no component; it is resolved against the manifest and made
        // explicit so its class can be loaded.
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("no activity for " + intent, info);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            // asSubclass fails with a ClassCastException when the component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // Added before setup, so an activity whose setup throws is still closed by closeAll.
            started.add(controller);
            // setup takes the activity through create, start, resume and visible.
            controller.setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it, so later blocking calls still
            // see the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
