/*
 * Checks the upgrade flow against the local cloud's release record. A newer release makes the main
 * page offer an update, which downloads the release file and starts the system installer. The
 * seeded current release offers nothing, and UpgradeInfo compares versions part by part as
 * numbers. The newer-release test edits the store before logging in, so the check made by the main
 * page sees 1.2.0. currentReleaseIsNotOffered runs UpgradePresenterImpl directly with a recording
 * view, to see which of the view's callbacks the check calls.
 */
package cn.aldevia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.base.R;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.update.UpgradeContract;
import cn.aldevia.base.update.UpgradeInfo;
import cn.aldevia.base.update.UpgradePresenterImpl;
import cn.aldevia.testing.AppDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The main page checks the server's latest release for this app. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** A newer release is offered; "Update" downloads its file and hands it to the system installer. */
    @Test
    public void newerReleaseIsDownloadedForTheInstaller() throws IOException {
        AppDriver.cloud().store().release.version = "1.2.0";
        AppDriver.cloud().store().release.file = "the 1.2.0 apk".getBytes(StandardCharsets.UTF_8);
        // Both the version and the file bytes are set before login so that the main page's check
        // and download use them.
        MainActivity main = app.loginToMain();

        String offer = main.getString(R.string.upgrade_new_version_format, "1.2.0");
        // Single-element arrays let the lambdas keep the dialog and the intent they find, because
        // lambdas can only capture effectively final locals.
        Dialog[] dialog = new Dialog[1];
        // other dialogs of the first login may show after it
        app.await("the update dialog", () -> (dialog[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && AppDriver.findText(d.getWindow().getDecorView(), offer) != null).findFirst().orElse(null)) != null);
        // Clicking the upgrade text in the offer dialog starts the download.
        AppDriver.clickText(dialog[0].getWindow().getDecorView(), main.getString(R.string.upgrade));

        Intent[] installer = new Intent[1];
        app.await("the installer", () -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each poll takes the next started activity and keeps it only if it is a VIEW intent.
            // Other starts are discarded, and a match already found is never replaced by null.
            installer[0] = started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : installer[0];
            return installer[0] != null;
        });
        // The installer intent must carry the standard APK MIME type.
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // the update file provider's URI names a file of the external cache folder
        File apk = new File(main.getExternalCacheDir(), installer[0].getData().getPath().replaceFirst("^/update/", ""));
        // The downloaded bytes must equal the release file set at the start of the test.
        assertEquals("the 1.2.0 apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void currentReleaseIsNotOffered() {
        MainActivity main = app.loginToMain();
        // UpgradeView records the results instead of showing dialogs, and wraps the main activity
        // as its base view.
        UpgradeView view = new UpgradeView(main);

        new UpgradePresenterImpl(view).checkUpgradeVersion();
        // The wait ends when either list fills. newer must stay empty, while newest holds the
        // seeded 1.0.0 release.
        app.await("the version check", () -> !view.newest.isEmpty() || !view.newer.isEmpty());
        assertTrue(view.newer.isEmpty());
        assertEquals("1.0.0", view.newest.get(0).result.getVersion());
        String offer = main.getString(R.string.upgrade_new_version_format, "1.0.0");
        // No dialog shown so far carries the 1.0.0 offer text, including any dialogs from the main
        // page's own check.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(AppDriver.findText(shown.getWindow().getDecorView(), offer));
        }
    }

    @Test
    public void versionsCompareByNumberNotText() {
        UpgradeInfo info = new UpgradeInfo();
        // Compared as text, 1.0.10 against 1.0.9 would find "1" before "9" and report no upgrade.
        // Compared as numbers, 10 > 9, so an upgrade is needed even with the leading v on the
        // release side. 1.0 against 1.0.0 must not count as newer.
        info.setVersion("v1.0.10");
        assertTrue(info.isNeedUpgrade("1.0.9"));
        info.setVersion("1.0");
        assertFalse(info.isNeedUpgrade("1.0.0"));
    }

    /**
     * A view that appends each presenter callback result to its own list, so the test can poll
     * which callback was called.
     */
    private static class UpgradeView extends BaseContract.BaseViewImpl implements UpgradeContract.View {
        final List<Result<UpgradeInfo>> newest = new ArrayList<>();
        final List<Result<UpgradeInfo>> newer = new ArrayList<>();

        UpgradeView(BaseContract.BaseView target) {
            super(target);
        }

        @Override
        public void setCurrentNewestVersion(Result<UpgradeInfo> result) {
            newest.add(result);
        }

        @Override
        public void setHasNewVersion(Result<UpgradeInfo> result) {
            newer.add(result);
        }
    }
}
