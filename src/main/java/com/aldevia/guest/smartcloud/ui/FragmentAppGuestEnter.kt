/*
 * Acts only as a launcher: when created, it opens the guest main activity by its router path with
 * a bottom slide-in animation, then calls removeMyself.
 */
package com.aldevia.guest.smartcloud.ui

import android.os.Bundle
import cn.aldevia.lib.android.core.XRouter
import com.aldevia.guest.smartcloud.SmartCloudGuestRouterConstant
import com.aldevia.guest.smartcloud.ui.base.BaseGuestFragment

class FragmentAppGuestEnter: BaseGuestFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XRouter
            .build(SmartCloudGuestRouterConstant.ACTIVITY_APP_GUEST_ENTER)
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN)
            .navigation(requireContext())
        removeMyself()
    }
}
