package cn.aldevia.lib.android.core;

import cn.aldevia.lib.android.foundation.XError;

/**
 * 应用层错误码
 *
 */
public class BaseErrorCode extends XError {

}
