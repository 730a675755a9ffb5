/*
 * Turns a bitmap, compressed in memory, or a whole file into one byte array; the file path reuses
 * FileUtil.readAll.
 */
package cn.aldevia.base.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * The image compressed as PNG or JPEG at the quality; null for a null bitmap.
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap, boolean png, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so quality is ignored for it; for JPEG, quality runs from 0 to 100.
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public static byte[] file2Bytes(File file) throws IOException {
        // The stream closes even when reading fails, and the IOException reaches the caller.
        try (InputStream in = new FileInputStream(file)) {
            return FileUtil.readAll(in);
        }
    }
}
