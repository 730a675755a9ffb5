/*
 * Holds the DH prime as bytes and the generator as a single byte, which is the form a session
 * stores and passes on for shared-secret derivation. The constructor is package-private, so
 * instances come from KeyExchange.toDhParam inside this package.
 */
package cn.aldevia.sdk.core.java.encrypt;

import cn.aldevia.sdk.common.ByteUtil;

public class DhParam {
    public byte[] dhParamP;
    public byte dhParamG;

    DhParam(byte[] dhParamP, byte dhParamG) {
        this.dhParamP = dhParamP;
        this.dhParamG = dhParamG;
    }

    public byte[] getDhParamP() {
        return dhParamP;
    }

    public byte getDhParamG() {
        return dhParamG;
    }

    @Override
    public String toString() {
        return "DHParam{" +
                "dhParamP=" + ByteUtil.bytesToHex(dhParamP) +
                ", dhParamG=" + ByteUtil.byteToHex(dhParamG) +
                '}';
    }
}
