/*
 * Robolectric tests for the mine tab and the personal-profile page opened from its user header.
 * openPersonalPage logs in, waits for the demo user's name and taps the header. Edits go through
 * dialogs found with ShadowDialog.getLatestDialog, and pickDate sets and confirms the date dialog.
 * Saved values are checked in the store user's profile, and refusals in the views.
 */
package cn.aldevia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.mine.minepage.view.MineNewFragment;
import cn.aldevia.mine.personal.view.EasyHomePersonalActivity;
import cn.aldevia.mine.widget.MineCommonItemLayout;
import cn.aldevia.testing.AppDriver;

import com.google.gson.JsonObject;

import localcloud.store.CloudStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The mine tab, and editing the profile from it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** The tab shows the user and the state of the identity and house certifications. */
    @Test
    public void minePage() {
        MainActivity main = app.loginToMain();
        MineNewFragment mine = AppDriver.tab(main, "我的");
        View page = mine.requireView();
        RecyclerView items = page.findViewById(R.id.rv_standard_mine_setting);

        // The tab loads the user asynchronously, so the name is polled until it reads "Demo".
        app.await("the user", () -> AppDriver.text(page, R.id.tv_standard_mine_user_name).equals("Demo"));
        // Both certification rows must show a status before the exact texts are compared.
        app.await("the certification states", () -> !status(items, main.getString(R.string.identity)).isEmpty()
                && !status(items, main.getString(R.string.house_identify)).isEmpty());
        assertEquals(CloudStore.DEMO_PHONE, AppDriver.text(page, R.id.tv_standard_mine_phone));
        assertEquals("已实名", status(items, main.getString(R.string.identity)));
        assertEquals("已认证", status(items, main.getString(R.string.house_identify)));
    }

    /** Nickname, gender and birthday are saved to the account. */
    @Test
    public void editProfile() {
        EasyHomePersonalActivity personal = openPersonalPage();
        AppDriver.click(personal, R.id.item_nickname);
        Dialog edit = ShadowDialog.getLatestDialog();
        // Text is typed through the dialog's root view, since the edit field belongs to the dialog
        // window, not the activity.
        AppDriver.type(edit.findViewById(R.id.et_content).getRootView(), R.id.et_content, "小明");
        edit.findViewById(R.id.confirm).performClick();
        AppDriver.click(personal, R.id.item_gender);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        AppDriver.click(personal, R.id.item_birthday);
        // Month index 4 is May, so the item shows "1990-05-01".
        pickDate(1990, 4, 1);
        assertEquals("1990-05-01", ((MineCommonItemLayout) personal.findViewById(R.id.item_birthday)).getRightText());

        AppDriver.click(personal, R.id.btn_save);
        app.await("the page to close", personal::isFinishing);
        JsonObject profile = app.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).profile;
        assertEquals("小明", profile.get("nickname").getAsString());
        // Choosing female is expected to store gender 0.
        assertEquals(0, profile.get("gender").getAsInt());
        // Only the date prefix is compared, so a stored time part after it does not matter.
        assertTrue(profile.get("birth_date").getAsString().startsWith("1990-05-01"));
    }

    /** A birthday after today is refused, and the shown one stays. */
    @Test
    public void futureBirthdayIsRefused() {
        EasyHomePersonalActivity personal = openPersonalPage();
        MineCommonItemLayout birthday = personal.findViewById(R.id.item_birthday);
        String before = birthday.getRightText();
        AppDriver.click(personal, R.id.item_birthday);
        // January 1 of next year is after today on any run date.
        pickDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 1);

        assertEquals(before, birthday.getRightText());
        // The date dialog stays open after the refused date.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Characters other than letters, digits and Chinese are dropped; nothing left cannot be confirmed. */
    @Test
    public void nicknameOfSymbolsCannotBeConfirmed() {
        EasyHomePersonalActivity personal = openPersonalPage();
        AppDriver.click(personal, R.id.item_nickname);
        Dialog edit = ShadowDialog.getLatestDialog();
        AppDriver.type(edit.findViewById(R.id.et_content).getRootView(), R.id.et_content, "@#!");

        // Typing "@#!" leaves the field empty because every character is filtered out, and the
        // confirm button stays disabled.
        assertEquals("", AppDriver.text(edit.findViewById(R.id.et_content).getRootView(), R.id.et_content));
        assertFalse(edit.findViewById(R.id.confirm).isEnabled());
    }

    private EasyHomePersonalActivity openPersonalPage() {
        MainActivity main = app.loginToMain();
        MineNewFragment mine = AppDriver.tab(main, "我的");
        app.await("the user", () -> AppDriver.text(mine.requireView(), R.id.tv_standard_mine_user_name).equals("Demo"));
        AppDriver.click(mine, R.id.cl_standard_mine_info);
        return app.next(EasyHomePersonalActivity.class);
    }

    /** Picks a date (month from 0) in the date dialog and confirms it. */
    private static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.picker_date)).updateDate(year, month, day);
        // The dialog's toolbar right item confirms the date, and idling lets the page handle that
        // before the test reads it.
        dialog.findViewById(cn.aldevia.base.R.id.toolbar_right_item).performClick();
        AppDriver.idle();
    }

    private static String status(RecyclerView items, String name) {
        // Returns the status text of the mine row whose name matches.
        return Ui.value(items, R.id.tv_item_mine_name, name, R.id.tv_item_mine_status);
    }
}
