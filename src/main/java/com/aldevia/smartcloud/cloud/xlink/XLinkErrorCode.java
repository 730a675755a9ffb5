/*
 * Shared numeric constants: the HTTP success status and the zero success code.
 */
package com.aldevia.smartcloud.cloud.xlink;

public class XLinkErrorCode {
    public static final int EC_HTTP_STATUS_SUCCESS = 200;
    public static final int EC_OK = 0;
}
