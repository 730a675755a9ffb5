/*
 * Every method forwards to one of four library singletons and returns the result unchanged,
 * keeping no state of its own. The sound-wave setup is session based: init returns an id, and
 * startWifiConfig, loop and release are then handed that id to address the same session.
 */
package com.jd.smartcloudmobilesdk.adapter;

import com.jd.smart.jdlink.JDConfig;
import com.jd.smart.jdlink.JDLink;
import com.jd.smart.jdlink.JDLinkBle;
import com.jd.smart.jdlink.JDLinkSoftAp;
import com.jd.smart.jdlink.model.EccKeyInfo;

/**
 * One entry to the joylink device library for the SDK: LAN commands and one-step setup (JDLink),
 * the BLE key exchange (JDLinkBle), the SoftAP crypto and framing (JDLinkSoftAp) and the
 * sound-wave setup (JDConfig). Arguments are put in the order each library call takes.
 */
public class JDSmartConfig {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final JDSmartConfig sInstance = new JDSmartConfig();

    private JDSmartConfig() {
    }

    public static JDSmartConfig getInstance() {
        return sInstance;
    }

    public String cmdExec(String cmd) {
        return JDLink.getInstance().CmdExec(cmd);
    }

    public int oneStepConfig(byte[] data) {
        // Passes the array's full length along with it. A null array throws NullPointerException
        // here, before the library is reached.
        return JDLink.getInstance().OneStepConfig(data, data.length);
    }

    public byte[] getPublicKey() {
        return JDLinkBle.getInstance().getPublicKeyWrapper();
    }

    public int sharedSecret(byte[] peerPublicKey) {
        return JDLinkBle.getInstance().sharedSecretWrapper(peerPublicKey);
    }

    public byte[] encodeForJdJoylink2Ble(byte[] data) {
        return JDLinkBle.getInstance().encodeForJdJoylink2BleWrapper(data);
    }

    public byte[] decodeForJdJoylink2Ble(byte[] data) {
        return JDLinkBle.getInstance().decodeForJdJoylink2BleWrapper(data);
    }

    public byte[] aesEncode(byte[] data, byte[] key) {
        // The library takes the key first and the data second. This method takes them the other
        // way round, so callers pass the data first.
        return JDLinkSoftAp.getInstance().aesEncodeWrapper(key, data);
    }

    public byte[] aesDecode(byte[] data, byte[] key) {
        // Swapped in the same way as aesEncode: the key goes to the library first.
        return JDLinkSoftAp.getInstance().aesDecodeWrapper(key, data);
    }

    public EccKeyInfo uEccMakeKey(EccKeyInfo eccKeyInfo) {
        return JDLinkSoftAp.getInstance().uEccMakeKeyWrapper(eccKeyInfo);
    }

    public byte[] secretKey(byte[] devicePubKey, byte[] appPriKey) {
        // Swapped here as well: the library receives the app private key before the device public
        // key.
        return JDLinkSoftAp.getInstance().secretKeyWrapper(appPriKey, devicePubKey);
    }

    public byte[] sessionKey(byte[] secret, byte[] rand) {
        return JDLinkSoftAp.getInstance().sessionKeyWrapper(secret, rand);
    }

    public byte[] random32() {
        return JDLinkSoftAp.getInstance().random32Wrapper();
    }

    public byte[] packCRCZoomIN(byte[] data) {
        return JDLinkSoftAp.getInstance().packCRCZoomINWrapper(data);
    }

    public byte[] packCRCZoomOUT(byte[] data) {
        return JDLinkSoftAp.getInstance().packCRCZoomOUTWrapper(data);
    }

    public short packCRC(byte[] data, int length) {
        // length is passed on with data and is not checked against data.length here.
        return JDLinkSoftAp.getInstance().packCRCWrapper(data, length);
    }

    public long init(int role, int randomPort) {
        // The returned id names the session that startWifiConfig, loop and release act on.
        return JDConfig.getInstance().initWrapper(role, randomPort);
    }

    public void startWifiConfig(long id, String ssid, int ssidLength, String password, int passwordLength,
                                String key, int keyLength, byte[] data) {
        // The lengths are passed separately from the strings and are not checked against them
        // here, so callers must supply matching values.
        JDConfig.getInstance().startWifiConfigWrapper(id, ssid, ssidLength, password, passwordLength, key, keyLength, data);
    }

    public void loop(long id) {
        JDConfig.getInstance().loopWrapper(id);
    }

    public void release(long id) {
        JDConfig.getInstance().releaseWrapper(id);
    }
}
