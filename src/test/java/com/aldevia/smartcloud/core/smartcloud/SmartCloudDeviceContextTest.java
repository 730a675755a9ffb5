/*
 * Authorizes JD, then removes the current house from the fake JD store while the app still selects
 * it. It asks the device context to refresh all devices and waits for whichever callback fires
 * first.
 */
package com.aldevia.smartcloud.core.smartcloud;

import static org.junit.Assert.assertTrue;

import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.testing.AppDriver;

import com.aldevia.smartcloud.SmartCloudTests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import localcloud.store.JdStore;

/** Refreshing the devices of the selected JD house. */
@RunWith(RobolectricTestRunner.class)
public class SmartCloudDeviceContextTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** The selected house was deleted elsewhere: the cloud refuses the refresh, and the refresh reports the failure. */
    @Test
    public void refreshOfAHouseGoneFromTheCloudFails() throws Exception {
        SmartCloudTests.authorizeJd(app);
        JdStore jd = SmartCloudTests.jd();
        JdStore.House home;
        // The house is read and removed under the store's monitor, so both steps happen as one for
        // any other code that synchronizes on jd.
        synchronized (jd) {
            home = jd.currentHouse("jd-uid-1");
            jd.houses.remove(home);
        }
        SmartCloudHelper.getInstance().getSmartCloudContext().setCurrentSelectHouseID(home.id);

        AtomicReference<RxResult<Object>> answer = new AtomicReference<>();
        // Success and failure both write the same reference, so the wait ends on either outcome
        // and isError tells which one came.
        SmartCloudHelper.getInstance().getDeviceContext().refreshAllDevices().success(answer::set).fail(answer::set).subscribe();

        app.await("the refresh's answer", () -> answer.get() != null);
        assertTrue(answer.get().isError());
    }
}
