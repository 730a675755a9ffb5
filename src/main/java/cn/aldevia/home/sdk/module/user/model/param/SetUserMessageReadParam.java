/*
 * Names a user and the message IDs to mark read; varargs accept any count, even none.
 */
package cn.aldevia.home.sdk.module.user.model.param;

public class SetUserMessageReadParam {
    public String userId;
    public String[] messageIds;

    public SetUserMessageReadParam(String userId, String... messageIds) {
        this.userId = userId;
        this.messageIds = messageIds;
    }
}
