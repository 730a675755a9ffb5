/*
 * Reads a barcode from an image behind a content Uri in two passes. The first pass reads only the
 * image size; the second decodes the image scaled down by a power of two and hands its pixels to
 * zxing. The hybrid binarizer is tried first, and the global-histogram one only when no code is
 * found on the same pixels. Any failure to read the image or find a code yields null.
 */
package com.aldevia.ext.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code or barcode from an image Uri with zxing; null when the image can't be read or
 * holds no code.
 */
public final class UriDecodeHelper {
    /**
     * Bound for the downsampling loop: the decoded image's longer side stays below twice this
     * value.
     */
    private static final int MAX_SIDE = 1024;

    private UriDecodeHelper() {
    }

    public static String decodeUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Fills only outWidth and outHeight; when the Uri can't be read they stay at zero or
        // below, which ends the call.
        readBitmap(uri, context, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Example: a 4000-pixel side gives 4000/2=2000, which is at least 1024, so sample becomes
        // 2; then 4000/4=1000 stops the loop, and the image decodes about 2000 pixels wide.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = readBitmap(uri, context, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels have already been copied out, so the bitmap is recycled before decoding.
        bitmap.recycle();
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (NotFoundException e) {
            try {
                // A second attempt with another binarizer, which can find codes the first one
                // misses on some images.
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (NotFoundException again) {
                return null;
            }
        }
    }

    private static Bitmap readBitmap(Uri uri, Context context, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A provider may return a null stream; that case and IO or permission failures all
            // give a null bitmap.
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
