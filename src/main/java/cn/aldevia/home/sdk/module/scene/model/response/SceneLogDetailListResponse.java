package cn.aldevia.home.sdk.module.scene.model.response;

import cn.aldevia.home.sdk.module.scene.model.XGSceneLogDetail;

import java.util.List;

/**
 * 查询所有场景执行日志详情返回
 */
public class SceneLogDetailListResponse {

    /**
     * 总记录条数
     */
    public int count;
    /**
     * 	场景执行日志详情数据列表
     */
    public List<XGSceneLogDetail> list;
}
