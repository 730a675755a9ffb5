/*
 * Collects the settings for one image load and starts it. OptionBuilder accumulates a source,
 * placeholders, sizing, shape flags, caching choices and headers through chained setters, and
 * either into method records the destination, builds an ImageLoaderOptions and calls request at
 * once. The constructor copies builder fields one by one, so later builder calls leave a built
 * object unchanged, though the header map, drawables and views are shared by reference. Only the
 * XGlideUrl is reshaped: it receives a non-empty header map through setHeaders and is unwrapped
 * with getGlideUrl. request hands the object to the loader from ImageLoader.getActualImageLoader.
 */
package cn.aldevia.lib.android.imageloader.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.aldevia.lib.android.imageloader.ImageLoader;
import cn.aldevia.lib.android.imageloader.strategy.SimpleTarget;
import cn.aldevia.lib.android.imageloader.strategy.XGlideUrl;
import cn.aldevia.lib.android.imageloader.strategy.XTransformation;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.File;
import java.util.Map;

public class ImageLoaderOptions {
    private Context context;
    /**
     * Null unless the builder had an XGlideUrl; setting url alone never fills it.
     */
    private GlideUrl glideUrl;//加载的网址
    private String url;//加载的网址
    private File file;//要加载的文件
    private Bitmap bitmap;//要加载的bitmap
    private Drawable drawable;//要加载的drawable
    /**
     * An unset id stays 0, the int default, and this class gives 0 no special meaning.
     */
    private int resourceId;//要加载的资源id
    /**
     * Already checked by the builder: within 0 to 1 inclusive, and 0 when thumbnail was never
     * called or got an out-of-range value.
     */
    private float thumbSizeMultiplier;//加载缩略图时的倍率
    private boolean asBitmap;//是否单独作为bitmap加载

    /**
     * Placeholder, error and fallback each have a Drawable form and a resource-id form in separate
     * fields; both may be set at once and this class does not choose between them.
     */
    private Drawable placeholderDrawable;
    private int placeholderId;//占位符的资源id
    private Drawable errorPlaceholder;
    private int errorId;//错误占位符id
    private Drawable fallbackDrawable;
    private int fallbackId;//fallback占位符id
    /**
     * Both stay 0 when override was never called; no size is checked.
     */
    private int overrideWidth;//加载图片后的目标宽度
    private int overrideHeight;//加载图片后的目标高度
    /**
     * The shape flags are independent, so several can be true together; nothing here reconciles
     * them.
     */
    private boolean centerCrop;//加载后的图片填充
    private boolean fitCenter;//加载后的图片填充矩阵
    private boolean circleCrop;//加载后的图片裁剪为圆形
    private boolean roundedCorners;//加载后的图片四角为圆角
    private boolean centerInside;//加载后的图片方式
    private Map<String, String> header;//加载图片的头部请求
    private boolean ignoreHeaderDiff;//加载图片的头部请求用完之后是否立刻清空
    /**
     * Set together with roundedCorners by the builder; 0 when roundedCorners was never called.
     */
    private int roundingRadius;//圆角
    private boolean skipMemoryCache;//是否跳过内存缓存
    /**
     * Holds a DiskCacheType constant, AUTOMATIC by builder default; any other int passed to
     * diskCacheStrategy is stored unchecked.
     */
    private int diskCacheType;//缓存的样式
    /**
     * Filled by into(View); null after into(SimpleTarget) unless an earlier into(View) on the same
     * builder set it.
     */
    private View targetView;

    private SimpleTarget simpleTarget;//如果需要单独使用glide处理图片

    private XTransformation<Bitmap> bitmapTransformation;//自定义转换器

