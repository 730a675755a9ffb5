package cn.aldevia.api.model.userapi.message.request;

import cn.aldevia.api.model.userapi.message.UserMessageNotDistrub;

import java.util.ArrayList;

/**
 * desc   :  RequestUserSetMessageNotDistrub
 */
public class RequestUserSetMessageNotDistrub extends ArrayList<UserMessageNotDistrub> {
}
