package cn.aldevia.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.login.R;
import cn.aldevia.login.view.LoginNewFragment;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localcloud.LocalCloud;

/**
 * Runs the app the way Android does under Robolectric: it starts the launcher activity from the
 * manifest and then each activity that the app itself starts.
 */
final class AppDriver {

    static final long TIMEOUT_MS = 20000;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The local cloud on the ports of res/values/server_config.xml. */
    static LocalCloud startCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return LocalCloud.start(app.getResources().getInteger(cn.aldevia.application.R.integer.server_api_port),
                app.getResources().getInteger(cn.aldevia.application.R.integer.server_cloud_port));
    }

    Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        return start(launcher);
    }

    /** Waits until the app starts an activity, and starts it. */
    Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < deadline) {
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            pause();
        }
        fail("the app started no activity");
        return null;
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T next(Class<T> type) {
        Activity activity = next();
        if (!type.isInstance(activity)) {
            fail("expected " + type.getSimpleName() + " but the app started " + activity.getClass().getName());
        }
        return (T) activity;
    }

    /** Starts the app on a fresh install and returns the login page it opens. */
    FragmentLauncherActivity openLoginPage() {
        launch();
        FragmentLauncherActivity login = next(FragmentLauncherActivity.class);
        fragment(login, LoginNewFragment.class);
        return login;
    }

    /** Logs in on the login page with a password. */
    static void passwordLogin(Activity login, String account, String password) {
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        check(login, R.id.cb_protocol);
        click(login, R.id.btn_login);
    }

    /** Runs the main looper until the condition holds. */
    void await(String what, java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause();
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Ends the test's session: the activities are destroyed and the SDK's user, which lives on in
     * memory from one test to the next, is logged out.
     */
    void finish() {
        closeAll();
        XLinkSDK.logoutAndStop();
        idle();
    }

    /** Destroys every activity started so far, as when the user leaves the app. */
    void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        started.clear();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        fail("no " + type.getSimpleName() + " in " + activity.getClass().getSimpleName());
        return null;
    }

    static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        view.setText(text);
        idle();
    }

    static void check(Activity activity, int id) {
        ((CompoundButton) activity.findViewById(id)).setChecked(true);
        idle();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.isEnabled()) {
            fail(activity.getResources().getResourceEntryName(id) + " is disabled");
        }
        view.performClick();
        idle();
    }

    /** The text of the app's last toast, or null. */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(cn.aldevia.base.R.id.tv_content)).getText().toString();
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper, letting its clock move on a little. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