    /**
     * Package-private, so the builder's into methods, which call request right after construction,
     * are the public path to creating one.
     */
    ImageLoaderOptions(OptionBuilder builder) {
        this.context = builder.context;

        this.url = builder.url;
        this.file = builder.file;
        this.bitmap = builder.bitmap;
        this.drawable = builder.drawable;
        this.resourceId = builder.resourceId;
        this.thumbSizeMultiplier = builder.thumbSizeMultiplier;
        this.asBitmap = builder.asBitmap;

        this.placeholderDrawable = builder.placeholderDrawable;
        this.placeholderId = builder.placeholderId;
        this.errorPlaceholder = builder.errorPlaceholder;
        this.errorId = builder.errorId;
        this.fallbackDrawable = builder.fallbackDrawable;
        this.fallbackId = builder.fallbackId;
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;
        this.centerCrop = builder.centerCrop;
        this.fitCenter = builder.fitCenter;
        this.circleCrop = builder.circleCrop;
        this.centerInside = builder.centerInside;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.diskCacheType = builder.diskCacheType;
        this.bitmapTransformation = builder.bitmapTransformation;
        this.header = builder.header;
        this.ignoreHeaderDiff = builder.ignoreHeaderDiff;
        this.roundingRadius = builder.roundingRadius;
        this.roundedCorners = builder.roundedCorners;

        this.targetView = builder.targetView;
        this.simpleTarget = builder.simpleTarget;

        // Headers reach the XGlideUrl only when the map is non-null and non-empty, and are set
        // before getGlideUrl unwraps it; without an XGlideUrl, glideUrl stays null while the
        // header map is still kept in header.
        if (builder.glideUrl != null) {
            if (!(builder.header == null || builder.header.isEmpty())) {
                builder.glideUrl.setHeaders(builder.header);
            }
            this.glideUrl = builder.glideUrl.getGlideUrl();
        }
    }

    public SimpleTarget getSimpleTarget() {
        return simpleTarget;
    }

