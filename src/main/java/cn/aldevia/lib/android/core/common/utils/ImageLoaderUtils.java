/*
 * Resolves an image loader service by falling back through three sources: the registered app
 * context's loader, then the router's loader provider, then a fresh default instance.
 */
package cn.aldevia.lib.android.core.common.utils;

import cn.aldevia.lib.android.core.XRouter;
import cn.aldevia.lib.android.core.service.AbsAppContext;
import cn.aldevia.lib.android.core.service.IImageLoaderService;
import cn.aldevia.lib.android.core.service.impl.DefaultImageLoaderService;

public class ImageLoaderUtils {

    /**
     * A registered app context wins outright, and its loader is returned as is without trying the
     * later steps; the default instance built last is never passed to init, which its with() copes
     * with by creating its header map on first use.
     */
    public static IImageLoaderService getImageLoaderService() {
        AbsAppContext appContext = XRouter.getServiceByPath(AbsAppContext.class, "/AppContext/AppContext");
        if (appContext != null) {
            return appContext.getImageLoaderService();
        }
        IImageLoaderService imageLoaderService = XRouter.getServiceByPath(IImageLoaderService.class, "/XCoreService/ImageLoaderService");
        if (imageLoaderService != null) {
            return imageLoaderService;
        }
        return new DefaultImageLoaderService();
    }
}
