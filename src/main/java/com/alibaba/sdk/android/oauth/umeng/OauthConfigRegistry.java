/*
 * Static lookup tables for OAuth through the Umeng social library. configByMedia maps each
 * supported platform to an OauthInfoConfig built from string names. mediaByCode maps integer
 * platform codes to those same platforms. Both maps are public and mutable, and they are filled
 * once in the static initializer.
 */
package com.alibaba.sdk.android.oauth.umeng;

import com.alibaba.sdk.android.oauth.OauthInfoConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class OauthConfigRegistry {

    public static Map<SHARE_MEDIA, OauthInfoConfig> configByMedia = new HashMap<SHARE_MEDIA, OauthInfoConfig>();

    public static Map<Integer, SHARE_MEDIA> mediaByCode = new HashMap<Integer, SHARE_MEDIA>();

    static {

        configByMedia.put(SHARE_MEDIA.QQ, new OauthInfoConfig("appId", "openid", "access_token"));

        configByMedia.put(SHARE_MEDIA.SINA, new OauthInfoConfig("appkey", "uid", "access_token", "access_key"));

        configByMedia.put(SHARE_MEDIA.WEIXIN, new OauthInfoConfig("appId", "openid", "access_token"));

        // Each code maps to a platform that also has an entry in configByMedia, so a code lookup
        // followed by a config lookup finds a config.
        mediaByCode.put(4, SHARE_MEDIA.QQ);
        mediaByCode.put(3, SHARE_MEDIA.SINA);
        mediaByCode.put(2, SHARE_MEDIA.WEIXIN);
    }
}
