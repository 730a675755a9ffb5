package cn.aldevia.home.sdk.module.scene.model.response;

import cn.aldevia.home.sdk.module.scene.model.XGSceneLog;

import java.util.List;

/**
 * 查询所有住址下场景日志列表返回
 */
public class SceneLogListResponse {

    /**
     * 总记录条数
     */
    public int count;
    /**
     * 	场景执行日志数据列表
     */
    public List<XGSceneLog> list;
}
