/*
 * Lazily creates a shared holder that hands the XLink Retrofit instance to the AbsApiManager base
 * and serves the XLinkUserService implementation. getApiInterfacesClazz names that one interface,
 * and getUserService asks the base for it by class.
 */
package com.aldevia.smartcloud.cloud.xlink;

import cn.aldevia.api.base.AbsApiManager;

import com.aldevia.smartcloud.cloud.user.XLinkUserService;

public class UserServiceApiManager extends AbsApiManager {

    private static UserServiceApiManager sUserServiceApiManager;

    public static UserServiceApiManager getInstance() {
        if (sUserServiceApiManager == null) {
            synchronized (UserServiceApiManager.class) {
                if (sUserServiceApiManager == null) {
                    sUserServiceApiManager = new UserServiceApiManager();
                }
            }
        }
        return sUserServiceApiManager;
    }

    public UserServiceApiManager() {
        super();
        // Constructing this creates XLinkRetrofitHelper's instance first if it does not exist yet,
        // which reads the app config.
        initRetrofit(XLinkRetrofitHelper.getInstance().getDefaultRetrofit());
    }

    @Override
    protected Class[] getApiInterfacesClazz() {
        return new Class[]{XLinkUserService.class};
    }


    public XLinkUserService getUserService() {
        return getApiInterface(XLinkUserService.class);
    }
}
