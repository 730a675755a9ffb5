/*
 * Message notice activity service; declares nothing beyond IActivityService.
 */
package cn.aldevia.component.message;

import cn.aldevia.component.base.IActivityService;

public interface IMessageNoticeActivityService extends IActivityService {
}
