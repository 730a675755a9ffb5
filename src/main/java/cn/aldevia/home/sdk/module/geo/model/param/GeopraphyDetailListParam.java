/*
 * Request carrying several keywords to fetch geography details for.
 */
package cn.aldevia.home.sdk.module.geo.model.param;

import java.util.List;

public class GeopraphyDetailListParam {
    public List<String> params; // 参数列表（关键字）
}
