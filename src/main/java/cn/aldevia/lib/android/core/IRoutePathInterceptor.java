package cn.aldevia.lib.android.core;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Lets an app redirect route paths before they are built; XRouter looks up one implementation and
 * falls back to the original path when none exists.
 */
public interface IRoutePathInterceptor extends IProvider {

    /**
     * 对路由地址进行重定向
     *
     * @param path 待重定向的路由地址
     * @return 返回重定向后的路由地址
     */
    String interceptPath(String path);

}
