/*
 * Runs both ends of the QR login authorization through the real presenters against the local
 * cloud. The device presenter applies for a code and starts polling its status; then the app logs
 * in, and the grant presenter validates the code's content and grants it. The device's poll must
 * then report status 2 with the demo user's id and a non-empty access token. The two view classes
 * only record what the presenters deliver, and the test waits on those lists.
 */
package cn.aldevia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.user.contract.QrCodeApplyContract;
import cn.aldevia.user.contract.QrCodeGrantContract;
import cn.aldevia.user.model.QrCodeResult;
import cn.aldevia.user.presenter.QrCodeApplyPresenterImpl;
import cn.aldevia.user.presenter.QrCodeGrantPresenterImpl;

import localcloud.store.CloudStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** QR-code login authorization between a device without login and the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeAuthorizationTest {

    /**
     * The same secret is given when applying and when polling for the status.
     */
    private static final String SECRET = "tv-secret";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void deviceGetsTheGrantingUsersSession() {
        DeviceView device = new DeviceView();
        QrCodeApplyPresenterImpl apply = new QrCodeApplyPresenterImpl(device);
        apply.applyAuthorizedQrCode(CloudStore.APP_ID, SECRET, "tv-1", 5, null);
        app.await("the QR code", () -> !device.applied.isEmpty());
        QrCodeResult.Apply code = device.applied.get(0).result;
        // Polling starts before any user has logged in, so early polls come before the grant; it
        // keeps running until stopGetQrCodeAuthorizedStatus at the end.
        apply.getQrCodeAuthorizedStatus(code.qrCodeId, SECRET);

        app.loginToMain();
        PhoneView phone = new PhoneView();
        QrCodeGrantPresenterImpl grant = new QrCodeGrantPresenterImpl(phone);
        // The grant side has only the scanned content and learns the code id from validation,
        // which must match the id the device received.
        grant.validQrCodeAuthorized(code.qrCodeContent);
        app.await("the code check", () -> !phone.valid.isEmpty());
        assertEquals(code.qrCodeId, phone.valid.get(0).result.qrCodeId);
        grant.grantQrCodeAuthorized(code.qrCodeId, 2, 60, null);
        app.await("the grant", () -> !phone.granted.isEmpty());
        assertTrue(phone.granted.get(0).isSuccess());

        // The isEmpty check comes first because last() throws on an empty list; the wait ends only
        // when the newest recorded status is 2.
        app.await("the device's poll", () -> !device.statuses.isEmpty() && device.last().status == 2);
        assertEquals(AppDriver.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id, device.last().userId);
        assertFalse(device.last().accessToken.isEmpty());
        // Stops the device presenter's polling so it does not run past the test.
        apply.stopGetQrCodeAuthorizedStatus();
    }

    /**
     * Device-side view: keeps every apply result, but from the poll only successful statuses, so a
     * failed poll never becomes last().
     */
    private static class DeviceView extends BaseContract.BaseViewImpl implements QrCodeApplyContract.View {
        final List<Result<QrCodeResult.Apply>> applied = new ArrayList<>();
        final List<QrCodeResult.AuthorizedStatus> statuses = new ArrayList<>();

        DeviceView() {
            super(null);
        }

        /**
         * Newest successful status; callers must make sure statuses is non-empty first, or an
         * IndexOutOfBoundsException is thrown.
         */
        QrCodeResult.AuthorizedStatus last() {
            return statuses.get(statuses.size() - 1);
        }

        @Override
        public void applyAuthorizedQrCodeResult(Result<QrCodeResult.Apply> result) {
            applied.add(result);
        }

        @Override
        public void getQrCodeAuthorizedStatusResult(Result<QrCodeResult.AuthorizedStatus> result) {
            if (result.isSuccess()) {
                statuses.add(result.result);
            }
        }
    }

    /**
     * Phone-side view: keeps every validation and grant result in arrival order, successful or
     * not, for the test to inspect.
     */
    private static class PhoneView extends BaseContract.BaseViewImpl implements QrCodeGrantContract.View {
        final List<Result<QrCodeResult.ValidQrCode>> valid = new ArrayList<>();
        final List<Result<QrCodeResult.GrantAuthorized>> granted = new ArrayList<>();

        PhoneView() {
            super(null);
        }

        @Override
        public void validQrCodeAuthorizedResult(Result<QrCodeResult.ValidQrCode> result) {
            valid.add(result);
        }

        @Override
        public void grantQrCodeAuthorizedResult(Result<QrCodeResult.GrantAuthorized> result) {
            granted.add(result);
        }
    }
}
