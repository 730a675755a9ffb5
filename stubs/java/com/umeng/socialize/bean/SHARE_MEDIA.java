// Stand-in for the Umeng share SDK (not served): share and sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    SINA,
    SMS,
    ALIPAY
}
