package cn.aldevia.api.model.userapi.user.response;

import java.util.HashMap;

/**
 * 自定义属性的key和value
 */
@SuppressWarnings("serial")
public class ResponseUserGetSingleProperty extends HashMap<String, String> {
}
