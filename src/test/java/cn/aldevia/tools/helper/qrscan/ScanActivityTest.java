/*
 * Drives the QR scanner from the smart-home page's scan button with a fake camera. A back camera
 * is registered before each test, the surface callbacks are fired by hand, and a synthetic NV21
 * frame holding a generated QR code is pushed through the camera's preview callback. One test
 * feeds an authorization code created in the local cloud store and expects the grant page to open
 * and the store to record the scanning user. The other feeds plain text and expects the
 * parse-failure toast. showToCamera reads the activity's camera, so openScanPage must run first.
 */
package cn.aldevia.tools.helper.qrscan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.fragment.app.Fragment;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.smarthome_v2_android.ui.home.HomeAuthorizedFragment;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.tools.R;

import com.aldevia.ext.CaptureBaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import localcloud.store.CloudStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

/** The smart-home page's scan button, a camera frame with a QR code, and the parser it is handed to. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Robolectric reports no cameras unless one is registered, so id 0 is added as back-facing
     * before each test, giving the scanner a camera to find.
     */
    @Before
    public void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    @Test
    public void scannedAuthorizationCodeOpensTheGrantPage() throws Exception {
        // The QrAuth supplies the id and content that the scanned JSON must carry; its status and
        // scannedBy fields are read later, after the app has used the code.
        CloudStore.QrAuth qr = AppDriver.cloud().store().newQrAuth("tv-secret", CloudStore.APP_ID, null, 5);
        ScanActivity scan = openScanPage();

        showToCamera(scan, "{\"qrCodeTag\":\"applyQrCodeAuthorized\",\"qrCodeId\":\"" + qr.id + "\",\"qrCodeContent\":\"" + qr.content + "\"}");

        FragmentLauncherActivity page = app.next(FragmentLauncherActivity.class);
        HomeAuthorizedFragment authorize = AppDriver.fragment(page, HomeAuthorizedFragment.class);
        // Both conditions are awaited together: the store-side status reaching 3 and the
        // authorized button being shown on the grant page.
        app.await("the code check", () -> qr.status == 3 && authorize.requireView()
                .findViewById(cn.aldevia.smarthome_v2_android.R.id.cib_home_authorized_home_authorized).isShown());
        assertEquals(AppDriver.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id, qr.scannedBy);
    }

    @Test
    public void codeNoParserClaimsIsReported() throws Exception {
        ScanActivity scan = openScanPage();

        // Plain text that is not JSON matches no parser, so it must end in the failure toast
        // rather than in a new page.
        showToCamera(scan, "hello");

        assertEquals(scan.getString(R.string.text_parse_qr_code_fail), app.awaitToast());
    }

    private ScanActivity openScanPage() {
        MainActivity main = app.loginToMain();
        Fragment home = AppDriver.tab(main, IHomeFragmentService.class);
        // The scan button is clicked only after a current home is known.
        app.await("the current home", () -> HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome() != null);
        AppDriver.click(home, cn.aldevia.smarthome_v2_android.R.id.iv_home_scan);
        ScanActivity scan = app.next(ScanActivity.class);
        SurfaceHolder holder = scan.getMSurfaceview().getHolder();
        // The fake surface holder does not call its callbacks on its own, so each registered
        // callback gets surfaceCreated here, as a real surface would trigger.
        for (SurfaceHolder.Callback callback : shadowOf(scan.getMSurfaceview()).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return scan;
    }

    /** Hands the camera's preview callback one frame (NV21) that shows the QR code of this text. */
    private static void showToCamera(ScanActivity scan, String text) throws ReflectiveOperationException, WriterException {
        // The camera sits in a private field of CaptureBaseActivity and is read by reflection.
        Field field = CaptureBaseActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code takes three quarters of the shorter preview side: for a 640x480 preview, side
        // is 480*3/4 = 360, leaving a border around it.
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                Collections.singletonMap(EncodeHintType.MARGIN, 2));
        // An NV21 frame is a full-size luma plane of width*height bytes followed by interleaved
        // chroma of width*height/2 bytes; 640x480 gives 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Luma is set to 0xFF for a white background and all chroma to 0x80, the neutral value, so
        // the frame has no colour.
        Arrays.fill(frame, (byte) 0xFF);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
        // Centring with 640x480 and a 360-pixel code gives left (640-360)/2 = 140 and top
        // (480-360)/2 = 60; the matrix's own size is used, so the drawing follows what the writer
        // returned.
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Only the luma byte of each dark module is set to 0, black; chroma stays
                    // neutral.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
