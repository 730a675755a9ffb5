package cn.aldevia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.testing.AppDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 59: the push service hands a message to the app's receiver, which shows it as a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    /** The action the Aliyun push service broadcasts a received push with (see the manifest). */
    private static final String RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void pushedNotificationIsShown() {
        MainActivity main = app.loginToMain();

        main.sendBroadcast(push("m-1", "{\"type\":1,\"title\":\"Door\",\"summary\":\"The front door opened\",\"show_in_foreground\":true}"));
        AppDriver.idle();

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Door", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The front door opened", shown.extras.getString(Notification.EXTRA_TEXT));
    }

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

    private static Intent push(String id, String body) {
        return new Intent(RECEIVE).putExtra("id", id).putExtra("body", body);
    }
}
