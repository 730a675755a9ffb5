/*
 * Carries out image requests with Glide. request reads one ImageLoaderOptions and builds a single
 * Glide request from it: model picks the source, requestOptions maps placeholders, sizing,
 * transformations and caching, and then a target is chosen. The other methods pass cache, pause
 * and memory calls straight to Glide, and XBitmapTransformation lets an XTransformation run inside
 * Glide's chain.
 */
package cn.aldevia.lib.android.imageloader.strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import cn.aldevia.lib.android.imageloader.engine.DiskCacheType;
import cn.aldevia.lib.android.imageloader.engine.ImageLoaderOptions;

/**
 * ImageLoaderStrategy on Glide: turns an ImageLoaderOptions snapshot into one Glide request.
 */
public class GlideImageLoaderStrategy implements ImageLoaderStrategy {

    @Override
    public ImageLoaderOptions.OptionBuilder with(Context context) {
        return new ImageLoaderOptions.OptionBuilder(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void request(ImageLoaderOptions options) {
        // Glide.with ties the request to the lifecycle of the options' context, so with an
        // Activity context the request follows that Activity.
        RequestManager manager = Glide.with(options.getContext());
        boolean asBitmap = options.asBitmap();
        // The double cast through a wildcard lets one RequestBuilder<Object> variable hold either
        // the Bitmap or the Drawable builder, and the target then receives a Bitmap or a Drawable
        // to match.
        RequestBuilder<Object> builder = (RequestBuilder<Object>) (RequestBuilder<?>)
                (asBitmap ? manager.asBitmap() : manager.asDrawable());
        builder = builder.load(model(options)).apply(requestOptions(options));
        // A multiplier such as 0.25f also loads a quarter-size copy that shows until the full
        // image arrives; 0 or less skips this.
        if (options.getThumbSizeMultiplier() > 0) {
            builder = builder.thumbnail(options.getThumbSizeMultiplier());
        }

        final SimpleTarget<Object> simpleTarget = options.getSimpleTarget();
        View view = options.getTargetView();
        // Target priority: a SimpleTarget wins over any view, an ImageView loads directly, and any
        // other view gets the image as its background; with neither set, into is never called and
        // Glide starts no load.
        if (simpleTarget != null) {
            builder.into(new CustomTarget<Object>() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
                    simpleTarget.onResourceReady(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else if (view instanceof ImageView) {
            builder.into((ImageView) view);
        } else if (view != null) {
            builder.into(new CustomViewTarget<View, Object>(view) {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
                    // With asBitmap the resource is a Bitmap, so toDrawable wraps it before it can
                    // become a background.
                    view.setBackground(toDrawable(view, resource));
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // The error drawable can be null, which clears the background.
                    view.setBackground(errorDrawable);
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // Runs when the request is cleared, for example through clear(context, view),
                    // so the old image stops showing.
                    view.setBackground(placeholder);
                }
            });
        }
    }

    /**
     * Bitmaps are wrapped with the view's resources so density scaling matches the view; anything
     * else is taken to be a Drawable from the asDrawable path.
     */
    private static Drawable toDrawable(View view, Object resource) {
        if (resource instanceof Bitmap) {
            return new BitmapDrawable(view.getResources(), (Bitmap) resource);
        }
        return (Drawable) resource;
    }

    /**
     * The first source that is set wins, in this order, so options holding both a url and a file
     * load the url; a resource id of 0 counts as unset. A null result makes Glide show the
     * fallback drawable when one is set.
     */
    private static Object model(ImageLoaderOptions options) {
        if (options.getGlideUrl() != null) {
            return options.getGlideUrl();
        }
        if (options.getUrl() != null) {
            return options.getUrl();
        }
        if (options.getFile() != null) {
            return options.getFile();
        }
        if (options.getBitmap() != null) {
            return options.getBitmap();
        }
        if (options.getDrawable() != null) {
            return options.getDrawable();
        }
        if (options.getResourceId() != 0) {
            return options.getResourceId();
        }
        return null;
    }

    /**
     * For the placeholder, error and fallback images, a drawable takes precedence over a resource
     * id, and an id of 0 means none.
     */
    private static RequestOptions requestOptions(final ImageLoaderOptions options) {
        RequestOptions ro = new RequestOptions();
        if (options.getPlaceholderDrawable() != null) {
            ro = ro.placeholder(options.getPlaceholderDrawable());
        } else if (options.getPlaceholderId() != 0) {
            ro = ro.placeholder(options.getPlaceholderId());
        }
        if (options.getErrorPlaceholder() != null) {
            ro = ro.error(options.getErrorPlaceholder());
        } else if (options.getErrorId() != 0) {
            ro = ro.error(options.getErrorId());
        }
        if (options.getFallbackDrawable() != null) {
            ro = ro.fallback(options.getFallbackDrawable());
        } else if (options.getFallbackId() != 0) {
            ro = ro.fallback(options.getFallbackId());
        }
        // Both sizes must be positive; a width given alone is ignored.
        if (options.getOverrideWidth() > 0 && options.getOverrideHeight() > 0) {
            ro = ro.override(options.getOverrideWidth(), options.getOverrideHeight());
        }
        List<BitmapTransformation> transformations = new ArrayList<>();
        boolean extraTransform = false;
        // Glide keeps only the last of these single transformation calls, so centerCrop plus
        // circleCrop ends up as a circle crop.
        if (options.isCenterCrop()) {
            ro = ro.centerCrop();
            transformations.add(new CenterCrop());
        }
        if (options.isFitCenter()) {
            ro = ro.fitCenter();
            transformations.add(new FitCenter());
        }
        if (options.isCenterInside()) {
            ro = ro.centerInside();
            transformations.add(new CenterInside());
        }
        if (options.isCircleCrop()) {
            ro = ro.circleCrop();
            transformations.add(new CircleCrop());
        }
        // A radius of 0 or less drops the rounding step entirely.
        if (options.isRoundedCorners() && options.getRoundingRadius() > 0) {
            transformations.add(new RoundedCorners(options.getRoundingRadius()));
            extraTransform = true;
        }
        if (options.getCustomTransformation() != null) {
            transformations.add(new XBitmapTransformation(options.getContext(), options.getCustomTransformation()));
            extraTransform = true;
        }
        // Once rounding or a custom step is present, the whole list is applied as one chain in the
        // order built, replacing the single calls above; centerCrop with radius 16 crops first and
        // then rounds the corners by 16 pixels.
        if (extraTransform) {
            ro = ro.transform(transformations.toArray(new BitmapTransformation[0]));
        }
        ro = ro.skipMemoryCache(options.isSkipMemoryCache()).diskCacheStrategy(diskCacheStrategy(options.getDiskCacheType()));
        return ro;
    }

    /**
     * Any value outside the four DiskCacheType constants falls back to AUTOMATIC.
     */
    private static DiskCacheStrategy diskCacheStrategy(int type) {
        switch (type) {
            case DiskCacheType.NONE:
                return DiskCacheStrategy.NONE;
            case DiskCacheType.DATA:
                return DiskCacheStrategy.DATA;
            case DiskCacheType.RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            case DiskCacheType.ALL:
                return DiskCacheStrategy.ALL;
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }

    @Override
    public void clear(Context context, View view) {
        Glide.with(context).clear(view);
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void clearMemoryCache(Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * Glide requires a background thread for this.
     */
    @Override
    public void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void onLowMemory(Context context) {
        Glide.get(context).onLowMemory();
    }

    @Override
    public void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    /**
     * Runs an XTransformation inside Glide, with Glide's bitmap pool behind XBitmapPool.
     */
    private static final class XBitmapTransformation extends BitmapTransformation {
        /**
         * Holds the application context so that a cached transformation does not keep an Activity
         * reachable.
         */
        private final Context context;
        private final XTransformation<Bitmap> transformation;

        XBitmapTransformation(Context context, XTransformation<Bitmap> transformation) {
            this.context = context.getApplicationContext();
            this.transformation = transformation;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Glide's pool is wrapped on each call, so the XTransformation works only through the
            // XBitmapPool interface and can reuse bitmaps from it.
            return transformation.transform(context, new GlideBitmapPool(pool), toTransform, outWidth, outHeight);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key comes only from the transformation's class name, and equals and hashCode
            // also use only the class; keep all three in step, because Glide uses them to match
            // cached results.
            messageDigest.update(transformation.getClass().getName().getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof XBitmapTransformation && ((XBitmapTransformation) o).transformation.getClass() == transformation.getClass();
        }

        @Override
        public int hashCode() {
            return transformation.getClass().getName().hashCode();
        }
    }
}
