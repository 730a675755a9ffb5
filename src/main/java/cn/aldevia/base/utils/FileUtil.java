/*
 * File helpers built around a cache folder and one stream reader. getFilePathByUri tries the Uri's
 * own path, then MediaStore's DATA column, and at last copies the content into the cache folder
 * through createFile. readAll buffers a whole stream and is shared by the copy, the asset reader
 * and BitmapUtil; cloneSerializableObject backs CloneUtil's deep copy. Except in readAll, failures
 * are logged and turned into null rather than thrown.
 */
package cn.aldevia.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    private FileUtil() {
    }

    /**
     * The app's external cache folder, or the internal one when there is no external storage.
     */
    public static File getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache is null when shared storage is unavailable.
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * An empty file of that name in the folder (created if needed); null when it cannot be made.
     */
    public static File createFile(String fileName, File dir) {
        // A missing folder is made along with its parents; if that fails, no file is tried.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try {
            // An existing file is returned with its content untouched.
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            LogUtil.e("createFile failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * The path of a file or content Uri; content without a file path is copied into the cache folder.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // The try closes the cursor. A provider that rejects the DATA column throws; that is
        // logged, and the method falls back to a copy.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            LogUtil.e("query file path failed: " + e.getMessage());
        }
        // The copy's name is the current millis, an underscore and the Uri's last segment, e.g.
        // 123_photo.jpg; a Uri with no segments yields 123_null.
        File copy = createFile(System.currentTimeMillis() + "_" + uri.getLastPathSegment(), getAppCacheDir(context));
        if (copy == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            // The whole content is held in memory at once before it is written.
            out.write(readAll(in));
            return copy.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("copy file failed: " + e.getMessage());
            return null;
        }
    }

    public static String readAssetsFile2String(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e("read asset failed: " + fileName);
            return null;
        }
    }

    /**
     * Reads to the end of the stream in 8 KB chunks but does not close it; callers close their own
     * streams.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A deep copy made by Java serialization; null when the object cannot be serialized.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cloneSerializableObject(T obj) {
        if (obj == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Closing the object stream flushes it, so the byte array is complete before it is
            // read back.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(obj);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // An object that is not serializable ends here with a NotSerializableException, which
            // is an IOException, and gives null.
            LogUtil.e("clone failed: " + e.getMessage());
            return null;
        }
    }
}
