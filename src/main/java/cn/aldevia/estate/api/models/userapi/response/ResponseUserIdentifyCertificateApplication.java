/*
 * Response that reuses every UserIdentifyCertificate field unchanged and adds none of its own.
 */
package cn.aldevia.estate.api.models.userapi.response;

import cn.aldevia.estate.api.models.userapi.UserIdentifyCertificate;

public class ResponseUserIdentifyCertificateApplication extends UserIdentifyCertificate {
}
