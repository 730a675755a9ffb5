/*
 * Stores H5 page options as named parameters through the base putParam and fixes
 * IH5ActivityService as the page it launches. Each setter returns this builder type, so calls can
 * be chained.
 */
package cn.aldevia.component.tools;

import cn.aldevia.component.base.ComponentPageBuilder;

/**
 * Page builder for the generic H5 page, launched through the registered IH5ActivityService.
 */
public class H5PageBuilder extends ComponentPageBuilder<H5PageBuilder> {

    /**
     * Public so the launched page reads its options back with the same keys; renaming one here
     * alone breaks that lookup.
     */
    public static final String KEY_URL = "H5_URL";
    public static final String KEY_TITLE = "H5_TITLE";
    public static final String KEY_IS_SHOW_TITLE = "H5_IS_SHOW_TITLE";
    public static final String KEY_BACK_TO_EXIT = "H5_BACK_TO_EXIT";
    public static final String KEY_IS_SHOW_CLOSE_WINDOW = "H5_IS_SHOW_CLOSE_WINDOW";

    public H5PageBuilder() {
        setLaunchPageClazz(IH5ActivityService.class);
    }

    public H5PageBuilder setUrl(String url) {
        return putParam(KEY_URL, url);
    }

    public H5PageBuilder setFixTitle(String title) {
        return putParam(KEY_TITLE, title);
    }

    public H5PageBuilder setShowTitle(boolean showTitle) {
        return putParam(KEY_IS_SHOW_TITLE, showTitle);
    }

    public H5PageBuilder setBack2Exit(boolean back2Exit) {
        return putParam(KEY_BACK_TO_EXIT, back2Exit);
    }

    /**
     * Takes no argument and only ever stores true, so the key is absent unless this is called.
     */
    public H5PageBuilder showCloseWindow() {
        return putParam(KEY_IS_SHOW_CLOSE_WINDOW, true);
    }
}
