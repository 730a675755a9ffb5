/*
 * Single eagerly created holder for the logged-in user; that user's platform decides which adapter
 * XGHomeSDKManager returns.
 */
package cn.aldevia.home.sdk.manager;

import cn.aldevia.home.sdk.module.user.model.XGUser;

/**
 * 描述 用户管理类
 */

public class XGUserManager {
    private static XGUserManager sInstance = new XGUserManager();

    private XGUser user;

    public static XGUserManager getInstance() {
        return sInstance;
    }

    public void setXGUser(XGUser user) {
        this.user = user;
    }

    public XGUser getCurrentUser() {
        return user;
    }

    /**
     * 获取当前用户平台
     *
     * @return
     */
    public String getCurrentPlatform() {
        // Null when no user is set or after logout, which getAdapter turns into the xlink default.
        return user != null ? user.platform : null;
    }

    public void logout() {
        this.user = null;
    }
}
