/*
 * Status response whose payload is a plain String rather than a model object.
 */
package cn.aldevia.estate.api.models.smartlock.response;

import cn.aldevia.api.model.BaseStatusResponse;

public class ResponseSmartLockAddTempPassword extends BaseStatusResponse<String> {
}
