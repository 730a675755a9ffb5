/*
 * Response body holding a list of T plus a count.
 */
package cn.aldevia.api.model;

import java.util.List;

/**
 * 列表 response 返回基类
 *
 */

public class BaseListResponse<T> {
    public List<T> list;
    public int count;
}
