/*
 * Tests of creating, renaming and joining homes. Each starts from the smart-home tab and opens
 * HomeManageActivity by clicking the home's name. Dialog inputs are filled by setting the EditText
 * of ShadowDialog's latest dialog and clicking its positive button. Results are checked both on
 * the tab's home-name view, which the tests poll, and in the local cloud's HomeStore. The
 * invitation test also acts as a second user through the REST API, so the app must react to a
 * message pushed over the cloud link.
 */
package cn.aldevia.smarthome_v2_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.ui.home.HomeFragment;
import cn.aldevia.smarthome_v2_android.ui.home.HomeManageActivity;
import cn.aldevia.smarthome_v2_android.ui.member.MemberActivity;
import cn.aldevia.testing.AppDriver;

import localcloud.store.CloudStore;
import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The homes of the user, reached by tapping the home's name on the smart-home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeManageTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** A new home becomes the current one; picking the old one in the list switches back. */
    @Test
    public void createHomeThenSwitchBack() {
        HomeFragment home = SmartHomeUi.openSmartHome(app);
        // The view is kept from the first tab, so the later waits see whether that same view
        // changes after the manage page closes.
        TextView name = home.requireView().findViewById(R.id.tv_home_name_multi_style);

        AppDriver.click(home, R.id.tv_home_name_multi_style);
        HomeManageActivity manage = app.next(HomeManageActivity.class);
        SmartHomeUi.tapText(app, manage, manage.getString(R.string.home_manager_create_home));
        // The create-home dialog is the latest one shown, so it is read right after the tap with
        // no wait.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("新家");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        app.await("the new home shown", () -> "新家".contentEquals(name.getText()));
        // Creating a home closes the manage page, unlike the rename in the next test.
        assertTrue(manage.isFinishing());
        HomeStore.Home created = homeNamed("新家");
        // The new home's members map is keyed by user id and must hold the demo user's.
        assertTrue(created.members.containsKey(demoUserId()));

        AppDriver.click(home, R.id.tv_home_name_multi_style);
        Activity again = app.next(HomeManageActivity.class);
        SmartHomeUi.tapText(app, again, "我的家");
        app.await("the first home shown", () -> "我的家".contentEquals(name.getText()));
    }

    /** A home renamed on its members page: back on the home list, the list shows the new name. */
    @Test
    public void renamedHomeStaysListed() {
        HomeFragment home = SmartHomeUi.openSmartHome(app);
        AppDriver.click(home, R.id.tv_home_name_multi_style);
        HomeManageActivity manage = app.next(HomeManageActivity.class);
        AppDriver.click(manage, R.id.btn_home_manage);
        MemberActivity members = app.next(MemberActivity.class);
        SmartHomeUi.awaitText(app, members, "我的家");
        // Tapping the name field opens a dialog rather than editing in place.
        AppDriver.click(members, R.id.et_name);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("老家");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Any home in the store named 老家 ends the wait, whatever its id.
        app.await("the home renamed", () -> app.cloud().store().home.homes.values().stream().anyMatch(h -> "老家".equals(h.name)));
        members.finish();
        SmartHomeUi.awaitText(app, manage, "老家");
        // Finishing the members page returns to the manage list, which must show the new name and
        // still be open, not finishing.
        assertFalse(manage.isFinishing());
    }

    /** Another user's invitation reaches the tab over the cloud link; joining makes the user a member and lists the home. */
    @Test
    public void acceptInvitation() {
        HomeFragment home = SmartHomeUi.openSmartHome(app);
        CloudStore store = app.cloud().store();
        CloudStore.User friend = store.createUser(CloudStore.CORP_ID, "13700000002", null, "123456", 1);
        // A second user is created with a home of its own and logged in, which gives the access
        // token used for the REST call.
        HomeStore.Home friendHome = store.home.createHome(friend.id, "朋友家", "客厅");
        String token = store.login(friend, "test").accessToken;

        // The friend invites the demo phone through the REST API with mode 1 and role 3. The app
        // learns of the invitation only through the cloud link and answers with an AlertDialog.
        SmartHomeUi.call(app, token, "POST", "/v3/realty-master-data/homes/" + friendHome.id + "/user_invite",
                "{\"account\":\"" + CloudStore.DEMO_PHONE + "\",\"mode\":1,\"role\":3}");
        // instanceof also rules out null, so only an AlertDialog that is showing ends the wait.
        app.await("the invitation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(home.getString(R.string.invite_member_accept_invite_success_format, "朋友家"), app.awaitToast());
        assertTrue(friendHome.members.containsKey(demoUserId()));
        // The home cache is polled until it holds the friend's home, so the list opened next can
        // show it.
        app.await("the user's homes reloaded", () -> HomeCacheManager.getInstance().getHomeCacheHelper().getSourceDataByKey(friendHome.id) != null);
        AppDriver.click(home, R.id.tv_home_name_multi_style);
        SmartHomeUi.awaitText(app, app.next(HomeManageActivity.class), "朋友家");
    }

    private int demoUserId() {
        return app.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id;
    }

    /**
     * Finds a home by name; the first match wins, and no match fails the test with an
     * AssertionError instead of returning null.
     */
    private HomeStore.Home homeNamed(String name) {
        for (HomeStore.Home h : app.cloud().store().home.homes.values()) {
            if (name.equals(h.name)) {
                return h;
            }
        }
        throw new AssertionError("no home " + name);
    }
}
