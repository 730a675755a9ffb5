package cn.aldevia.api.model.userapi.message.request;

import java.util.ArrayList;

/**
 * desc   :  RequestUserMessageDelete
 */
public class RequestUserMessageDelete extends ArrayList<String> {
}
