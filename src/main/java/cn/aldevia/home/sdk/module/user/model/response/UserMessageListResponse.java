/*
 * One page of user messages, using the Message type from UserMessageApi.
 */
package cn.aldevia.home.sdk.module.user.model.response;

import cn.aldevia.restful.api.app.UserMessageApi;

import java.util.List;

public class UserMessageListResponse {
    public int count;
    public List<UserMessageApi.Message> list;
}
