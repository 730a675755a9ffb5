/*
 * One entry in a file's operation record, made of a time string and a message text.
 */
package cn.aldevia.api.model.otherapi;

public class XFileUpdateLog {
    // 时间
    public String time;
    // 消息内容
    public String msg;
}
