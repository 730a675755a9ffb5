/*
 * Enumerates three thread choices a caller can name.
 */
package cn.aldevia.lib.android.rx;

public enum XExecuteThread {

    WORKING_THREAD,

    BACKGROUND_THREAD,

    CURRENT_THREAD

}
