/*
 * Holds a count and a list of UserNoticeMessageBean; the two are set separately, so count need not
 * equal the list's size.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class QueryUserNoticeMsgRsp {

    private int count;
    private List<UserNoticeMessageBean> list;

    public QueryUserNoticeMsgRsp() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<UserNoticeMessageBean> getList() {
        return list;
    }

    public void setList(List<UserNoticeMessageBean> list) {
        this.list = list;
    }
}
