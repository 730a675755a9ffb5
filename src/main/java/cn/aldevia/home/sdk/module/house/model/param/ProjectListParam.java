/*
 * Paged project query; projectType is an int, so it defaults to 0.
 */
package cn.aldevia.home.sdk.module.house.model.param;

import cn.aldevia.home.sdk.model.PageParam;

public class ProjectListParam extends PageParam {

    // 项目类型
    public int projectType;
}
