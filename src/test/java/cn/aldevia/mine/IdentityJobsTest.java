/*
 * Robolectric tests for real-name certification, reached through the first-login guide that
 * appears once the store holds no certificates. openIdentityPage clears the certificates, logs in
 * and follows the guide to the ID-card page. fillIdCard answers the two camera requests with
 * generated photos and types the name and number. Each test then reads the last entry of the
 * store's certificates through latestCertificate, which returns null when none was stored.
 */
package cn.aldevia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.mine.identity.view.IdCardSuccessActivity;
import cn.aldevia.mine.identity.view.IdentityActivity;
import cn.aldevia.mine.identity.view.OtherIdentityActivity;
import cn.aldevia.mine.identity.view.OtherSuccessActivity;
import cn.aldevia.mine.user.view.MineGuideActivity;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.user.UserInfo;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;

import localcloud.store.EstateStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Real-name certification, reached from the first-login guide of a user who has none. */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobsTest {

    /**
     * Valid ID number for the card tests; wrongIdNumberIsRefused uses one that differs only in the
     * last digit.
     */
    private static final String ID_NUMBER = "440301198501011236";

    @Rule
    public final AppDriver app = new AppDriver();

    /** Both sides of the ID card and the number go to the property for review. */
    @Test
    public void idCardCertification() {
        IdentityActivity identity = openIdentityPage();
        fillIdCard(identity, "张三", ID_NUMBER);
        AppDriver.click(identity, R.id.btn_submit);

        app.await("the page to close", identity::isFinishing);
        JsonObject cert = latestCertificate();
        // Without automatic certification the certificate is stored with status 1, which these
        // tests treat as awaiting review; housePushAcknowledged expects 2 with the flag set.
        assertEquals(1, cert.get("status").getAsInt());
        assertEquals(ID_NUMBER, cert.get("certificate_id").getAsString());
        // The config object carries the uploaded front photo's id.
        assertTrue(cert.getAsJsonObject("config").has("id_card_front_id"));
    }

    /** A passport is certified with its number alone. */
    @Test
    public void otherIdType() {
        IdentityActivity identity = openIdentityPage();
        AppDriver.click(identity, R.id.tv_other_identify_type);
        OtherIdentityActivity other = app.next(OtherIdentityActivity.class);
        AppDriver.type(other, R.id.et_user_name, "John Smith");
        AppDriver.click(other, R.id.et_identity_type);
        // The identity-type field opens a dialog, and its passport entry is tapped by text.
        Ui.tap(ShadowDialog.getLatestDialog(), other.getString(R.string.identity_type_passport));
        AppDriver.type(other, R.id.et_identity_id, "E12345678");
        AppDriver.click(other, R.id.btn_submit);

        app.next(OtherSuccessActivity.class);
        JsonObject cert = latestCertificate();
        // Passport applications are expected with certificate_type 2.
        assertEquals(2, cert.get("certificate_type").getAsInt());
        assertEquals("E12345678", cert.get("certificate_id").getAsString());
    }

    /** With automatic certification the result page lists the user's houses, which acknowledges their push. */
    @Test
    public void housePushAcknowledged() {
        // The flag must be built before openIdentityPage logs in.
        MineFlags.build(b -> b.addIdentifyFlag(MineConfig.Builder.FLAG_IDENTIFY_AUTO_CERTIFICATION));
        EstateStore estate = EstateStore.of(app.cloud().store());
        JsonObject house = estate.houses.get(1);
        int uid = app.cloud().store().findUser(localcloud.store.CloudStore.CORP_ID, localcloud.store.CloudStore.DEMO_PHONE, null).id;
        // House index 1 is bound to the demo user beforehand, so the result page has a house whose
        // push must be acknowledged.
        estate.bind(uid, house.get("id").getAsString(), EstateStore.OWNER, false);
        IdentityActivity identity = openIdentityPage();
        fillIdCard(identity, "张三", ID_NUMBER);
        AppDriver.click(identity, R.id.btn_submit);

        IdCardSuccessActivity success = app.next(IdCardSuccessActivity.class);
        assertTrue(AppDriver.text(success, R.id.tv_identify_result_content).contains(ID_NUMBER));
        // Every binding of the user must end up with push_ack true; the poll covers an
        // acknowledgement that arrives after the success page opens.
        app.await("the push acknowledgement", () -> estate.residents.get(uid).stream().allMatch(b -> b.get("push_ack").getAsBoolean()));
        assertEquals(2, latestCertificate().get("status").getAsInt());
    }

    /** An ID number whose check digit is wrong is not sent. */
    @Test
    public void wrongIdNumberIsRefused() {
        IdentityActivity identity = openIdentityPage();
        fillIdCard(identity, "张三", "440301198501011235");
        AppDriver.click(identity, R.id.btn_submit);

        assertEquals(identity.getString(R.string.identity_id_invalid), app.awaitToast());
        // A null latest certificate shows the invalid number was never sent.
        assertEquals(null, latestCertificate());
    }

    /** A user without a certificate is led from the first-login guide to the ID card page. */
    private IdentityActivity openIdentityPage() {
        // Clearing certificates makes the user one with none, which is what makes the first-login
        // guide appear.
        EstateStore.of(app.cloud().store()).certificates.clear();
        MainActivity main = app.loginToMain();
        // Opening the mine tab brings up the guide, whose go button leads to the ID-card page.
        AppDriver.tab(main, "我的");
        MineGuideActivity guide = app.next(MineGuideActivity.class);
        AppDriver.click(guide, R.id.btn_go);
        return app.next(IdentityActivity.class);
    }

    /** Photographs both sides of the card, waits for their upload, and types the name and number. */
    private void fillIdCard(IdentityActivity identity, String name, String number) {
        // Front and back are handled the same way, in order: tap the card, answer the camera
        // request with a photo at the path it asks for, then deliver RESULT_OK.
        for (int side : new int[]{R.id.cv_identify_card_front, R.id.cv_identify_card_back}) {
            AppDriver.click(identity, side);
            Intent camera = Outside.take(app, CameraActivity.class.getName());
            Outside.photo(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH));
            // An empty result Intent is passed rather than null.
            Outside.reply(identity, camera, Activity.RESULT_OK, new Intent());
        }
        AppDriver.type(identity, R.id.et_user_name, name);
        AppDriver.type(identity, R.id.et_identity_id, number);
        // The submit button's enabled state is used as the sign that both photos are uploaded and
        // the fields are filled.
        app.await("both sides uploaded", () -> identity.findViewById(R.id.btn_submit).isEnabled());
    }

    private JsonObject latestCertificate() {
        List<JsonObject> certs = EstateStore.of(app.cloud().store()).certificates;
        return certs.isEmpty() ? null : certs.get(certs.size() - 1);
    }
}
