/*
 * Keeps two process-wide flags, whether an Ali gateway and whether an Xlink gateway exists, in one
 * lazily created singleton; the setters store them and the getters return them, with no other
 * logic.
 */
package cn.aldevia.smarthome_v2_android.helper;

public class GatewayHelper {
    private boolean mHasAliGateway;
    private boolean mHasXlinkGateway;


    public static GatewayHelper getInstance() {
        return GatewayHelper.SingletonHolder.INSTANCE;
    }

    private GatewayHelper() {
    }

    public boolean isHasAliGateway() {
        return mHasAliGateway;
    }

    public void setHasAliGateway(boolean hasAliGateway) {
        mHasAliGateway = hasAliGateway;
    }

    public boolean isHasXlinkGateway() {
        return mHasXlinkGateway;
    }

    public void setHasXlinkGateway(boolean hasXlinkGateway) {
        mHasXlinkGateway = hasXlinkGateway;
    }

    /**
     * The instance is created on the first getInstance call, and class initialization runs that
     * creation only once.
     */
    private static class SingletonHolder {
        private final static GatewayHelper INSTANCE = new GatewayHelper();
    }
}
