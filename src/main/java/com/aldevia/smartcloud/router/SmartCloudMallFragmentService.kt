/*
 * Hands the mall screen fragment to the mall component through the IMallFragmentService contract.
 */
package com.aldevia.smartcloud.router

import androidx.fragment.app.Fragment
import cn.aldevia.component.mall.IMallFragmentService
import com.aldevia.smartcloud.ui.mall.SmartCloudMallFragment

/**
 * 商城 Fragment Service
 */
class SmartCloudMallFragmentService : IMallFragmentService() {
    override fun getFragment(tag: String?): Fragment? {
        // The tag, even null, is ignored; every request gets SmartCloudMallFragment.getInstance().
        return SmartCloudMallFragment.getInstance()
    }
}
