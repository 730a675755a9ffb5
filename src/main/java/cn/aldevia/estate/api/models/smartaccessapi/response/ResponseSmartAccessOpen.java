/*
 * Fixes BaseStatusResponse's payload type to a single SmartAccessOpen object and adds no members.
 */
package cn.aldevia.estate.api.models.smartaccessapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessOpen;

public class ResponseSmartAccessOpen extends BaseStatusResponse<SmartAccessOpen> {
}
