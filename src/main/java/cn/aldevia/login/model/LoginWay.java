/*
 * Describes one login option: a platform key, an icon drawable, a display name and two display
 * flags. createDefaultLoginWay turns platform keys into ready-made options by mapping each known
 * key to a drawable and a string resource. The resulting list keeps the order of the keys passed
 * in.
 */
package cn.aldevia.login.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringDef;
import androidx.annotation.StringRes;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.login.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class LoginWay {
    /**
     * Lint limits annotated parameters to the four constants below. With SOURCE retention, nothing
     * is checked at runtime, so any string still compiles and runs.
     */
    @StringDef({PLATFORM_QQ, PLATFORM_WECHAT, PLATFORM_ALIPAY, PLATFORM_SMS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginWayPlatforms {
    }

    public static final String PLATFORM_QQ = "PLATFORM_QQ";
    public static final String PLATFORM_WECHAT = "PLATFORM_WECHAT";
    public static final String PLATFORM_ALIPAY = "PLATFORM_ALIPAY";
    public static final String PLATFORM_SMS = "PLATFORM_SMS";

    public String platform;
    @DrawableRes
    public int drawRes;
    public String name;
    public boolean usingStyle;
    public boolean showPlatformName;

    /**
     * Returns null when platformIds is null, and an empty list when it is empty. Keys outside the
     * four constants leave both resource IDs at 0 and are skipped, and duplicates give duplicate
     * entries. A null element fails in the string switch with a NullPointerException. For example,
     * passing PLATFORM_SMS and then "OTHER" returns one SMS entry.
     */
    public static List<LoginWay> createDefaultLoginWay(boolean showPlatformName, @LoginWayPlatforms String... platformIds) {
        List<LoginWay> loginWayList = null;

        if (platformIds != null) {
            loginWayList = new ArrayList<>();
            for (String platformId : platformIds) {
                @DrawableRes int drawRes = 0;
                @StringRes int strRes = 0;
                switch (platformId) {
                    case PLATFORM_QQ:
                        drawRes = R.drawable.img_qq_nor;
                        strRes = R.string.login_way_qq;
                        break;
                    case PLATFORM_WECHAT:
                        drawRes = R.drawable.img_wecha_nor;
                        strRes = R.string.login_way_wechat;
                        break;
                    case PLATFORM_ALIPAY:
                        drawRes = R.drawable.img_alipay_nor;
                        strRes = R.string.login_way_alipay;
                        break;
                    case PLATFORM_SMS:
                        drawRes = R.drawable.img_phone_nor;
                        strRes = R.string.login_way_sms;
                }
                if (drawRes != 0 && strRes != 0) {
                    // Entries built here always get usingStyle false, unlike the three-argument
                    // constructor. The name is resolved to text now, not stored as a resource ID.
                    LoginWay loginWay = new LoginWay(platformId, drawRes, CommonUtil.getString(strRes), false, showPlatformName);
                    loginWayList.add(loginWay);
                }
            }
        }

        return loginWayList;
    }

    /**
     * Defaults usingStyle to true and showPlatformName to false.
     */
    public LoginWay(@LoginWayPlatforms String platform, @DrawableRes int drawRes, String name) {
        this(platform, drawRes, name, true, false);
    }

    public LoginWay(@LoginWayPlatforms String platform, @DrawableRes int drawRes, String name, boolean usingStyle, boolean showPlatformName) {
        this.platform = platform;
        this.drawRes = drawRes;
        this.name = name;
        this.usingStyle = usingStyle;
        this.showPlatformName = showPlatformName;
    }

}
