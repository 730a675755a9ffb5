package cn.aldevia.api.model.userapi.user.request;

import java.util.HashMap;

/**
 * 自定义属性的key和value
 */
@SuppressWarnings("serial")
public class RequestUserModifyProperty extends HashMap<String, Object> {
}
