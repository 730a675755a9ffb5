/*
 * Launches the system camera, gallery picker and crop screen for a result, from either an Activity
 * or a Fragment. Each public start method forwards to a private builder that fills an Intent. That
 * Intent then goes to startActivityForResult, which dispatches on the caller's real type, so the
 * result comes back to that Activity's or Fragment's onActivityResult with one of the REQUEST_
 * codes. Captured and cropped images are written to Uris the caller supplies; a picked image's Uri
 * comes back in the result Intent.
 */
package cn.aldevia.base.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ImagePickHelper {
    /**
     * Request codes that the caller matches in onActivityResult to tell which screen returned.
     * They must stay distinct from any other request codes used by the same Activity or Fragment.
     */
    public static final int REQUEST_CAPTURE = 1;
    public static final int REQUEST_PICK = 2;
    public static final int REQUEST_CROP = 4;

    public static void startCapture(Activity activity, Uri uri) {
        capture(activity, uri);
    }

    public static void startCapture(Fragment fragment, Uri uri) {
        capture(fragment, uri);
    }

    public static void startCrop(Fragment fragment, Uri uri) {
        capture(fragment, uri);
    }

    public static void startPick(Activity activity) {
        pick(activity);
    }

    public static void startPick(Fragment fragment) {
        pick(fragment);
    }

    public static void startCrop(Activity activity, Uri sourceUri, int width, int height, Uri targetUri, boolean outputUriPermission) {
        crop(activity, sourceUri, width, height, targetUri, outputUriPermission);
    }

    public static void startCrop(Fragment fragment, Uri sourceUri, int width, int height, Uri targetUri, boolean outputUriPermission) {
        crop(fragment, sourceUri, width, height, targetUri, outputUriPermission);
    }

    /**
     * The parameter type is View.OnCreateContextMenuListener because both Activity and Fragment
     * implement it, so one method serves both kinds of caller.
     */
    private static void capture(final View.OnCreateContextMenuListener listener, Uri uri) {
        Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT tells the camera app where to save the full photo, so the caller reads the
        // image from uri rather than from the result Intent.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // On API 24 and up these flags give the camera app temporary read and write access to uri,
        // which matters when it is a content Uri owned by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(listener, captureIntent, REQUEST_CAPTURE);
    }


    private static void pick(final View.OnCreateContextMenuListener listener) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(listener, intent, REQUEST_PICK);
    }

    private static void crop(final View.OnCreateContextMenuListener listener, Uri sourceUri, int width, int height, Uri targetUri, boolean outputUriPermission) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        intent.setDataAndType(sourceUri, "image/*");
        // A zero width or height leaves out both the aspect ratio and the output size, so the crop
        // screen uses its own defaults. For example, 300 by 300 asks for a 1:1 crop scaled to 300
        // by 300 pixels.
        if (!(width == 0 || height == 0)) {
            intent.putExtra("aspectX", width);
            intent.putExtra("aspectY", height);
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);
        }
        intent.putExtra("scale", true);
        // return-data false asks the crop screen to write the result to targetUri rather than
        // return it as a bitmap in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
        // The grant flags are added only on API 24 and up, and only when the caller asks for them
        // through outputUriPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && outputUriPermission) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(listener, intent, REQUEST_CROP);
    }

    /**
     * Any other listener type falls through both branches, so nothing is started and no error is
     * reported.
     */
    private static void startActivityForResult(final View.OnCreateContextMenuListener listener, Intent intent, int requestCode) {
        if (listener instanceof Activity) {
            ((Activity) listener).startActivityForResult(intent, requestCode);
        } else if (listener instanceof Fragment) {
            ((Fragment) listener).startActivityForResult(intent, requestCode);
        }
    }
}
