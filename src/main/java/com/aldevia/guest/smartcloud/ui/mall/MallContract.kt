/*
 * H5 view contract that adds a login request carrying a deep-link payload.
 */
package com.aldevia.guest.smartcloud.ui.mall

import cn.aldevia.tools.contract.H5Contract

interface MallContract : H5Contract.View {

    fun gotoUserLogin(payload: String)
}
