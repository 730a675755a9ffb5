/*
 * Builds system intents: one opens the location settings screen, and a share flow first stores the
 * bitmap in the media store to get a URI that other apps can read.
 */
package cn.aldevia.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

public class IntentUtil {

    private IntentUtil() {
    }

    /**
     * Opens the system location settings.
     */
    public static Intent createSettingLocationPermission() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    /**
     * Shares the image through the system chooser; false when it cannot be stored or no app takes it.
     */
    public static boolean shareImage(Activity activity, Bitmap bitmap) {
        // insertImage writes the bitmap into the shared image collection under the title "share"
        // and returns its content URI as a string, or null on failure. Every call adds a new
        // image.
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (url == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        try {
            // A null title leaves the chooser with the system's default title.
            activity.startActivity(Intent.createChooser(intent, null));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
