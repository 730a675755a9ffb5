/*
 * Holds three lists of HomeLinkOperateSubDevice under the keys success, all and fail.
 */
package cn.aldevia.estate.api.models.homelinkapi;

import java.util.List;

public class HomeLinkOperateSubDeviceResultSort {
    public List<HomeLinkOperateSubDevice> success;

    public List<HomeLinkOperateSubDevice> all;

    public List<HomeLinkOperateSubDevice> fail;
}
