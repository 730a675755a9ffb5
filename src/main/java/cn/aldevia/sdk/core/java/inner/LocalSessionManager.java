/*
 * Process-wide store of LocalSession objects keyed by string, built on AbsManager; its holder
 * creates the instance on first use.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.data.AbsManager;

final class LocalSessionManager extends AbsManager<String, LocalSession> {

    private static final class Holder {
        private static final LocalSessionManager instance = new LocalSessionManager();
    }

    public static LocalSessionManager getInstance() {
        return Holder.instance;
    }

    private LocalSessionManager() {
    }
}
