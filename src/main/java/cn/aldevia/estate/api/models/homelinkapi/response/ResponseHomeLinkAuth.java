/*
 * Gson response type for authorization, wrapping one HomeLinkAuth payload in the shared status
 * envelope.
 */
package cn.aldevia.estate.api.models.homelinkapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.homelinkapi.HomeLinkAuth;

public class ResponseHomeLinkAuth extends BaseStatusResponse<HomeLinkAuth> {
}
