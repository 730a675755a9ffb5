/*
 * Runs a camera preview on the subclass's surface and decodes one preview frame at a time for a
 * barcode. The camera opens only when the activity is resumed and the surface exists: onResume and
 * surfaceCreated each set their own flag and call openCamera only if the other condition already
 * holds. onPause and surfaceDestroyed both close the camera. Each frame comes through a one-shot
 * callback, is cropped to the scan area by frameArea and decoded on a single background thread.
 * onFrameDecoded then, on the UI thread, either asks for the next frame or stops scanning and
 * reports the text, using the camera instance as a token to drop work from a closed camera.
 */
package com.aldevia.ext;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import cn.aldevia.lib.android.component.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base QR scan screen: shows the camera preview on the subclass's SurfaceView and decodes preview
 * frames inside the scan area. Scanning stops once a result is handed to handleResult, until
 * shouldResumeCamera or the next onResume. Without a camera only the page shows.
 */
public abstract class CaptureBaseActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    protected boolean shouldPreview;
    /**
     * Touched only inside tasks on decodeExecutor, so one shared reader suffices as long as it is
     * reset after each frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * A single thread, so decodes run one after another and never at the same time.
     */
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Non-null only between a successful openCamera and closeCamera; frame callbacks compare
     * against it to ignore stale frames.
     */
    private Camera camera;
    private Camera.Size previewSize;
    /**
     * Degrees the preview is turned for display; frameArea uses it to map the scan area back to
     * frame pixels.
     */
    private int rotation;
    /**
     * hasSurface and resumed must both be true before the camera opens.
     */
    private boolean hasSurface;
    /**
     * Keeps each onResume from registering the holder callback again.
     */
    private boolean callbackAdded;
    private boolean resumed;
    /**
     * Cleared once a result is delivered; frames and decoded texts are ignored while it is false.
     */
    private boolean scanning;
    private boolean lightOn;

    /**
     * Called on the UI thread with the decoded text; this class always passes 1 as state.
     */
    protected abstract void handleResult(int state, String result);

    protected abstract SurfaceView getSurfaceView();

    /**
     * The scan area and container sizes share one pixel space, and frameArea scales from the
     * container to the frame; a non-positive size makes it decode the whole frame.
     */
    protected abstract int getScanAreaWidth();

    protected abstract int getScanAreaHeight();

    protected abstract int getScanAreaPointX();

    protected abstract int getScanAreaPointY();

    protected abstract int getContainerWidth();

    protected abstract int getContainerHeight();

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Every resume restarts scanning, even after a result was delivered before the pause.
        scanning = true;
        SurfaceHolder holder = getSurfaceView().getHolder();
        if (!callbackAdded) {
            holder.addCallback(this);
            callbackAdded = true;
        }
        if (hasSurface) {
            // If the surface already exists, surfaceCreated won't come again, so the camera is
            // opened here.
            openCamera(holder);
        }
    }

    @Override
    protected void onPause() {
        // Cleared before closing, so a surfaceCreated that arrives while paused won't reopen the
        // camera.
        resumed = false;
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued decodes are discarded; a decode still running posts a result that onFrameDecoded
        // drops, because onPause has already cleared camera.
        decodeExecutor.shutdownNow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (resumed) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    public void toggleLight() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // Cameras without torch support are left alone, and lightOn stays unchanged.
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return;
        }
        lightOn = !lightOn;
        parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public void shouldResumeCamera() {
        scanning = true;
        if (camera != null) {
            // With no open camera, openCamera arms the callback later, because scanning is now
            // true.
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void finishActivityLIRO() {
        finish();
        overridePendingTransition(R.anim.transition_left_popin, R.anim.transition_right_popout);
    }

    private void openCamera(SurfaceHolder holder) {
        int count = Camera.getNumberOfCameras();
        // Returns at once if the camera is already open, or if the device has no camera, which
        // leaves the page without preview.
        if (camera != null || count == 0) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Falls back to camera 0 when no back-facing camera is found.
        int id = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        // Reloads info for the chosen id, because after a failed search the loop leaves it holding
        // the last camera it examined.
        Camera.getCameraInfo(id, info);
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        // Example: a back camera mounted at 90 with the display in natural rotation gives (90 - 0
        // + 360) % 360 = 90; with the display turned 90 it gives 0. Front cameras are mirrored,
        // hence the subtraction from 360.
        rotation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
        try {
            camera = Camera.open(id);
            camera.setDisplayOrientation(rotation);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Read back after setParameters, so it is the size the frames will actually have.
            previewSize = camera.getParameters().getPreviewSize();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // No permission yet, or the camera is in use: the page stays without preview.
            closeCamera();
            return;
        }
        // Reset for each newly opened camera, so the next toggleLight turns the torch on.
        lightOn = false;
        // After a delivered result, no frame is requested until shouldResumeCamera is called.
        if (scanning) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // A null camera marks it closed; openCamera checks this, and it makes frames and
            // decodes still pending from that camera stale.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera frameCamera) {
        // Frames from a closed camera, or frames that arrive after a result, are dropped without
        // arming another callback.
        if (!scanning || frameCamera != camera || data == null) {
            return;
        }
        // Copied into locals so the background task uses this frame's geometry even if the camera
        // is reopened meanwhile.
        final int width = previewSize.width;
        final int height = previewSize.height;
        final Rect area = frameArea(width, height);
        // The next frame is requested only after this result returns to the UI thread, so normally
        // only one frame is in flight at a time.
        decodeExecutor.execute(() -> {
            String text;
            try {
                // Crops the luminance plane to the scan area without rotating it, since the
                // rectangle is already in frame coordinates.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                        area.left, area.top, area.width(), area.height(), false);
                text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (ReaderException | IllegalArgumentException e) {
                text = null;
            } finally {
                // Reset after every frame, whether the decode succeeded or not, because
                // decodeWithState keeps state between calls.
                reader.reset();
            }
            final String result = text;
            // Passes this frame's camera so the UI side can tell whether that camera is still the
            // current one.
            runOnUiThread(() -> onFrameDecoded(frameCamera, result));
        });
    }

    private void onFrameDecoded(Camera frameCamera, String result) {
        // Drops results from a closed or replaced camera, and any result that arrives after
        // scanning stopped.
        if (!scanning || frameCamera != camera) {
            return;
        }
        if (result == null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        // Cleared before handleResult, so a subclass may call shouldResumeCamera from inside it.
        scanning = false;
        handleResult(1, result);
    }

    /**
     * Maps the scan area, given in container pixels of the shown (rotated) preview, to the
     * camera frame's own coordinates.
     */
    private Rect frameArea(int fw, int fh) {
        int cw = getContainerWidth();
        int ch = getContainerHeight();
        if (cw <= 0 || ch <= 0 || getScanAreaWidth() <= 0 || getScanAreaHeight() <= 0) {
            return new Rect(0, 0, fw, fh);
        }
        // At 90 or 270 the shown preview is the frame turned on its side, so its width is the
        // frame's height.
        boolean turned = rotation % 180 != 0;
        int rw = turned ? fh : fw;
        int rh = turned ? fw : fh;
        // Example: frame 1920x1080, rotation 90, container 1080x1920, scan area at (240,660) sized
        // 600x600 gives rw=1080 and rh=1920, so l=240, t=660, r=840, b=1260.
        int l = getScanAreaPointX() * rw / cw;
        int t = getScanAreaPointY() * rh / ch;
        int r = (getScanAreaPointX() + getScanAreaWidth()) * rw / cw;
        int b = (getScanAreaPointY() + getScanAreaHeight()) * rh / ch;
        Rect rect;
        switch (rotation) {
            // For the example, this gives Rect(660, 1080-840=240, 1260, 1080-240=840) in frame
            // pixels.
            case 90:
                rect = new Rect(t, fh - r, b, fh - l);
                break;
            case 180:
                rect = new Rect(fw - r, fh - b, fw - l, fh - t);
                break;
            case 270:
                rect = new Rect(fw - b, l, fw - t, r);
                break;
            default:
                rect = new Rect(l, t, r, b);
        }
        // Clips the rectangle to the frame; an area lying wholly outside it falls back to the full
        // frame.
        if (!rect.intersect(0, 0, fw, fh)) {
            rect.set(0, 0, fw, fh);
        }
        return rect;
    }
}
