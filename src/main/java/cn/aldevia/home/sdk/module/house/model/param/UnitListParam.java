/*
 * Paging parameters for listing units, adding nothing to PageParam.
 */
package cn.aldevia.home.sdk.module.house.model.param;

import cn.aldevia.home.sdk.model.PageParam;

public class UnitListParam extends PageParam {
}
