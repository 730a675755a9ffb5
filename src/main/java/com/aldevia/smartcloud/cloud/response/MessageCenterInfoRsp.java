/*
 * Message center summary: an unread count plus one Msg holding a content string.
 */
package com.aldevia.smartcloud.cloud.response;

public class MessageCenterInfoRsp {

    private int unReadCount;
    private Msg msg;

    public MessageCenterInfoRsp() {
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so a Msg needs no enclosing instance and can be built on its own
     * through its implicit no-arg constructor.
     */
    public static class Msg {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
