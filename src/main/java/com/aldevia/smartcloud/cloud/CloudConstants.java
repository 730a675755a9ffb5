/*
 * Cloud-layer crypto and storage settings: a shared-preferences name for authorisation info and
 * two AES seed and IV pairs, one general and one for network use. Both pairs share a 128-bit key
 * length and CBC mode with PKCS7 padding.
 */
package com.aldevia.smartcloud.cloud;

import cn.aldevia.lib.android.foundation.utils.XAESUtils;

public class CloudConstants {

    public static final String SP_NAME_AUTHORIZE_INFO = "authorize_info";

    public static final String AES_SEED = "YOUR_AES_SEED";
    public static final String AES_IV = "1b1a3ec326e9035d";

    public static final String NET_AES_SEED = "YOUR_NET_AES_SEED";
    public static final String NET_AES_IV = "135ba26e3ec3901d";

    public static final XAESUtils.AesKeyLength AES_KEY_LENGTH = XAESUtils.AesKeyLength.KEY_LENGTH_128;
    public static final XAESUtils.AesMode AES_MODE = XAESUtils.AesMode.AEC_CBC_PKCS7PADDING;
}
