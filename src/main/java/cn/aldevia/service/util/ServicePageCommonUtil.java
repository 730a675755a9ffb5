/*
 * Static helpers that read the service page configuration held by ServicePageDelegate, either to
 * tell which app variant is running or to resolve resource ids, service icons and the grid span
 * count through its config adapter.
 */
package cn.aldevia.service.util;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.service.ServicePageDelegate;

public class ServicePageCommonUtil {
    /**
     * 判断当前项目是否是商户端
     */
    public static boolean isBusiness() {
        return StringUtil.equals("APP_PROJECT_BUSINESS", ServicePageDelegate.getServicePageConfig().getAppProjectName());
    }

    /**
     * 判断当前项目是否是业主端
     */
    public static boolean isOwner() {
        return StringUtil.equals("APP_PROJECT_OWNER", ServicePageDelegate.getServicePageConfig().getAppProjectName());
    }

    /**
     * Resolves a layout by name through the same adapter lookup as getResourceId, so both methods
     * return the same id for the same name.
     */
    public static int getLayoutId(String layoutName) {
        return ServicePageDelegate.getServicePageConfig().getConfigAdapter().getResourceId(layoutName);
    }

    public static int getResourceId(String name) {
        return ServicePageDelegate.getServicePageConfig().getConfigAdapter().getResourceId(name);
    }

    public static int getServiceIcon(String name) {
        return ServicePageDelegate.getServicePageConfig().getConfigAdapter().getServiceIcon(name);
    }

    public static int getServiceSpanCount() {
        return ServicePageDelegate.getServicePageConfig().getConfigAdapter().getServiceSpanCount();
    }
}
