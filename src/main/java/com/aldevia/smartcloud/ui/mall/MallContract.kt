/*
 * Mall web view contract adding a token refresh to the H5 view.
 */
package com.aldevia.smartcloud.ui.mall

import cn.aldevia.tools.contract.H5Contract

interface MallContract : H5Contract.View {
    fun refreshMallToken()
}
