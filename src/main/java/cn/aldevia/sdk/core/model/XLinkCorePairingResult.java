/*
 * Holds the outcome of a pairing exchange (an int result, a short pairing id and a signature byte
 * array), filled through setters and printed by toString, with no validation or copying.
 */
package cn.aldevia.sdk.core.model;

import java.util.Arrays;

/**
 * 配对结果
 */
public class XLinkCorePairingResult {
    private int result; // 配对结果
    private short pairingId; // 配对id
    private byte[] pairingSignature; // 配对签名

    public int getResult() {
        return result;
    }

    /**
     * The byte is sign-extended into the int field, so passing (byte) 0xFF makes getResult return
     * -1, not 255.
     */
    public void setResult(byte result) {
        this.result = result;
    }

    public short getPairingId() {
        return pairingId;
    }

    public void setPairingId(short pairingId) {
        this.pairingId = pairingId;
    }

    public byte[] getPairingSignature() {
        return pairingSignature;
    }

    public void setPairingSignature(byte[] pairingSignature) {
        this.pairingSignature = pairingSignature;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the bytes one by one, and prints null when no signature was set.
        return "XLinkCorePairingResult{" +
                "result=" + result +
                ", pairingId=" + pairingId +
                ", pairingSignature=" + Arrays.toString(pairingSignature) +
                '}';
    }
}
