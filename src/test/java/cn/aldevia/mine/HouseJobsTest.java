/*
 * Drives the app's house-certification screens under Robolectric, against a local cloud reached
 * through the AppDriver rule, and checks the outcome in the cloud's estate store. Each test logs
 * in, reaches the mine tab's certification list or form, acts on widgets by id or text, and waits
 * on asynchronous results with app.await before asserting. openNewCertification calls
 * openCertificationList, which calls awaitIdentity, and pickHouse calls walk to step through the
 * house picker. The house, review and resident helpers turn building, unit and house names into a
 * house id and then into the store's review or binding records. Tests that set house flags through
 * MineFlags.build or seed the store do so before they log in.
 */
package cn.aldevia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IHouseIdentifyActivityService;
import cn.aldevia.component.base.IIndexFragmentService;
import cn.aldevia.mine.house.view.BusinessHouseIdentifyActivity;
import cn.aldevia.mine.house.view.BusinessHouseIdentifyListActivity;
import cn.aldevia.mine.house.view.BusinessSortedHouseIdentifyListFragment;
import cn.aldevia.mine.house.view.HouseIdentifyListActivity;
import cn.aldevia.mine.house.view.HouseIdentitySuccessfullyActivity;
import cn.aldevia.mine.house.view.SelectCityFragment;
import cn.aldevia.mine.house.view.SelectHouseActivity;
import cn.aldevia.mine.house.view.UnitaryHouseIdentifyActivity;
import cn.aldevia.mine.house.view.UploadFilesAdapter;
import cn.aldevia.mine.minepage.view.MineNewFragment;
import cn.aldevia.mine.owner.view.OwnerHouseMatchFragment;
import cn.aldevia.mine.user.view.MineGuideActivity;
import cn.aldevia.testing.AppDriver;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import localcloud.store.CloudStore;
import localcloud.store.EstateStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Certifying houses from the mine tab, the house picker, and owner identification. */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest {

    /**
     * The phone the relative-flow tests type as the owner of house 102; the cloud's lastSentCode
     * for it shows whether a code was sent to that number.
     */
    private static final String OWNER_OF_102 = "13700000001";

    /**
     * JUnit builds a new test instance, and with it a new driver, for each test method;
     * app.cloud().store() is the state every assertion reads.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /** A relative certifies house 102 with a code sent to its registered owner, joins it, and the home page turns to it. */
    @Test
    public void bindHouseAsRelative() {
        UnitaryHouseIdentifyActivity form = openNewCertification();
        // The last level, "102", is what the form's house label must end with before pickHouse
        // returns; "一期" is the area level that comes before the building.
        pickHouse(form, "本地", "本地小区", "一期", "1栋", "1单元", "1层", "102");
        ((TabLayout) form.findViewById(R.id.tab_identity)).getTabAt(1).select();
        AppDriver.type(form, R.id.et_owner_phone, OWNER_OF_102);
        AppDriver.click(form, R.id.btn_verify_code);
        // The code is read from the cloud only after the cloud records one for this phone, and
        // that same value is typed back below.
        app.await("the code to the owner", () -> app.cloud().store().lastSentCode(OWNER_OF_102) != null);
        AppDriver.type(form, R.id.et_verify_code, app.cloud().store().lastSentCode(OWNER_OF_102));
        AppDriver.click(form, R.id.btn_submit);

        HouseIdentitySuccessfullyActivity done = app.next(HouseIdentitySuccessfullyActivity.class);
        // house maps "1栋", "1单元", "102" to the store's house id, and resident looks for the demo
        // user's binding to it; a non-null binding shows the submission created one.
        JsonObject bound = resident(house("1栋", "1单元", "102"));
        assertNotNull(bound);
        // This flow expects house_role 2 on the new binding, which differs from the
        // EstateStore.OWNER role the seeded bindings use.
        assertEquals(2, bound.get("house_role").getAsInt());

        // Done makes the new house the home page's current one
        AppDriver.click(done, R.id.btn_complete);
        // getFragment(null) yields the home page fragment from the index-fragment service;
        // requireView throws if that fragment has no view yet.
        View park = ComponentServiceFactory.getInstance().getComponentService(IIndexFragmentService.class).getFragment(null).requireView();
        // The home page shows the full house path, as in "一期-1栋-1单元-1层-101", so its last segment
        // identifies the house.
        app.await("the new house", () -> AppDriver.text(park, R.id.tv_house_name).endsWith("-102"));
    }

    /** As owner: the camera, allowed by the user, photographs the property certificate, which goes up with the application. */
    @Test
    public void ownerSendsACertificatePhoto() {
        UnitaryHouseIdentifyActivity form = openNewCertification();
        pickHouse(form, "本地", "本地小区", "一期", "1栋", "1单元", "1层", "102");
        AppDriver.click(form, R.id.cv_identify);
        Ui.tap(app, form.getString(R.string.take_photo));
        // After the take-photo choice the form is expected to fire an image-capture intent, which
        // the test receives here and answers itself.
        Intent camera = Outside.take(app, MediaStore.ACTION_IMAGE_CAPTURE);
        // the content URI names a file of the app's cache folder
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Joining the app cache directory with the URI's last path segment gives the file the form
        // will read, so a URI ending in x.jpg maps to <cache>/x.jpg.
        Outside.photo(new File(FileUtil.getAppCacheDir(form), output.getLastPathSegment()).getPath());
        // The reply carries no data, as a camera does when EXTRA_OUTPUT was given, so the form
        // must read the photo from the file it asked for.
        Outside.reply(form, camera, Activity.RESULT_OK, null);
        UploadFilesAdapter photos = (UploadFilesAdapter) ((RecyclerView) form.findViewById(R.id.rv_upload_file)).getAdapter();
        // Submit waits until the first adapter item reports its upload complete, so the
        // application is sent with the uploaded file's key.
        app.await("the photo uploaded", () -> photos.getItemCount() > 0 && photos.getItem(0).isUploadCompleted());
        AppDriver.click(form, R.id.btn_submit);

        app.await("the page to close", form::isFinishing);
        // The first key of the store's files map is taken as the upload; with several files
        // stored, which key comes first would depend on the map's iteration order.
        String file = EstateStore.of(app.cloud().store()).files.keySet().iterator().next();
        // The review for house 102, serialized as JSON, must mention that file key.
        assertTrue(review(house("1栋", "1单元", "102")).toString().contains(file));
    }

    /** The picker switches to another city and walks a project without areas down to a house. */
    @Test
    public void pickHouseInAnotherCity() {
        UnitaryHouseIdentifyActivity form = openNewCertification();
        AppDriver.click(form, R.id.tv_select_house);
        SelectHouseActivity picker = app.next(SelectHouseActivity.class);
        AppDriver.click(picker, R.id.tv_location);
        SelectCityFragment cities = AppDriver.fragment(picker, SelectCityFragment.class);
        // the phone's location is off, so relocating ends at once
        AppDriver.click(cities, R.id.tv_relocation);
        // Location was switched off by openCertificationList, so relocating leaves no progress
        // dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Ui.search(app, cities.requireView(), R.id.et_search_city, R.id.rv_search_result, R.id.tv_index_content, "广州", "广州市,广东省");
        // The picker's location label changes to the picked city once the search result is taken.
        app.await("the city's projects", () -> AppDriver.text(picker, R.id.tv_location).equals("广州"));
        // Unlike the walk at 71, the first level is the building "1座" with no area level above it.
        walk(picker, "滨江", "滨江花园", "1座", "1单元", "2层", "202");

        app.await("the picked house", () -> AppDriver.text(form, R.id.tv_select_house).startsWith("滨江花园"));
        // The label starts with the project and ends with the house, so both ends are checked.
        assertTrue(AppDriver.text(form, R.id.tv_select_house).endsWith("202"));
    }

    /** A pending application is cancelled from the certification list. */
    @Test
    public void cancelApplication() {
        HouseIdentifyListActivity list = openCertificationList();
        RecyclerView rows = list.findViewById(R.id.rv_identify_house);
        // review returns the object held in the store's list, not a copy, so polling it at 138
        // sees changes the cloud makes to that record in place.
        JsonObject pending = review(house("1栋", "1单元", "202"));
        button(rows, pending).performClick();

        // Status -2 is the value this test expects after a cancellation.
        app.await("the cancellation", () -> pending.get("status").getAsInt() == -2);
        // The reloaded row for the same house_full_name must show the identify_failed text.
        app.await("the list reloaded", () -> AppDriver.text(row(rows, pending), R.id.tv_house_identify_result)
                .equals(list.getString(R.string.identify_failed)));
    }

    /** An application the property has handled meanwhile is not cancelled: the app explains the refusal. */
    @Test
    public void cancelAfterApprovalIsRefused() {
        HouseIdentifyListActivity list = openCertificationList();
        RecyclerView rows = list.findViewById(R.id.rv_identify_house);
        JsonObject pending = review(house("1栋", "1单元", "202"));
        // The record is changed in the store after the list has loaded, so the row still offers
        // cancelling while the cloud already holds status 1.
        pending.addProperty("status", 1);
        // Snapshot of the record before the click, compared at 156 to show that the refused cancel
        // wrote nothing.
        String handled = pending.toString();
        button(rows, pending).performClick();

        String refusal = list.getString(R.string.error_review_status_has_been_pending);
        // Any dialog still showing that contains the refusal text passes; earlier dialogs are not
        // required to be closed.
        app.await("the refusal", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && AppDriver.findText(d.getWindow().getDecorView(), refusal) != null));
        assertEquals(handled, pending.toString());
    }

    /** With house flag 4: a house is certified with a name alone; it waits for the property. */
    @Test
    public void businessHouseCertification() {
        MineFlags.build(b -> b.addHouseFlag(MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY));
        HouseIdentifyListActivity list = openCertificationList();
        // Under this flag the list's right toolbar item opens the business form instead of the
        // unitary one that openNewCertification expects.
        AppDriver.click(list, cn.aldevia.base.R.id.toolbar_right_item);
        BusinessHouseIdentifyActivity form = app.next(BusinessHouseIdentifyActivity.class);
        AppDriver.type(form, R.id.et_house_identify_new_user_name, "张三");
        AppDriver.click(form, R.id.et_house_identify_new_project_select);
        SelectHouseActivity projects = app.next(SelectHouseActivity.class);
        // The project is chosen by searching "本地" and picking the "本地小区" result in this first
        // picker.
        Ui.search(app, projects.getWindow().getDecorView(), R.id.et_search_project, R.id.rv_search_result, R.id.tv_index_content, "本地", "本地小区");
        AppDriver.click(form, R.id.et_house_identify_new_house_select);
        // Search and project are null because the form already holds the project, so the second
        // picker is walked from the area level down to "301".
        walk(app.next(SelectHouseActivity.class), null, null, "一期", "1栋", "1单元", "3层", "301");
        AppDriver.click(form, R.id.btn_house_identify_new_submit);

        app.await("the page to close", form::isFinishing);
        JsonObject review = review(house("1栋", "1单元", "301"));
        assertTrue(review.get("business").getAsBoolean());
        // A new business review is expected with status 0, the value this test reads as waiting
        // for the property.
        assertEquals(0, review.get("status").getAsInt());
    }

    /** With house flags 4 and 1: leaving a certified house from the sorted certification list. */
    @Test
    public void leaveHouse() {
        MineFlags.build(b -> b.addHouseFlag(MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY)
                .addHouseFlag(MineConfig.Builder.FLAG_HOUSE_ALLOW_EXIT_HOUSE));
        EstateStore estate = EstateStore.of(app.cloud().store());
        String house = house("1栋", "1单元", "302");
        // Seeding a binding and an approved review for house 302 before login gives the list a
        // certified house to leave.
        estate.bind(demoId(), house, EstateStore.OWNER, true);
        JsonObject approved = estate.review(demoId(), house, "演示用户", CloudStore.DEMO_PHONE, true, 1, null);
        MainActivity main = app.loginToMain();
        awaitIdentity(main);
        // what the services tab's "verify a house" button opens
        main.startActivity(ComponentServiceFactory.getInstance().getComponentService(IHouseIdentifyActivityService.class).createHouseIdentifyListIntent());
        BusinessHouseIdentifyListActivity list = app.next(BusinessHouseIdentifyListActivity.class);
        // A one-element array lets the lambda store the row it finds, since locals a lambda
        // captures must be effectively final.
        View[] row = new View[1];
        // sortedRow returns null until some sorted page shows the house, which keeps the wait
        // polling.
        app.await("the approved house", () -> (row[0] = sortedRow(list, approved)) != null);
        // The same button id serves to cancel pending rows and, here, to leave an approved house.
        AppDriver.click(row[0], R.id.btn_house_identify_cancel);
        Ui.tap(app, "确定");

        app.await("the house left", () -> list.getString(R.string.house_identify_exit_success).equals(AppDriver.latestToast()));
        // Leaving removes the demo user's binding to the house and sets the review's status to -3.
        assertNull(resident(house));
        assertEquals(-3, approved.get("status").getAsInt());
    }

    /** With house flag 1: leaving a certified house from the certification list, after confirming. */
    @Test
    public void leaveHouseFromTheList() {
        MineFlags.build(b -> b.addHouseFlag(MineConfig.Builder.FLAG_HOUSE_ALLOW_EXIT_HOUSE));
        EstateStore estate = EstateStore.of(app.cloud().store());
        String house = house("1栋", "1单元", "302");
        estate.bind(demoId(), house, EstateStore.OWNER, true);
        JsonObject approved = estate.review(demoId(), house, "演示用户", CloudStore.DEMO_PHONE, true, 1, null);
        // Without flag 4 the plain certification list opens, and the approved row's button leaves
        // the house there too.
        HouseIdentifyListActivity list = openCertificationList();
        button(list.findViewById(R.id.rv_identify_house), approved).performClick();
        Ui.tap(app, "确定");

        app.await("the house left", () -> list.getString(R.string.house_identify_exit_success).equals(AppDriver.latestToast()));
        assertNull(resident(house));
    }

    /** With house flag 8: a user without houses proves the owner's phone by SMS and joins its houses. */
    @Test
    public void ownerIdentification() {
        MineFlags.build(b -> b.addHouseFlag(MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_MATCH_OWNER));
        EstateStore estate = EstateStore.of(app.cloud().store());
        // Emptying reviews and residents leaves the demo user with no houses and no applications
        // before login.
        estate.reviews.clear();
        estate.residents.clear();
        MainActivity main = app.loginToMain();
        MineNewFragment mine = AppDriver.tab(main, "我的");
        // The mine guide page opens with the tab and is skipped so the tab's settings list can be
        // clicked.
        AppDriver.click(app.next(MineGuideActivity.class), R.id.tv_skip);
        RecyclerView items = mine.requireView().findViewById(R.id.rv_standard_mine_setting);
        Ui.click(items, R.id.tv_item_mine_name, main.getString(R.string.owner_identify));
        FragmentLauncherActivity page = app.next(FragmentLauncherActivity.class);
        // The account field may format the phone with spaces, so they are removed before comparing
        // with DEMO_PHONE.
        assertEquals(CloudStore.DEMO_PHONE, AppDriver.text(page, R.id.et_owner_identify_account).replace(" ", ""));
        AppDriver.click(page, R.id.btn_owner_identify_verify);
        app.await("the code", () -> app.cloud().store().lastSentCode(CloudStore.DEMO_PHONE) != null);
        AppDriver.type(page, R.id.et_owner_identify_verify_code, app.cloud().store().lastSentCode(CloudStore.DEMO_PHONE));
        AppDriver.click(page, R.id.btn_owner_identify_submit);

        // The match fragment is added only after the code is accepted, so the wait checks the
        // launcher's fragments until one is present.
        app.await("the matched houses", () -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OwnerHouseMatchFragment));
        OwnerHouseMatchFragment match = AppDriver.fragment(page, OwnerHouseMatchFragment.class);
        assertTrue(AppDriver.text(match.requireView(), R.id.tv_owner_house_match_result).contains("101"));
        // Matching binds the demo user to house 101, the house the match result names.
        assertNotNull(resident(house("1栋", "1单元", "101")));
    }

    /** The owner's code cannot be asked for before a house is picked. */
    @Test
    public void codeNeedsAHouse() {
        UnitaryHouseIdentifyActivity form = openNewCertification();
        ((TabLayout) form.findViewById(R.id.tab_identity)).getTabAt(1).select();
        AppDriver.type(form, R.id.et_owner_phone, OWNER_OF_102);
        AppDriver.click(form, R.id.btn_verify_code);

        // The check fails before any request, so the cloud records no code for the owner's phone.
        assertEquals("请先选择需要认证的房屋", app.awaitToast());
        assertEquals(null, app.cloud().store().lastSentCode(OWNER_OF_102));
    }

    /** The mine tab loads the user's real-name state, which the certification lists need. */
    private RecyclerView awaitIdentity(MainActivity main) {
        MineNewFragment mine = AppDriver.tab(main, "我的");
        RecyclerView items = mine.requireView().findViewById(R.id.rv_standard_mine_setting);
        // The identity item's status text starts empty and is filled once the user's state has
        // loaded.
        app.await("the certification states", () -> !Ui.value(items, R.id.tv_item_mine_name, main.getString(R.string.identity), R.id.tv_item_mine_status).isEmpty());
        // Returned so callers can click other items in the same settings list.
        return items;
    }

    private HouseIdentifyListActivity openCertificationList() {
        // the phone's location is off, so the project picker lists every city's projects
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        MainActivity main = app.loginToMain();
        RecyclerView items = awaitIdentity(main);
        Ui.click(items, R.id.tv_item_mine_name, main.getString(R.string.house_identify));
        HouseIdentifyListActivity list = app.next(HouseIdentifyListActivity.class);
        // Returns only once the list shows at least one application.
        app.await("the applications", () -> ((RecyclerView) list.findViewById(R.id.rv_identify_house)).getAdapter().getItemCount() > 0);
        return list;
    }

    private UnitaryHouseIdentifyActivity openNewCertification() {
        HouseIdentifyListActivity list = openCertificationList();
        // With no house flags set, the right toolbar item opens the unitary certification form.
        AppDriver.click(list, cn.aldevia.base.R.id.toolbar_right_item);
        return app.next(UnitaryHouseIdentifyActivity.class);
    }

    /** Opens the picker from the form and walks it. */
    private void pickHouse(UnitaryHouseIdentifyActivity form, String search, String project, String... levels) {
        AppDriver.click(form, R.id.tv_select_house);
        walk(app.next(SelectHouseActivity.class), search, project, levels);
        // The house label is matched against the last level, the house name; called with no
        // levels, this index would throw ArrayIndexOutOfBoundsException.
        app.await("the picked house", () -> AppDriver.text(form, R.id.tv_select_house).endsWith(levels[levels.length - 1]));
    }

    /** Finds the project by search (when given), then taps each level of the house tree in turn. */
    private void walk(SelectHouseActivity picker, String search, String project, String... levels) {
        // A null search skips the project search, for pickers opened after the project was chosen
        // elsewhere, as at 171.
        if (search != null) {
            Ui.search(app, picker.getWindow().getDecorView(), R.id.et_search_project, R.id.rv_search_result, R.id.tv_index_content, search, project);
        }
        for (String level : levels) {
            // Each level appears only after the previous tap has loaded it, so every level is
            // awaited before it is clicked.
            app.await(level, () -> {
                RecyclerView content = picker.findViewById(R.id.fv_rv_content_view);
                return content != null && Ui.has(content, R.id.tv_name, level);
            });
            Ui.click(picker.findViewById(R.id.fv_rv_content_view), R.id.tv_name, level);
        }
        // The picker closes itself after the last level has been tapped.
        app.await("the picker to close", picker::isFinishing);
    }

    private View row(RecyclerView rows, JsonObject review) {
        // Rows are found by house_full_name, the text the list prints in each row's house name
        // view.
        return Ui.row(rows, R.id.tv_item_house_identify_house_name, review.get("house_full_name").getAsString());
    }

    /** The row of the review in the page of the sorted list that shows it. */
    private View sortedRow(BusinessHouseIdentifyListActivity list, JsonObject review) {
        // Only sorted-list pages whose views exist are searched, and the first page showing the
        // house wins.
        for (Fragment page : list.getSupportFragmentManager().getFragments()) {
            if (page instanceof BusinessSortedHouseIdentifyListFragment && page.getView() != null) {
                RecyclerView rows = page.requireView().findViewById(R.id.rv_sorted_house_identify);
                String name = review.get("house_full_name").getAsString();
                if (Ui.has(rows, R.id.tv_item_house_identify_house_name, name)) {
                    return Ui.row(rows, R.id.tv_item_house_identify_house_name, name);
                }
            }
        }
        return null;
    }

    private View button(RecyclerView rows, JsonObject review) {
        // Cancelling and leaving both use this button; what it does depends on the record's state
        // and the house flags.
        return row(rows, review).findViewById(R.id.btn_house_identify_cancel);
    }

    private int demoId() {
        // The demo user is found by corporation and phone, and the id keys the residents map and
        // the seeded bindings.
        return app.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id;
    }

    private String house(String building, String unit, String name) {
        for (JsonObject h : EstateStore.of(app.cloud().store()).houses) {
            // A null unit matches only houses whose unit_id is JSON null; otherwise unit_name must
            // equal it, and all matches are limited to EstateStore.PROJECT_ID.
            if (h.get("project_id").getAsString().equals(EstateStore.PROJECT_ID) && building.equals(h.get("building_name").getAsString())
                    && (unit == null ? h.get("unit_id").isJsonNull() : unit.equals(h.get("unit_name").getAsString()))
                    && name.equals(h.get("name").getAsString())) {
                return h.get("id").getAsString();
            }
        }
        // The message joins the arguments, so a missing house reads like "1栋1单元999".
        throw new AssertionError(building + unit + name);
    }

    private JsonObject review(String houseId) {
        JsonObject found = null;
        for (JsonObject r : EstateStore.of(app.cloud().store()).reviews) {
            // The loop does not break, so with several reviews for one house the last one in the
            // list is returned, and null when there is none.
            if (r.get("house_id").getAsString().equals(houseId)) {
                found = r;
            }
        }
        return found;
    }

    private JsonObject resident(String houseId) {
        // A user with no entry in residents gets an empty list, so the result is null rather than
        // an exception.
        for (JsonObject b : EstateStore.of(app.cloud().store()).residents.getOrDefault(demoId(), new java.util.ArrayList<>())) {
            if (b.get("house_id").getAsString().equals(houseId)) {
                return b;
            }
        }
        return null;
    }
}
