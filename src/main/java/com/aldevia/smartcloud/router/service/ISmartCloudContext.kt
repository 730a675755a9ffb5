/*
 * Declares the business-service contract that exposes the login state, the user, xLink user, house
 * and scene modules, and the currently selected house. Callers reach an implementation by route
 * path, as SmartCloudBaseBusiness does with SERVICE_SMART_CLOUD_CONTEXT. The selected house ID
 * reads as a nullable Long but is set only as a non-null Long, so no caller can clear it through
 * this contract.
 */
package com.aldevia.smartcloud.router.service

import cn.aldevia.lib.android.core.service.IBusinessService
import com.aldevia.smartcloud.core.base.house.IHouseModule
import com.aldevia.smartcloud.core.base.scene.ISceneModule
import com.aldevia.smartcloud.core.base.user.IUserModule
import com.aldevia.smartcloud.core.base.user.IXLinkUserModule

interface ISmartCloudContext : IBusinessService {

    val isLoggedIn: Boolean

    /**
     * 获取用户业务模块
     */
    val userModule: IUserModule

    /**
     * 获取小微用户业务模块
     */
    val xLinkUserModule: IXLinkUserModule

    /**
     * 获取住宅业务模块
     */
    val houseModule: IHouseModule

    /**
     * 获取自动化场景业务模块
     */
    val sceneModule: ISceneModule

    /**
     * 获取当前选中住宅ID
     *
     * @return 住宅ID
     */
    val currentSelectHouseID: Long?

    /**
     * 设置当前选中住宅ID
     *
     * @param selectHouseID 住宅ID
     */
    fun setCurrentSelectHouseID(selectHouseID: Long)
}
