/*
 * Mac and pid key for one broadcast target, with flag bits recording which kinds of search asked
 * for it.
 */
package cn.aldevia.sdk.core.advertiser;

import cn.aldevia.sdk.common.StringUtil;

class ProductEntry {

    public static int computeHash(String mac, String pid){
        // The pid must be non-null; a null mac hashes on the pid alone.
        return null == mac ? pid.hashCode() : (mac + pid).hashCode();
    }

    public final String mac, pid;
    public int flags;
    private int cachedHash;

    ProductEntry(String mac, String pid){
        this.mac = mac;
        this.pid = pid;
    }

    @Override
    public int hashCode() {
        // A computed hash of zero is simply recomputed on the next call.
        if (cachedHash == 0){
            cachedHash = computeHash(mac, pid);
        }
        return cachedHash;
    }

    @Override
    public boolean equals(Object other) {
        return ProductEntry.class.isInstance(other) && StringUtil.equals(((ProductEntry)other).mac, mac) && StringUtil.equals(((ProductEntry)other).pid, pid);
    }
}
