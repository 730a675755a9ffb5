/*
 * Activity service type for the service page, adding no members.
 */
package cn.aldevia.component.service;

import cn.aldevia.component.base.IActivityService;

public interface IServicePageActivityService extends IActivityService {
}
