/*
 * Process-wide string-to-string store built on AbsManager; the nested holder creates the single
 * instance on the first getInstance call.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.data.AbsManager;

class DeviceMapClientManager extends AbsManager<String, String> {

    private static final class Holder {
        private static final DeviceMapClientManager instance = new DeviceMapClientManager();
    }

    public static DeviceMapClientManager getInstance() {
        return Holder.instance;
    }

    private DeviceMapClientManager() {
    }
}