    public boolean isIgnoreHeaderDiff() {
        return ignoreHeaderDiff;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public Context getContext() {
        return context;
    }

    public GlideUrl getGlideUrl() {
        return glideUrl;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public float getThumbSizeMultiplier() {
        return thumbSizeMultiplier;
    }

    public boolean asBitmap() {
        return asBitmap;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public Drawable getErrorPlaceholder() {
        return errorPlaceholder;
    }

    public int getErrorId() {
        return errorId;
    }

    public Drawable getFallbackDrawable() {
        return fallbackDrawable;
    }

    public int getFallbackId() {
        return fallbackId;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    /**
     * Returns what OptionBuilder.transform stored, or null when it was never called.
     */
    public XTransformation<Bitmap> getCustomTransformation() {
        return bitmapTransformation;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isRoundedCorners() {
        return roundedCorners;
    }

    public int getRoundingRadius() {
        return roundingRadius;
    }

    public boolean isCenterInside() {
        return centerInside;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public int getDiskCacheType() {
        return diskCacheType;
    }

    public View getTargetView() {
        return targetView;
    }

    /**
     * Called by both into methods right after construction; the load itself is done by the loader
     * this delegates to.
     */
    void request() {
        ImageLoader.getActualImageLoader().request(this);
    }

    /**
     * 配置所有的选项及参数
     */
    public static class OptionBuilder {

        /**
         * The only builder value set by the constructor rather than by a chained setter.
         */
        private Context context;
        private XGlideUrl glideUrl;//加载的网址
        private String url;//加载的网址
        private File file;//要加载的文件
        private Bitmap bitmap;//要加载的bitmap
        private Drawable drawable;//要加载的drawable
        private int resourceId;//要加载的资源id
        private float thumbSizeMultiplier;//加载缩略图时的倍率
        /**
         * No setter turns this back off: once asBitmap() runs, the builder keeps it true for every
         * later into.
         */
        private boolean asBitmap = false;//是否单独作为bitmap加载

        private Drawable placeholderDrawable;
        private int placeholderId;//占位符的资源id
        private Drawable errorPlaceholder;
        private int errorId;//错误占位符id
        private Drawable fallbackDrawable;
        private int fallbackId;//fallback占位符id
        private int overrideWidth;//加载图片后的目标宽度
        private int overrideHeight;//加载图片后的目标高度
        private boolean centerCrop;//加载后的图片填充
        private boolean fitCenter;//加载后的图片填充矩阵
        private boolean circleCrop;//加载后的图片裁剪为圆形
        private boolean roundedCorners;//加载后的图片四角为圆角
        private boolean centerInside;//加载后的图片方式

        private Map<String, String> header;//加载图片的头部请求
        private boolean ignoreHeaderDiff;//加载图片的头部请求用完之后是否立刻清空
        private int roundingRadius;//圆角
        /**
         * These defaults mean memory caching is used and the disk strategy is AUTOMATIC unless the
         * matching setters are called.
         */
        private boolean skipMemoryCache = false;//是否跳过内存缓存
        private int diskCacheType = DiskCacheType.AUTOMATIC;//缓存的样式

        private View targetView;
        private SimpleTarget simpleTarget;//如果需要单独使用glide处理图片

        private XTransformation<Bitmap> bitmapTransformation;//自定义转换器

        public OptionBuilder(Context context) {
            this.context = context;
        }

        /**
         * A second call replaces the stored transformation instead of adding to it.
         */
        public OptionBuilder transform(XTransformation<Bitmap> bitmapTransformation) {
            this.bitmapTransformation = bitmapTransformation;
            return this;
        }

        public OptionBuilder ignoreHeaderDiff(boolean ignoreHeaderDiff) {
            this.ignoreHeaderDiff = ignoreHeaderDiff;
            return this;
        }

        /**
         * The map is kept by reference, so edits to it before into still reach the built options;
         * when non-empty it is also passed to the XGlideUrl.
         */
        public OptionBuilder header(Map<String, String> header) {
            this.header = header;
            return this;
        }

        /**
         * 加载glideUrl图片
         *
         * @param glideUrl 需要加载的XGlideUrl
         */
        public OptionBuilder glideUrl(XGlideUrl glideUrl) {
            // Stored separately from url; both can be set and both are carried into the options.
            this.glideUrl = glideUrl;
            return this;
        }

        /**
         * 加载互联网图片
         *
         * @param url 需要加载的url
         */
        public OptionBuilder url(String url) {
            // Source setters only store their value and never clear another source, so a builder
            // can hold a url, file, bitmap, drawable and resource id at once.
            this.url = url;
            return this;
        }

        /**
         * 加载本地文件
         *
         * @param file 需要加载的文件
         */
        public OptionBuilder file(File file) {
            this.file = file;
            return this;
        }

        /**
         * 加载bitmap
         *
         * @param bitmap 需要加载的bitmap
         */
        public OptionBuilder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * 加载drawable
         *
         * @param drawable 需要加载的drawable
         */
        public OptionBuilder drawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        /**
         * 加载资源文件
         *
         * @param resourceId 需要加载的资源文件id
         */
        public OptionBuilder resourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        /**
         * 使用缩略图，值须在0到1之间，超出范围时置为0
         *
         * @param thumbSizeMultiplier 缩略图的参数
         */
        public OptionBuilder thumbnail(float thumbSizeMultiplier) {
            // Bounds are inclusive: 0.25 and 1 are kept, while 1.5 or -0.1 become 0, the same as
            // never calling thumbnail.
            this.thumbSizeMultiplier =
                    thumbSizeMultiplier < 0 || thumbSizeMultiplier > 1 ? 0 : thumbSizeMultiplier;
            return this;
        }

        /**
         * 单独作为bitmap加载，用于非图片控件，如需要bitmap的其他处理
         */
        public OptionBuilder asBitmap() {
            this.asBitmap = true;
            return this;
        }

        /**
         * 添加占位图
         *
         * @param drawable 添加占位图drawable
         */
        public OptionBuilder placeholder(Drawable drawable) {
            // Sets only the Drawable slot; the resource-id form set by placeholder(int) is kept,
            // and the same holds for error and fallback.
            this.placeholderDrawable = drawable;
            return this;
        }

        /**
         * 添加占位图
         *
         * @param resId 添加占位图的资源id
         */
        public OptionBuilder placeholder(int resId) {
            this.placeholderId = resId;
            return this;
        }

        /**
         * 添加错误图
         *
         * @param drawable 错误图drawable
         */
        public OptionBuilder error(Drawable drawable) {
            this.errorPlaceholder = drawable;
            return this;
        }

        /**
         * 添加错误图
         *
         * @param resId 错误图的资源id
         */
        public OptionBuilder error(int resId) {
            this.errorId = resId;
            return this;
        }

        /**
         * 添加fallback图
         *
         * @param drawable fallback代替的drawable
         */
        public OptionBuilder fallback(Drawable drawable) {
            this.fallbackDrawable = drawable;
            return this;
        }

        /**
         * 添加fallback图
         *
         * @param resId fallback代替的资源id
         */
        public OptionBuilder fallback(int resId) {
            this.fallbackId = resId;
            return this;
        }

        /**
         * 请求的图片大小px值
         *
         * @param width  定义宽度
         * @param height 定义高度
         */
        public OptionBuilder override(int width, int height) {
            // Stored as given, zero or negative included; 0 is also what an unset size reads as.
            this.overrideWidth = width;
            this.overrideHeight = height;
            return this;
        }

        /**
         * 填充屏幕中心
         */
        public OptionBuilder centerCrop() {
            // These shape setters are one-way: each sets its flag true, none clears it, and
            // calling several leaves all of them true.
            this.centerCrop = true;
            return this;
        }

        /**
         * 将图片的内容完整居中显示，并按照原始图片比例显示可以显示的尽可能大的大小
         */
        public OptionBuilder fitCenter() {
            this.fitCenter = true;
            return this;
        }

        /**
         * 裁剪为圆形，图片正方形
         */
        public OptionBuilder circleCrop() {
            this.circleCrop = true;
            return this;
        }

        /**
         * 添加圆角效果，角度以像素为单位
         * @param radius 圆角像素
         */
        public OptionBuilder roundedCorners(int radius) {
            // Sets flag and radius together; a repeat call replaces only the radius, so
            // roundedCorners(8) then roundedCorners(16) yields 16.
            this.roundedCorners = true;
            this.roundingRadius = radius;
            return this;
        }

        /**
         * 如果图片比imageview小，则居中显示图片,如果图片比imageview大，则按比例缩小显示该图片全部
         */
        public OptionBuilder centerInside() {
            this.centerInside = true;
            return this;
        }

        /**
         * 跳过内存缓存
         *
         * @param isSkip 是否跳过
         */
        public OptionBuilder skipMemoryCache(boolean isSkip) {
            this.skipMemoryCache = isSkip;
            return this;
        }

        /**
         * @param diskCacheStrategy DiskCacheType.NONE、DiskCacheType.DATA、DiskCacheType.RESOURCE、
         *                          DiskCacheType.ALL、DiskCacheType.AUTOMATIC
         */
        public OptionBuilder diskCacheStrategy(int diskCacheStrategy) {
            // Stored without a range check, so a value outside 0 to 4 passes on unchanged.
            this.diskCacheType = diskCacheStrategy;
            return this;
        }

        /**
         * 对view加载图片
         */
        public void into(View view) {
            // Builds a fresh options object and requests at once, so every setter must come first;
            // the builder keeps its state, so a later into repeats earlier settings, including any
            // SimpleTarget already set.
            this.targetView = view;
            new ImageLoaderOptions(this).request();
        }

        /**
         * 需要单独使用glide处理图片
         */
        public void into(SimpleTarget t) {
            // Same flow as into(View); targetView keeps whatever an earlier into(View) on this
            // builder stored, or null.
            this.simpleTarget = t;
            new ImageLoaderOptions(this).request();
        }
    }
}
