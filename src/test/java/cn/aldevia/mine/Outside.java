package cn.aldevia.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.aldevia.testing.AppDriver;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Plays the screens outside the app that it asks for a result, such as the camera. */
final class Outside {

    private Outside() {
    }

    /** Waits for the app to ask for this action or activity class; the test answers it instead of starting it. */
    static Intent take(AppDriver app, String actionOrClass) {
        Intent[] found = new Intent[1];
        app.await("a request for " + actionOrClass, () -> {
            // getNextStartedActivity removes each intent it returns, so intents that do not match
            // are dropped while polling.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && (actionOrClass.equals(i.getAction())
                    || i.getComponent() != null && actionOrClass.equals(i.getComponent().getClassName()))) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void reply(Activity caller, Intent request, int resultCode, Intent data) {
        // Delivers the result to the caller's onActivityResult, then idles so work queued by that
        // handling runs before the test goes on.
        shadowOf(caller).receiveResult(request, resultCode, data);
        AppDriver.idle();
    }

    /** Writes a small photo to the path. */
    static void photo(String path) {
        File file = new File(path);
        // The parent folder is created first, since a requested path such as a cache subfolder may
        // not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 40 bitmap compressed as JPEG at quality 90 gives a small valid image
            // file.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // An I/O failure fails the test at once rather than leaving no file.
            throw new AssertionError(e);
        }
    }
}
