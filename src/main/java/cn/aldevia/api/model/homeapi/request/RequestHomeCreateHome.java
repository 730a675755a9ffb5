package cn.aldevia.api.model.homeapi.request;

/**
 * 创建家庭
 */

public class RequestHomeCreateHome {

    /**
     * 家庭名称
     */
    public String name;
}
