/*
 * Marker contract that adds no members to IBusinessService.
 */
package com.aldevia.smartcloud.router.service

import cn.aldevia.lib.android.core.service.IBusinessService

interface ISmartCloudService : IBusinessService {

}
