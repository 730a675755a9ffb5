package cn.aldevia.api.model.homeapi.request;

/**
 * 编辑家庭
 */

public class RequestHomeModifyHome {

    /**
     * 家庭名称
     */
    public String name;
}
