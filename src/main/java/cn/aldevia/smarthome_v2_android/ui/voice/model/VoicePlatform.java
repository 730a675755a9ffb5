/*
 * Builds the list of voice-assistant entries shown to the user from a base web URL and a set of
 * platform keys. The static factory maps each known key to a drawable, a name string, a
 * description string and an authorization URL under the base URL, and skips keys it does not
 * recognize. The constructor is private, so instances come only from that factory, which sets
 * attachUrl after construction.
 */
package cn.aldevia.smarthome_v2_android.ui.voice.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringDef;
import androidx.annotation.StringRes;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 语音接入平台实体类
 */
public class VoicePlatform {
    /**
     * These two keys are the only values the factory recognizes; the VoicePlatforms annotation
     * restricts constructor arguments to them, at source level only.
     */
    public static final String PLATFORM_ALI_TMALL_GENIE = "PLATFORM_ALI_TMALL_GENIE";
    public static final String PLATFORM_DUSMART_SPEAKER = "PLATFORM_DUSMART_SPEAKER";

    @StringDef({
            PLATFORM_ALI_TMALL_GENIE,
            PLATFORM_DUSMART_SPEAKER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoicePlatforms {}

    /**
     * 接入平台标识
     */
    public String platform;
    /**
     * 接入平台的描述
     */
    public String description;
    /**
     * 接入平台名
     */
    public String name;
    /**
     * 接入平台图片资源
     */
    public int imgRes;
    /**
     * 接入 url
     */
    public String attachUrl;

    /**
     * 获取默认支持的所有语音接入入口
     */
    public static List<VoicePlatform> createDefaultVoiceEntrance(String webUrl, String... platforms) {
        // A null array gives null, not an empty list; calling with no platform arguments gives an
        // empty list.
        if (platforms == null) {
            return null;
        }
        ArrayList<VoicePlatform> voicePlatforms = new ArrayList<>();

        // Without a base URL the fixed default host is used, so attachUrl never starts with
        // "null".
        if (webUrl == null) {
            webUrl = "https://platform.example";
        }

        for (String platform : platforms) {
            @DrawableRes
            int imgRes = 0;
            @StringRes
            int nameRes = 0;
            @StringRes
            int descRes = 0;
            String attachUrl = null;

            // A null element throws NullPointerException here, because a String switch
            // dereferences its value. Each duplicate key produces its own entry.
            switch (platform) {
                case PLATFORM_ALI_TMALL_GENIE:// 天猫精灵的入口
                    imgRes = R.drawable.img_tmall_genie;
                    nameRes = R.string.voice_platform_tmall_genie;
                    descRes = R.string.voice_tmall_genie_description;
                    attachUrl = webUrl + "/tmall-auth/#/smart";
                    break;
                case PLATFORM_DUSMART_SPEAKER:// 小度音响的入口
                    imgRes = R.drawable.img_dusmart_speaker;
                    nameRes = R.string.voice_platform_dusmart_speaker;
                    descRes = R.string.voice_dusmart_speaker_description;
                    attachUrl = webUrl + "/xiao-du-auth/#/smart";
                    break;
                default:
                    // 未知平台不添加入口
            }

            // Unknown keys leave both resources at zero and are dropped here; the returned list
            // keeps the input order.
            if (imgRes != 0 & descRes != 0) {
                VoicePlatform voicePlatform = new VoicePlatform(
                        platform,
                        CommonUtil.getString(descRes),
                        CommonUtil.getString(nameRes),
                        imgRes
                );
                voicePlatform.attachUrl = attachUrl;
                voicePlatforms.add(voicePlatform);
            }
        }
        return voicePlatforms;
    }

    private VoicePlatform(@VoicePlatforms String platform, String description, String name, int imgRes) {
        this.platform = platform;
        this.description = description;
        this.name = name;
        this.imgRes = imgRes;
    }
}
