/*
 * Drives the app from the smart home tab to the voice platform page, taps one platform's entry,
 * and checks that the app starts an activity whose data or extras carry that platform's
 * authorization path. The started intent is read straight from the application's shadow rather
 * than through AppDriver.next, so the web activity is never launched and only its intent is
 * inspected.
 */
package cn.aldevia.smarthome_v2_android.ui.voice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps;
import cn.aldevia.testing.AppDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voice platforms page; each platform's sign-in is a web page of that platform. */
@RunWith(RobolectricTestRunner.class)
public class VoiceJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void tmallGenieOpensItsAuthorizationPage() {
        Fragment homeTab = SmartHomeSteps.openSmartHomeTab(app);
        AppDriver.click(homeTab.requireView(), R.id.iv_home_voice);
        FragmentLauncherActivity page = app.next(FragmentLauncherActivity.class);
        AppDriver.fragment(page, VoicePlatformFragment.class);

        // The decor view is searched because this page hosts only the platform fragment; clickText
        // climbs from the matching label to its nearest clickable parent.
        SmartHomeSteps.clickText(page.getWindow().getDecorView(), page.getString(R.string.voice_platform_tmall_genie));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page started", web);
        Bundle extras = web.getExtras();
        // The address may arrive as the intent's data or as any extra, so all of them are joined
        // into one string; String.valueOf turns absent data into "null" instead of failing.
        StringBuilder all = new StringBuilder(String.valueOf(web.getData()));
        for (String key : extras.keySet()) {
            all.append(' ').append(extras.get(key));
        }
        // The joined text is also the failure message, so a mismatch shows every value the intent
        // carried.
        assertTrue(all.toString(), all.toString().contains("/tmall-auth/#/smart"));
    }
}
