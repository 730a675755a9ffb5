/*
 * Groups two HomeLinkOperateSubDeviceResultSort values under the keys add and delete.
 */
package cn.aldevia.estate.api.models.homelinkapi;

public class HomeLinkOperateSubDeviceActionResult {
    public HomeLinkOperateSubDeviceResultSort add;

    public HomeLinkOperateSubDeviceResultSort delete;
}
