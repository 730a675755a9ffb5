/*
 * Paging request for listing a home's scenes.
 */
package cn.aldevia.home.sdk.module.scene.model.param;

import cn.aldevia.restful.api.CommonQuery;

import java.util.Map;

public class SceneListParam {

    /** 住宅ID */
    public String homeId;
    /**
     * 返回数量
     */
    public int limit = 10;
    /**
     * 跳过数量
     */
    public int offset;

    /**
     * 查询规则
     */
    public Map<String, CommonQuery.Query> query;

    /**
     * Only homeId is set here, so limit stays 10, offset stays 0 and query stays null; page 3 at
     * size 10 needs offset 20.
     */
    public SceneListParam(String homeId) {
        this.homeId = homeId;
    }
}
