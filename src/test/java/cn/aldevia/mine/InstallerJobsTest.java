/*
 * Robolectric tests for the installer tab, which exists only when the module is rebuilt with the
 * install-mode house flag. installMode runs before each test, so the flag is set before login, and
 * keeps the store's first installer house, whose status and device points the tests read after
 * driving the UI. The walk helper taps tree levels in order, waiting for each to appear, and
 * startInstall walks to house 101 and confirms the tips page to reach the install page.
 */
package cn.aldevia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.component.base.IAssistantHouseFragmentService;
import cn.aldevia.mine.assistant.view.AssistantHouseFragment;
import cn.aldevia.mine.assistant.view.AssistantInstallTipsFragment;
import cn.aldevia.smarthome_v2_android.ui.assistant.fragment.AssistantHomeInstallFragment;
import cn.aldevia.testing.AppDriver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The installer's tab "工程安装", shown in install mode (house flag 0x20). */
@RunWith(RobolectricTestRunner.class)
public class InstallerJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * The store's own JsonObject for the first installer house, so status changes made in place
     * are seen through this field.
     */
    private JsonObject house;

    @Before
    public void installMode() {
        MineFlags.build(b -> b.addHouseFlag(MineConfig.Builder.FLAG_HOUSE_MODE_INSTALL));
        // Read after MineFlags.build, through the static AppDriver.cloud().
        house = AppDriver.cloud().store().home.installerHouses.get(0);
    }

    /** The installer walks the project's tree down to a house of the work list. */
    @Test
    public void browseHouses() {
        AssistantHouseFragment tab = openTab();
        // The walk stops at the floor, and the test only checks that house 101 is listed, without
        // tapping it.
        walk(tab, "一期", "1栋", "1单元", "1层");
        app.await("the house", () -> Ui.has(content(tab), R.id.tv_name, "101"));
    }

    /** Confirming the tips starts the install (status 1); finishing marks it installed (status 2). */
    @Test
    public void installHouse() {
        FragmentLauncherActivity install = startInstall();
        // Confirming the tips has already set the house's status to 1 by the time the install page
        // opens.
        assertEquals(1, house.get("status").getAsInt());
        AppDriver.click(AppDriver.fragment(install, AssistantHomeInstallFragment.class), R.id.btn_assistant_home_install_finish);
        app.await("the house installed", () -> house.get("status").getAsInt() == 2);
    }

    /** A device point of the house is deleted from the install page (AssistantDevicePointInstallFragment). */
    @Test
    public void deleteDevicePoint() {
        FragmentLauncherActivity install = startInstall();
        View page = AppDriver.fragment(install, AssistantHomeInstallFragment.class).requireView();
        // The device-point list may not exist or be filled at first, so both are checked before
        // the row is looked up.
        app.await("the device points", () -> page.findViewById(R.id.rv_assistant_device_point) != null
                && Ui.has(page.findViewById(R.id.rv_assistant_device_point), R.id.tv_name, "卧室灯"));
        RecyclerView rows = page.findViewById(R.id.rv_assistant_device_point);
        View row = Ui.row(rows, R.id.tv_name, "卧室灯");
        // The row is long-clicked before its delete icon is clicked, and the confirm dialog is
        // accepted.
        row.performLongClick();
        AppDriver.click(row, R.id.iv_item_device_point_delete);
        Ui.tap(app, install.getString(R.string.common_confirm));

        app.await("the point deleted", () -> !Ui.has(rows, R.id.tv_name, "卧室灯"));
        // The store's device_points array must no longer hold the deleted name.
        for (JsonElement p : house.getAsJsonArray("device_points")) {
            assertFalse("卧室灯".equals(p.getAsJsonObject().get("name").getAsString()));
        }
    }

    private AssistantHouseFragment openTab() {
        MainActivity main = app.loginToMain();
        // The tab is found by its service class, which MineFlags registers in install mode.
        return AppDriver.tab(main, IAssistantHouseFragmentService.class);
    }

    private FragmentLauncherActivity startInstall() {
        AssistantHouseFragment tab = openTab();
        // Tapping house 101 opens the tips page in one launcher activity; confirming it opens the
        // install page in a second one, which is returned.
        walk(tab, "一期", "1栋", "1单元", "1层", "101");
        FragmentLauncherActivity tips = app.next(FragmentLauncherActivity.class);
        AppDriver.click(AppDriver.fragment(tips, AssistantInstallTipsFragment.class), R.id.btn_assistant_tips_install);
        return app.next(FragmentLauncherActivity.class);
    }

    private static RecyclerView content(AssistantHouseFragment tab) {
        // The content view is looked up anew on every call, so each level's list is read from the
        // current view.
        return tab.requireView().findViewById(R.id.fv_rv_content_view);
    }

    private void walk(AssistantHouseFragment tab, String... levels) {
        for (String level : levels) {
            // Each level appears only after the previous tap has loaded it, hence the wait before
            // every click.
            app.await(level, () -> Ui.has(content(tab), R.id.tv_name, level));
            Ui.click(content(tab), R.id.tv_name, level);
        }
    }
}
