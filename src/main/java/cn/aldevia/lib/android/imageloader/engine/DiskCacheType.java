package cn.aldevia.lib.android.imageloader.engine;

/**
 * int codes for the disk cache mode, named after Glide's strategies. The builder defaults to
 * AUTOMATIC.
 */
public interface DiskCacheType {

    /**
     * Caching nothing
     */
    int NONE = 0;

    /**
     * Caching only the data source, leaving the decoded and transformed image to be done again
     * later if needed.
     */
    int DATA = 1;

    /**
     * Caching only resources, the decoded and transformed image.
     */
    int RESOURCE = 2;

    /**
     * Caching both the data source and the resource, the most aggressive caching strategy.
     */
    int ALL = 3;

    /**
     * Caching whatever Glide thinks makes the most sense for the resource.
     */
    int AUTOMATIC = 4;

}
