package com.aldevia.smartcloud.core.common.error;

import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

/**
 * 错误码
 */
public class ErrorCode extends CloudErrorCode {
}
