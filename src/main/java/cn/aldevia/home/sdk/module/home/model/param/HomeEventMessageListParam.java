/*
 * Adds nothing to PageParam; it only gives home event message paging requests their own type.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import cn.aldevia.home.sdk.model.PageParam;

public class HomeEventMessageListParam extends PageParam {
}
