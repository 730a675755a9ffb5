package cn.aldevia.api.model.userapi.message.request;

import java.util.ArrayList;

/**
 * desc   :  RequestUserSetMessageRead
 */
public class RequestUserSetMessageRead extends ArrayList<String> {
}
