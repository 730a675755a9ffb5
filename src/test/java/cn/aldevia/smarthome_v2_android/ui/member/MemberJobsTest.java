package cn.aldevia.smarthome_v2_android.ui.member;

import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.demoHome;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps;
import cn.aldevia.smarthome_v2_android.ui.home.HomeManageActivity;
import cn.aldevia.testing.AppDriver;

import localcloud.store.CloudStore;
import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 75: the members of the home, reached from the home management page. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** The admin removes another member from the home. */
    @Test
    public void removeMember() {
        CloudStore store = AppDriver.cloud().store();
        CloudStore.User friend = store.createUser(CloudStore.CORP_ID, "13700000002", null, "123456", 1);
        HomeStore.Home home = demoHome();
        HomeStore.Member member = new HomeStore.Member(friend.id, HomeStore.USER);
        member.remark = "小明";
        home.members.put(friend.id, member);

        Fragment homeTab = SmartHomeSteps.openSmartHomeTab(app);
        AppDriver.click(homeTab, R.id.tv_home_name_multi_style);
        HomeManageActivity manage = app.next(HomeManageActivity.class);
        AppDriver.click(manage, R.id.btn_home_manage);
        MemberActivity members = app.next(MemberActivity.class);
        View root = members.getWindow().getDecorView();
        SmartHomeSteps.awaitText(app, root, "小明");

        View row = SmartHomeSteps.findText(root, "小明");
        while (row.findViewById(R.id.tv_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        app.await("the member removed", () -> !home.members.containsKey(friend.id));
        app.await("the member's row gone", () -> SmartHomeSteps.findText(root, "小明") == null);
    }
}
