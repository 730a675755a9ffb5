/*
 * An XException subtype for cloud-layer errors; every constructor passes its error code, plus any
 * sub-code, message or cause, straight to XException.
 */
package com.aldevia.smartcloud.cloud;

import cn.aldevia.lib.android.foundation.XException;

public class CloudException extends XException {
    public CloudException(int code) {
        super(code);
    }

    public CloudException(int code, int subCode) {
        super(code, subCode);
    }

    public CloudException(int code, String message) {
        super(code, message);
    }

    public CloudException(int code, String message, Throwable throwable) {
        super(code, message, throwable);
    }

    public CloudException(int code, Throwable throwable) {
        super(code, throwable);
    }
}
