/*
 * Integer codes shared by the IPC handler and its interface; the same number means different
 * states per method, e.g. 1 is mute-disabled, talking-disabled or speaker.
 */
package cn.aldevia.homekit.tuya.ipc

interface IPCConstant {

    companion object {

        /*功能不支持*/
        const val FUNC_NOT_SUPPORT = 0

        /*静音功能已支持但被禁用*/
        const val FUNC_MUTE_DISABLED = 1

        /* 静音功能已经启用*/
        const val FUNC_MUTE_ENABLED = 2

        /*对讲功能未启用*/
        const val FUNC_TALKING_DISABLED = 1

        /* 对讲功能已经启用*/
        const val FUNC_TALKING_ENABLED = 2

        /*设置输出声道 扬声器*/
        const val FUNC_SOUND_CHANNEL_SPEAKER = 1
        /*设置输出声道 听筒*/
        const val FUNC_SOUND_CHANNEL_PHONE_EARPIECE = 2
    }
}
