/*
 * One long flow on MemberActivity, reached through the home name and the home management page, on
 * a 400dp by 1600dp screen. A second user is seeded as a restricted member holding one device. The
 * admin then grants a second device, deletes the member and opens an invite code. The test accepts
 * that invite with a direct HTTP call made as that user. The store objects made at the start
 * (home, members map, invites) are read directly to confirm each step, while the UI is checked
 * through the activity's decor view.
 */
package cn.aldevia.smarthome_v2_android.ui.member;

import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.demoHome;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUi;
import cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps;
import cn.aldevia.smarthome_v2_android.ui.home.HomeManageActivity;
import cn.aldevia.smarthome_v2_android.ui.member.fragment.InviteByCodeFragment;
import cn.aldevia.testing.AppDriver;

import localcloud.store.CloudStore;
import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The members of the home, reached from the home management page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MemberJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * The admin gives another member one more device, then removes the member from the home and invites them again by QR
     * code: the code page says when they accept.
     */
    @Test
    public void removeAndInviteMember() {
        CloudStore store = AppDriver.cloud().store();
        // friend.id becomes the key of the member in the home's members map and in the later
        // checks.
        CloudStore.User friend = store.createUser(CloudStore.CORP_ID, "13700000002", null, "123456", 1);
        HomeStore.Home home = demoHome();
        HomeStore.Member member = new HomeStore.Member(friend.id, HomeStore.USER);
        member.remark = "小明";
        // The light and socket are seeded devices, looked up by their codes with the other
        // criteria left null.
        HomeStore.Device light = store.home.findDevice(null, "LCLT0001", null);
        HomeStore.Device socket = store.home.findDevice(null, "LCSK0001", null);
        // With controlAll off and only the light marked "RW", the member's page lists 客厅灯 until
        // the socket is granted.
        member.controlAll = false;
        member.authorities.put(light.id, "RW");
        home.members.put(friend.id, member);

        Fragment homeTab = SmartHomeSteps.openSmartHomeTab(app);
        AppDriver.click(homeTab, R.id.tv_home_name_multi_style);
        HomeManageActivity manage = app.next(HomeManageActivity.class);
        AppDriver.click(manage, R.id.btn_home_manage);
        MemberActivity members = app.next(MemberActivity.class);
        View root = members.getWindow().getDecorView();
        SmartHomeSteps.awaitText(app, root, "小明");

        // the member holds the light; the socket assigned on top keeps it
        SmartHomeSteps.clickText(root, "小明");
        // Clicking the name opens the member's page as a fragment in the same activity; it is kept
        // so its visibility can be checked after the picker closes.
        Fragment page = SmartHomeSteps.top(members);
        SmartHomeSteps.awaitText(app, root, "客厅灯");
        AppDriver.click(page, R.id.view_others_add_device);
        SmartHomeSteps.awaitText(app, root, "床头插座");
        SmartHomeSteps.clickText(root, "床头插座");
        AppDriver.click(SmartHomeSteps.top(members), R.id.toolbar_right_item);
        // The picker's save returns to the member's page, so the wait needs that page visible
        // again along with both device names.
        app.await("both devices on the member's page", () -> page.isVisible()
                && SmartHomeSteps.findText(root, "客厅灯") != null && SmartHomeSteps.findText(root, "床头插座") != null);
        // The store must now give the member "RW" on both devices.
        assertEquals("RW", store.home.authority(home, friend.id, light.id));
        assertEquals("RW", store.home.authority(home, friend.id, socket.id));
        AppDriver.click(page, R.id.toolbar_left_item);
        app.await("the member list", () -> !page.isVisible() && SmartHomeSteps.findText(root, "小明") != null);

        View row = SmartHomeSteps.findText(root, "小明");
        // Climbs from the name's text view to the ancestor that holds the row's delete view.
        while (row.findViewById(R.id.tv_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_delete).performClick();
        // The delete asks for confirmation; Robolectric's latest dialog is that prompt, and its
        // positive button confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Two waits: the member gone from the store, then the list refreshed without the row.
        app.await("the member removed", () -> !home.members.containsKey(friend.id));
        app.await("the member's row gone", () -> SmartHomeSteps.findText(root, "小明") == null);

        AppDriver.click(SmartHomeSteps.top(members), R.id.view_invite_member);
        AppDriver.click(SmartHomeSteps.top(members), R.id.toolbar_right_item);
        // Besides the page type, the QR image must have a drawable, which happens only after the
        // invite exists.
        app.await("the invite code", () -> SmartHomeSteps.top(members) instanceof InviteByCodeFragment
                && ((ImageView) root.findViewById(R.id.iv_code)).getDrawable() != null);
        // reduce((a, b) -> b) keeps the last invite for this home in the map's iteration order.
        HomeStore.Invite invite = store.home.invites.values().stream().filter(i -> i.homeId.equals(home.id)).reduce((a, b) -> b).get();
        // The friend logs in and posts user_accept with that invite id, as their own app would;
        // the admin's code page is then expected to show the acceptance message.
        SmartHomeUi.call(app, store.login(friend, "test").accessToken, "POST",
                "/v3/realty-master-data/homes/" + home.id + "/user_accept", "{\"invite_id\":\"" + invite.id + "\"}");
        SmartHomeSteps.awaitText(app, root, "成员已接收您的邀请, 成功加入您的家庭");
    }
}
