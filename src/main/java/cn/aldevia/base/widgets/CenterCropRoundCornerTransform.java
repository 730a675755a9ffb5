/*
 * Glide bitmap transformation that center-crops to the target size and then rounds the corners.
 * Glide compares transformations through equals and hashCode for its memory cache and hashes
 * updateDiskCacheKey for its disk cache. All three therefore depend on the class ID and the
 * radius, and on nothing else.
 */
package cn.aldevia.base.widgets;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: center crop, then round the corners by radius pixels.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {

    /**
     * Key prefix that keeps this transformation's cache keys apart from those of other
     * transformations with the same radius.
     */
    private static final String ID = "cn.aldevia.base.widgets.CenterCropRoundCornerTransform";

    private final int mRadius;

    public CenterCropRoundCornerTransform(int radius) {
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The radius is raised to at least 1 pixel, because roundedCorners rejects a radius of 0
        // or less.
        return TransformationUtils.roundedCorners(pool, cropped, Math.max(mRadius, 1));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Adds four big-endian bytes of the radius after the ID bytes; radius 8 adds 00 00 00 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + mRadius;
    }
}
