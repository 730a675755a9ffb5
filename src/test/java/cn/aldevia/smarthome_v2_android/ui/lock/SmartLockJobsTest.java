/*
 * Robolectric tests that drive a cloud-linked smart lock's pages as a user would. Each test first
 * seeds the local cloud store with the lock, and sometimes with unlock records or unlock entries.
 * It then walks from the smart-home tab to the lock's detail page and its more-settings fragment.
 * addCloudLock must run before openMoreSettings, because the home tab finds the lock by its name
 * "云端门锁". openMemberList and setSoundLevel build on openMoreSettings to reach the authority and
 * sound pages. The assertions read back both the screen and what the fake cloud stored, so each
 * test checks the request the app sent as well as the page it shows.
 */
package cn.aldevia.smarthome_v2_android.ui.lock;

import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.demoHome;
import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.event.RefreshUnlockAuthorityEvent;
import cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps;
import cn.aldevia.smarthome_v2_android.ui.device.DeviceDetailActivity;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.MoreSettingFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock.SmartLockSoundSettingFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock.SmartLockSoundSettingLevelFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock.SmartLockUnlockRecordFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock.SmartLockUnlockWayInputManualFragment;
import cn.aldevia.testing.AppDriver;

import com.google.gson.JsonObject;

import localcloud.store.CloudStore;
import localcloud.store.HomeStore;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A cloud-linked smart lock's pages, reached from its detail page's more settings. */
@RunWith(RobolectricTestRunner.class)
public class SmartLockJobsTest {

    /**
     * Each test gets its own AppDriver through this rule; the steps use its await, next and
     * awaitToast calls to wait for asynchronous pages and cloud answers.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /** The lock's unlock records come from the cloud. */
    @Test
    public void unlockRecordsShow() {
        // The lock has to exist before the home tab opens, since openMoreSettings looks for it by
        // name.
        HomeStore.Device lock = addCloudLock();
        JsonObject record = new JsonObject();
        record.addProperty("id", "r1");
        record.addProperty("device_id", lock.id);
        record.addProperty("lock_type", "user_unlock");
        record.addProperty("user_name", "张三");
        record.addProperty("create_time", System.currentTimeMillis());
        // The record goes straight into the fake cloud's list, and its device_id ties it to this
        // lock's record page.
        AppDriver.cloud().store().home.lockRecords.add(record);

        DeviceDetailActivity detail = openMoreSettings();
        String records = detail.getString(R.string.device_unlock_record);
        // The more-settings entries appear asynchronously, so the entry's text is awaited before
        // it is clicked.
        SmartHomeSteps.awaitText(app, top(detail).requireView(), records);
        SmartHomeSteps.clickText(top(detail), records);
        // The check right after the click expects the record page on top at once; the records
        // arrive from the cloud later, so the user name is awaited separately.
        assertTrue(top(detail) instanceof SmartLockUnlockRecordFragment);
        SmartHomeSteps.awaitText(app, top(detail).requireView(), "张三");
    }

