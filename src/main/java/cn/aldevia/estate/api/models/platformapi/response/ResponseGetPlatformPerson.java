package cn.aldevia.estate.api.models.platformapi.response;

import cn.aldevia.api.model.BasePageListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.platformapi.Person;

/**
 * Persons come paged inside the status wrapper.
 */
public class ResponseGetPlatformPerson extends BaseStatusResponse<BasePageListResponse<Person>> {
}
