/*
 * Device alarm activity service; declares nothing beyond IActivityService.
 */
package cn.aldevia.component.message;

import cn.aldevia.component.base.IActivityService;

public interface IDeviceAlarmActivityService extends IActivityService {
}
