/*
 * Starts system activities to take a photo, pick an image from the gallery or crop an image, from
 * either an Activity or an androidx Fragment. The public start methods forward to three private
 * intent builders. Each builder passes its intent to startActivityForResult with one of the
 * request codes below, so the host's own onActivityResult has to match that code. Capture and crop
 * write their image to a Uri the caller supplies instead of returning it in the result.
 */
package cn.aldevia.tools.helper.camera;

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
     * The codes 1, 2 and 4 differ, so a host can tell which of the three launches a result belongs
     * to.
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

    public static void startCrop(Activity activity,
                                 Uri orgUri,
                                 int aspectX,
                                 int aspectY,
                                 Uri saveUri) {

        crop(activity, orgUri, aspectX, aspectY, saveUri);
    }

    public static void startCrop(Fragment fragment,
                                 Uri orgUri,
                                 int aspectX,
                                 int aspectY,
                                 Uri saveUri) {
        crop(fragment, orgUri, aspectX, aspectY, saveUri);
    }



    /**
     * host is typed as View.OnCreateContextMenuListener because both Activity and androidx
     * Fragment implement it, so one builder serves both overloads.
     */
    private static void capture(View.OnCreateContextMenuListener host, Uri outputUri) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app saves the full-size photo at outputUri, and the result
        // intent need not carry the image.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // On Android N and later the receiving app gets read and write access to a content Uri
        // only through these grant flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(host, captureIntent, REQUEST_CAPTURE);
    }

    private static void pick(View.OnCreateContextMenuListener host) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(host, pickIntent, REQUEST_PICK);
    }

    private static void crop(View.OnCreateContextMenuListener host,
                             Uri orgUri,
                             int aspectX,
                             int aspectY,
                             Uri saveUri) {

        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.putExtra("crop", "true");
        cropIntent.setDataAndType(orgUri, "image/*");

        // A zero in either value leaves the aspect and output size free. outputX and outputY reuse
        // the aspect numbers as pixel sizes, so aspect 300 by 300 gives a 1:1 crop saved at
        // 300x300 pixels.
        if (aspectX != 0 && aspectY != 0) {
            cropIntent.putExtra("aspectX", aspectX);
            cropIntent.putExtra("aspectY", aspectY);
            cropIntent.putExtra("outputX", aspectX);
            cropIntent.putExtra("outputY", aspectY);
        }

        cropIntent.putExtra("scale", true);
        // With return-data false the crop app writes to saveUri instead of putting a bitmap in the
        // result intent, which keeps large images out of the intent.
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        startActivityForResult(host, cropIntent, REQUEST_CROP);
    }

    /**
     * Does nothing when host is neither an Activity nor an androidx Fragment, so no result will
     * arrive.
     */
    private static void startActivityForResult(View.OnCreateContextMenuListener host, Intent intent, int requestCode) {
        if (host instanceof Activity) {
            ((Activity)host).startActivityForResult(intent, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment)host).startActivityForResult(intent, requestCode);
        }
    }
}
