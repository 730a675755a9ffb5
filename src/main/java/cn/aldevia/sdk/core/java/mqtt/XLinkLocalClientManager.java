/*
 * Lazily created singleton that is an AbsManager typed with String keys and ClientSession values,
 * adding no behavior of its own.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.data.AbsManager;

final class XLinkLocalClientManager extends AbsManager<String, ClientSession> {

    private static final class Holder {
        private static final XLinkLocalClientManager INSTANCE = new XLinkLocalClientManager();
    }

    public static XLinkLocalClientManager getInstance() {
        return Holder.INSTANCE;
    }

    private XLinkLocalClientManager() {
        super();
    }

}
