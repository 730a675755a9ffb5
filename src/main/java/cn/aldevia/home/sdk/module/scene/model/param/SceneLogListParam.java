package cn.aldevia.home.sdk.module.scene.model.param;

import cn.aldevia.restful.api.CommonQuery;

import java.util.Map;

/**
 * 查询住址ID住址所有场景执行日志参数
 */
public class SceneLogListParam {
    /**
     * 住址ID
     */
    public String homeId;
    /**
     * 返回数量。如果不填，默认返回10个。
     */
    public int limit = 10;
    /**
     * 跳过数量。如果不填，默认跳过0个。
     */
    public int offset;
    /**
     * 根据场景类型查询规则，例如query={"sceneType":"SCENE"}
     */
    public Map<String, CommonQuery.Query> query;
    /**
     * 排序规则，例如order={"faultTime":"desc"}
     */
    public Map<String, CommonQuery.Order> order;
}
