package cn.aldevia.smarthome_v2_android.ui.voice.contract;

import cn.aldevia.base.provider.IConfigProvider;
import cn.aldevia.smarthome_v2_android.ui.voice.model.VoicePlatform;

/**
 * 语音接入配置的提供器，用于获取语音接入平台信息
 */
public interface IVoicePlatformProvider extends IConfigProvider<VoicePlatform> {
}