    /** Scrolling to the end of a full first page of records loads the next one too. */
    @Test
    public void unlockRecordsLoadMore() {
        HomeStore.Device lock = addCloudLock();
        long now = System.currentTimeMillis();
        // Eleven records: the test relies on the first page holding fewer than eleven, so the
        // eleventh can only show after the list loads more.
        for (int i = 1; i <= 11; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("id", "r" + i);
            record.addProperty("device_id", lock.id);
            record.addProperty("lock_type", "user_unlock");
            record.addProperty("user_name", "用户" + i);
            // create_time falls as i grows (now−1000, now−2000, … now−11000 ms), so in a
            // newest-first list 用户1 heads it and 用户11 ends it.
            record.addProperty("create_time", now - i * 1000L);
            AppDriver.cloud().store().home.lockRecords.add(record);
        }

        DeviceDetailActivity detail = openMoreSettings();
        String records = detail.getString(R.string.device_unlock_record);
        SmartHomeSteps.awaitText(app, top(detail).requireView(), records);
        SmartHomeSteps.clickText(top(detail), records);
        Fragment page = top(detail);
        SmartHomeSteps.awaitText(app, page.requireView(), "用户1");
        RecyclerView list = page.requireView().findViewById(R.id.rv_smart_lock_unlock_record);
        // Each poll scrolls to the current last item, which lets the list ask for its next page;
        // once that page arrives the item count grows and the next poll scrolls further, until
        // 用户11 is found.
        app.await("the eleventh record", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return SmartHomeSteps.findText(page.requireView(), "用户11") != null;
        });
    }

    /** A member's new unlock way, with the code typed for it, is stored by the cloud and listed on the member's authority page. */
    @Test
    public void unlockWayAddedAndListed() {
        HomeStore.Device lock = addCloudLock();
        // Row 0 is taken as the demo user; the stored entry's ext_id is later checked against
        // DEMO_USER.
        RecyclerView memberList = openMemberList();
        SmartHomeSteps.row(memberList, 0).performClick();
        // Each page of this flow opens in its own FragmentLauncherActivity, picked up with
        // app.next.
        FragmentLauncherActivity authorityPage = app.next(FragmentLauncherActivity.class);
        AppDriver.click(top(authorityPage), R.id.btn_add_unlock_type);
        FragmentLauncherActivity add = app.next(FragmentLauncherActivity.class);
        String password = add.getString(R.string.smart_lock_unlock_way_password);
        SmartHomeSteps.awaitText(app, top(add).requireView(), password);
        SmartHomeSteps.clickText(top(add), password);
        // The code-entry fragment replaces the way chooser inside the same activity after the
        // click, so it is awaited, not asserted at once.
        app.await("the code entry", () -> top(add) instanceof SmartLockUnlockWayInputManualFragment);
        AppDriver.type(top(add), R.id.et_input, "2468");
        AppDriver.click(top(add), R.id.btn_submit);
        // The toast is awaited before the store is read, so the stored entry is checked only after
        // the submit has been answered.
        assertEquals(add.getString(R.string.smart_lock_unlock_way_input_success), app.awaitToast());

        List<JsonObject> entries = AppDriver.cloud().store().home.lockEntries;
        // get(0) relies on this being the only entry, since addCloudLock adds none.
        JsonObject entry = entries.get(0);
        // The cloud keeps device_id and ext_id as strings, so the int ids are compared through
        // String.valueOf.
        assertEquals(String.valueOf(lock.id), entry.get("device_id").getAsString());
        assertEquals(String.valueOf(SmartHomeSteps.DEMO_USER), entry.get("ext_id").getAsString());
        assertEquals("PASSWORD", entry.get("lock_type").getAsString());
        assertEquals("2468", entry.get("code").getAsString());

        // Clicking the member again opens a fresh authority page, which has to read the new entry
        // back from the cloud to show its code.
        SmartHomeSteps.row(memberList, 0).performClick();
        FragmentLauncherActivity again = app.next(FragmentLauncherActivity.class);
        SmartHomeSteps.awaitText(app, top(again).requireView(), entry.get("code").getAsString());
    }

    /** A refresh of the member's authority page that finds the shown unlock way deleted elsewhere takes its rows away. */
    @Test
    public void unlockWayDeletedElsewhereGoesOnRefresh() {
        HomeStore.Device lock = addCloudLock();
        // The entry has the same fields the add test finds the app storing, so the authority page
        // lists it with its code 1357.
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "e1");
        entry.addProperty("device_id", String.valueOf(lock.id));
        entry.addProperty("ext_id", String.valueOf(SmartHomeSteps.DEMO_USER));
        entry.addProperty("lock_type", "PASSWORD");
        entry.addProperty("code", "1357");
        entry.addProperty("entry_status", "INPUTED");
        List<JsonObject> entries = AppDriver.cloud().store().home.lockEntries;
        entries.add(entry);

        RecyclerView memberList = openMemberList();
        SmartHomeSteps.row(memberList, 0).performClick();
        FragmentLauncherActivity authorityPage = app.next(FragmentLauncherActivity.class);
        View page = top(authorityPage).requireView();
        SmartHomeSteps.awaitText(app, page, "1357");

        // Removing the entry from the store models a deletion made elsewhere; the posted
        // RefreshUnlockAuthorityEvent makes the open page query again.
        entries.remove(entry);
        EventBus.getDefault().post(new RefreshUnlockAuthorityEvent());
        // Both the code and the password-way label must vanish, so the wait fails if only the code
        // row were cleared.
        app.await("the deleted way's rows gone", () -> SmartHomeSteps.findText(page, "1357") == null
                && SmartHomeSteps.findText(page, authorityPage.getString(R.string.smart_lock_unlock_way_password)) == null);
    }

    /** Opens the lock's unlock authority, which lists the home's members. */
    private RecyclerView openMemberList() {
        DeviceDetailActivity detail = openMoreSettings();
        String authority = detail.getString(R.string.device_unlock_authorized);
        SmartHomeSteps.awaitText(app, top(detail).requireView(), authority);
        SmartHomeSteps.clickText(top(detail), authority);
        FragmentLauncherActivity members = app.next(FragmentLauncherActivity.class);
        return top(members).requireView().findViewById(R.id.rv_member);
    }

    /** The doorbell and key sounds are set to levels of the lock's thing model, and the lock keeps them. */
    @Test
    public void soundLevelsStored() {
        HomeStore.Device lock = addCloudLock();
        DeviceDetailActivity detail = openMoreSettings();
        String sound = detail.getString(R.string.device_sound_setting);
        SmartHomeSteps.awaitText(app, top(detail).requireView(), sound);
        SmartHomeSteps.clickText(top(detail), sound);
        // Levels are picked by their shown label; the assertions below expect 高 to be stored as 3
        // and 静音 as 0.
        setSoundLevel(detail, R.string.smart_lock_unlock_doorbell_sound, "高");
        setSoundLevel(detail, R.string.smart_lock_unlock_key_sound, "静音");

        // values(lock) holds the thing-model properties the fake cloud keeps for this device.
        JsonObject values = AppDriver.cloud().store().home.values(lock);
        assertEquals(3, values.get("DoorbellVolume").getAsInt());
        assertEquals(0, values.get("KeyTone").getAsInt());
    }

    /** Picks a level on the sound's level page and saves it; the page closes once the lock has taken it. */
    private void setSoundLevel(DeviceDetailActivity detail, int sound, String level) {
        // The sound's row opens its level page within the same detail activity, so the top
        // fragment changes and no new activity starts.
        SmartHomeSteps.clickText(top(detail), detail.getString(sound));
        assertTrue(top(detail) instanceof SmartLockSoundSettingLevelFragment);
        SmartHomeSteps.clickText(top(detail), level);
        AppDriver.click(top(detail), R.id.toolbar_right_item);
        // Waiting for the sound settings to come back also proves the save went through, since the
        // page closes only then.
        app.await("the sound settings again", () -> top(detail) instanceof SmartLockSoundSettingFragment);
    }

    /** A lock linked through the cloud, in the demo home's default room. */
    private static HomeStore.Device addCloudLock() {
        HomeStore store = AppDriver.cloud().store().home;
        HomeStore.Home home = demoHome();
        // The name "云端门锁" is what openMoreSettings later clicks; the id is then added to both the
        // home's and its default room's device lists.
        HomeStore.Device lock = store.addDevice(SmartHomeSteps.DEMO_USER, CloudStore.CORP_ID + "tuya_smart_lock", "云端门锁", "LCLK0009", 0);
        home.deviceIds.add(lock.id);
        home.defaultRoom().deviceIds.add(lock.id);
        return lock;
    }

    /** Opens the lock's detail page from the smart-home tab, then its more settings. */
    private DeviceDetailActivity openMoreSettings() {
        Fragment homeTab = SmartHomeSteps.openSmartHomeTab(app);
        SmartHomeSteps.awaitText(app, homeTab.requireView(), "云端门锁");
        SmartHomeSteps.clickText(homeTab, "云端门锁");
        DeviceDetailActivity detail = app.next(DeviceDetailActivity.class);
        View more = top(detail).requireView().findViewById(R.id.toolbar_right_item);
        // The more button gets its click listener only after the detail page has loaded, so an
        // earlier click would do nothing.
        app.await("the more button", more::hasOnClickListeners);
        more.performClick();
        // settle lets the fragment change finish before the top fragment is checked.
        SmartHomeSteps.settle();
        assertTrue(top(detail) instanceof MoreSettingFragment);
        return detail;
    }
}
