/*
 * Sends push broadcasts to the app the way the push service delivers them and checks what the
 * app's receiver does with them. Each push is an Intent built by push, with the message id and
 * JSON body as extras. Well-formed pushes become notifications, malformed ones are dropped without
 * one, and a doorbell push carries a nested action that opens the call page. The tests log in
 * first so the receiver acts for a live session.
 */
package cn.aldevia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya.TuyaDoorBellDetailFragment;
import cn.aldevia.testing.AppDriver;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The push service hands a message to the app's receiver, which shows it as a notification or opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    /** The action the Aliyun push service broadcasts a received push with (see the manifest). */
    private static final String RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * A well-formed push, with an id, a known type and a flag to show while in foreground, becomes
     * one notification carrying its title and summary.
     */
    @Test
    public void pushedNotificationIsShown() {
        MainActivity main = app.loginToMain();

        main.sendBroadcast(push("m-1", "{\"type\":1,\"title\":\"Door\",\"summary\":\"The front door opened\",\"show_in_foreground\":true}"));
        AppDriver.idle();

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, so the title and text checks below read the right one.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Door", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The front door opened", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * Three faults, each alone: a null id, a body that is not JSON and a type the receiver does
     * not handle; none may produce a notification.
     */
    @Test
    public void malformedPushesAreDropped() {
        MainActivity main = app.loginToMain();

        main.sendBroadcast(push(null, "{\"type\":1,\"title\":\"No id\",\"show_in_foreground\":true}"));
        main.sendBroadcast(push("m-2", "not json"));
        main.sendBroadcast(push("m-3", "{\"type\":7,\"title\":\"Unknown type\",\"show_in_foreground\":true}"));
        AppDriver.idle();

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** A doorbell's ring comes as a push that opens the call page; answering asks for the microphone and opens the call. */
    @Test
    public void doorbellRingIsAnswered() throws Exception {
        Fragment home = SmartHomeSteps.openSmartHomeTab(app);
        // The first device of the user's cached device list stands as the ringing doorbell.
        String deviceId = DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserDeviceList().get(0).getDeviceId();
        // Each level is serialised to a string and nested in the next: ring goes into config's
        // action_param, config into ext's config and ext into the body's ext field.
        JSONObject ring = new JSONObject().put("msg_type", "ac_bell").put("device_id", deviceId).put("mac", "");
        JSONObject config = new JSONObject().put("action_type", "1").put("action_param", ring.toString());
        JSONObject ext = new JSONObject().put("type", "9").put("config", config.toString());
        JSONObject body = new JSONObject().put("type", 1).put("title", "Doorbell").put("summary", "Someone rang")
                .put("show_in_foreground", true).put("ext", ext.toString());

        home.requireActivity().sendBroadcast(push("m-9", body.toString()));
        // The push itself opens the call page in a new launcher activity, with no tap on a
        // notification.
        FragmentLauncherActivity call = app.next(FragmentLauncherActivity.class);
        AppDriver.click(call, R.id.iv_door_bell_call_answer);

        FragmentLauncherActivity answered = app.next(FragmentLauncherActivity.class);
        AppDriver.idle();
        // The answered call must host the doorbell detail fragment as its first fragment.
        assertTrue(answered.getSupportFragmentManager().getFragments().get(0) instanceof TuyaDoorBellDetailFragment);
        // the call's video looks the device up in the home's Tuya home, which the cloud keeps; no Tuya cloud answers for it
        app.await("the video's failure tip", () -> ShadowDialog.getLatestDialog() != null
                && AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视频流初始化失败，请退出重试") != null);
        // The store must hold a home id entry for the demo home, which the video page looked up.
        assertTrue(app.cloud().store().home.tuyaHomeIds.containsKey(SmartHomeSteps.demoHome().id));
    }

    /**
     * The id extra may be null, as in the malformed-push test.
     */
    private static Intent push(String id, String body) {
        return new Intent(RECEIVE).putExtra("id", id).putExtra("body", body);
    }
}
