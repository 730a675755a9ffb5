/*
 * Logs in through the Community helper and walks the message pages: the centre opened from a push
 * event, home notices with an invitation accepted or refused, device alarms, the scene log and
 * community articles. Each test checks both the text the pages show and the effect on the local
 * cloud's CommunityStore or HomeStore data. It polls with app.await because the app's requests
 * finish asynchronously. The tests run on a screen 360dp wide and 1600dp tall.
 */
package cn.aldevia.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.house.HouseBean;
import cn.aldevia.lib.android.core.common.events.StickyPushMessageEvent;
import cn.aldevia.message.view.DeviceAlarmActivity;
import cn.aldevia.message.view.MessageCenterActivity;
import cn.aldevia.message.view.MessageCenterFragment;
import cn.aldevia.message.view.MessageNotificationActivity;
import cn.aldevia.message.view.SceneLogActivity;
import cn.aldevia.message.view.SocialServiceActivity;
import cn.aldevia.park.modules.info.view.InfoActivity;
import cn.aldevia.service.Community;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.tools.helper.h5.H5PageActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import localcloud.LocalCloud;
import localcloud.store.CloudStore;
import localcloud.store.CommunityStore;
import localcloud.store.HomeStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message centre and the message pages, against the local cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessageJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();
    private final LocalCloud cloud = AppDriver.cloud();

    /**
     * Opens the message centre from the park tab's message icon. It appears inside InfoActivity,
     * and the fragment's view is returned for text lookups.
     */
    private View infoList(MainActivity main) {
        AppDriver.click(Community.parkTab(app, main), R.id.iv_message);
        return AppDriver.fragment(app.next(InfoActivity.class), MessageCenterFragment.class).requireView();
    }

    /** The community data of the cloud that the test runs on (seeded afresh for each test). */
    private CommunityStore cs() {
        return CommunityStore.of(cloud.store());
    }

    /**
     * The id of the seeded demo user, looked up in the store of the current test.
     */
    private int demo() {
        return cloud.store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id;
    }

    /** An opened push notification leads from the main page to the message centre. */
    @Test
    public void messageCentreFromPush() {
        Community.login(app);
        // A sticky event stays posted, so the app still receives it if its subscriber registers
        // after the post. Both numeric arguments are 0.
        EventBus.getDefault().postSticky(StickyPushMessageEvent.newEvent(StickyPushMessageEvent.class, 0, 0));
        MessageCenterActivity centre = app.next(MessageCenterActivity.class);
        View list = AppDriver.fragment(centre, MessageCenterFragment.class).requireView();
        Community.awaitText(app, list, Community.string(R.string.title_scene_log));
        Community.awaitText(app, list, "【物业通知】小区停水通知");
        Community.awaitText(app, list, "门磁");
    }

    /** Opening the notices reads them all, and the user accepts the home invitation. */
    @Test
    public void noticesAndInvitation() {
        View list = infoList(Community.login(app));
        Community.clickText(app, list, Community.string(R.string.title_home_message));
        MessageNotificationActivity notices = app.next(MessageNotificationActivity.class);
        Community.awaitText(app, notices.getWindow().getDecorView(), "家庭邀请");
        // Just opening the notices is expected to mark every event message as read on the server.
        app.await("all notices read", () -> cs().eventMessages.stream().allMatch(m -> m.get("read").getAsBoolean()));

        AppDriver.click(Community.row(app, notices.getWindow().getDecorView(), "家庭邀请"), R.id.btn_message_agree);
        // The first invitation in the store is taken as the one the page shows.
        HomeStore.Invite invite = cloud.store().home.invites.values().iterator().next();
        // Acceptance is confirmed on the server by the demo user joining the invited home's
        // members.
        app.await("the accepted invitation", () -> cloud.store().home.home(invite.homeId).members.containsKey(demo()));
        Community.awaitText(app, notices.getWindow().getDecorView(), "已加入");
    }

    /** The device alarms are listed and marked read on the server. */
    @Test
    public void deviceAlarms() {
        View list = infoList(Community.login(app));
        Community.clickText(app, list, Community.string(R.string.title_device_alarm));
        DeviceAlarmActivity alarms = app.next(DeviceAlarmActivity.class);
        Community.awaitText(app, alarms.getWindow().getDecorView(), "门磁");
        Community.awaitText(app, alarms.getWindow().getDecorView(), "烟雾报警器");
        // Alarm messages are checked on an is_read field, whereas event messages use read.
        app.await("all alarms read", () -> cs().alertMessages.stream().allMatch(m -> m.get("is_read").getAsBoolean()));
    }

    /** The last scene on the home page opens the scene log, which the user clears. */
    @Test
    public void sceneLog() {
        MainActivity main = Community.login(app);
        Fragment park = Community.parkTab(app, main);
        // The current house's id selects the store's home, so a log can be added before the page
        // loads it.
        HomeStore.Home home = cloud.store().home.home(HouseBean.getCurrentHouseBean().getHomeId());
        home.sceneLogs.add(sceneLog("回家模式"));
        AppDriver.click(park, R.id.cl_last_scene);
        SceneLogActivity log = app.next(SceneLogActivity.class);
        Community.awaitText(app, log.getWindow().getDecorView(), "回家模式");

        // The toolbar's right item clears the log after a confirm dialog.
        AppDriver.click(log, cn.aldevia.base.R.id.toolbar_right_item);
        Community.clickInDialog(app, Community.string(R.string.ensure));
        app.await("the cleared log", home.sceneLogs::isEmpty);
    }

    /** A community notice opens the article list and the article, which counts as read. */
    @Test
    public void communityArticles() {
        Fragment park = Community.parkTab(app, Community.login(app));
        Community.clickText(app, park.requireView(), "【关于开展消防安全检查的通知】物业将于本月15日开展消防安全检查。");
        SocialServiceActivity articles = app.next(SocialServiceActivity.class);
        Community.clickText(app, articles.getWindow().getDecorView(), "端午节社区活动报名");
        H5PageActivity detail = app.next(H5PageActivity.class);
        WebView web = findWebView(detail.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        JsonObject article = cs().informations.stream().filter(i -> i.get("title").getAsString().equals("端午节社区活动报名")).findFirst().get();
        // The loaded URL must carry the article's information_id after the details path.
        assertTrue(url, url.contains("/app-information-details/#/" + article.get("information_id").getAsString()));

        // The shadow WebView never finishes a real load, so the page-finished callback is fired by
        // hand. The read report follows from that call.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // the cloud counts the view just after it marks the article read
        app.await("the article read", () -> cs().readBy(demo()).contains(article.get("information_id").getAsString())
                && article.get("page_view").getAsInt() >= 3);
        // The wait ends at 3 or more views. This check then pins the count to exactly 3, so an
        // extra count fails.
        assertEquals(3, article.get("page_view").getAsInt());
    }

    /** A refused invitation leaves the user out of the home. */
    @Test
    public void invitationRefused() {
        View list = infoList(Community.login(app));
        Community.clickText(app, list, Community.string(R.string.title_home_message));
        MessageNotificationActivity notices = app.next(MessageNotificationActivity.class);
        AppDriver.click(Community.row(app, notices.getWindow().getDecorView(), "家庭邀请"), R.id.btn_message_refuse);
        HomeStore.Invite invite = cloud.store().home.invites.values().iterator().next();
        // The refusal is polled on the invite's status field. The user must also stay out of the
        // home's members.
        app.await("the refused invitation", () -> invite.status == 2);
        Community.awaitText(app, notices.getWindow().getDecorView(), "已拒绝");
        assertFalse(cloud.store().home.home(invite.homeId).members.containsKey(demo()));
    }

    /**
     * Builds a scene-log record in the JSON shape the page reads. It has fresh ids from the home
     * store, a manual trigger, no conditions or devices, and a single scene_enable action with
     * result 200.
     */
    private JsonObject sceneLog(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", cloud.store().home.newId());
        o.addProperty("log_id", cloud.store().home.newId());
        o.addProperty("scene_id", cloud.store().home.newId());
        o.addProperty("name", name);
        o.addProperty("create_time", CloudStore.now());
        o.addProperty("result", 200);
        JsonObject trigger = new JsonObject();
        trigger.addProperty("type", "manual");
        o.add("trigger", trigger);
        o.add("conditions", new JsonArray());
        JsonArray actions = new JsonArray();
        JsonObject action = new JsonObject();
        action.addProperty("type", "scene_enable");
        action.addProperty("scene_name", "离家模式");
        action.addProperty("enable", true);
        action.addProperty("result", 200);
        actions.add(action);
        o.add("actions", actions);
        o.add("devices", new JsonArray());
        return o;
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null when there
     * is none.
     */
    private static WebView findWebView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
