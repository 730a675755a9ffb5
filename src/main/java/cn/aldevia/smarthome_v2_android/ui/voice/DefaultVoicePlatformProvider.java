/*
 * Supplies voice-platform entries and handles clicks on them. createConfigItems builds entries for
 * the configured platform IDs from one fixed base URL, and handleConfigItem opens an entry's
 * attachUrl in an H5 page. The no-arg constructor configures two platform IDs; the varargs
 * constructor keeps whatever array it is given.
 */
package cn.aldevia.smarthome_v2_android.ui.voice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.tools.H5PageBuilder;
import cn.aldevia.smarthome_v2_android.ui.voice.contract.IVoicePlatformProvider;
import cn.aldevia.smarthome_v2_android.ui.voice.model.VoicePlatform;

import java.util.List;
import java.util.Map;

public class DefaultVoicePlatformProvider implements IVoicePlatformProvider {

    private String[] defaultPlatforms;

    public DefaultVoicePlatformProvider() {
        this("PLATFORM_ALI_TMALL_GENIE", "PLATFORM_DUSMART_SPEAKER");
    }

    public DefaultVoicePlatformProvider(String...defaultPlatforms) {
        this.defaultPlatforms = defaultPlatforms;
    }

    @Override
    public List<VoicePlatform> createConfigItems(Map<String, Object> properties) {
        String url = "https://smarthome-test.example";
        // The properties argument is not read. The result is null only when the constructor was
        // given a null array.
        return defaultPlatforms != null ? VoicePlatform.createDefaultVoiceEntrance(url, defaultPlatforms) : null;
    }

    @Override
    public boolean handleConfigItem(Context context, Fragment fragment, VoicePlatform voicePlatform, Map<String, Object> properties) {
        // platform must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (voicePlatform.platform) {
            case "PLATFORM_ALI_TMALL_GENIE":
            case "PLATFORM_DUSMART_SPEAKER": {
                // TextUtils.isEmpty covers both null and empty, and returning false reports the
                // click as not handled.
                if (TextUtils.isEmpty(voicePlatform.attachUrl)) {
                    return false;
                }
                new H5PageBuilder()
                        .setUrl(voicePlatform.attachUrl)
                        .setFixTitle("智能家居")
                        .setShowTitle(true)
                        .launchPage(context);
                return true;
            }
        }
        // Any other platform ID is reported as handled without any action being taken.
        return true;
    }

    @Override
    public boolean handleOnContextResult(Context context, Fragment fragment, int requestCode, int resultCode, Intent data) {
        return false;
    }

}
