/*
 * Builds the guest "mine" screen. getInstance creates the fragment with an empty argument bundle,
 * and onCreateView inflates fragment_guest_mine without attaching it, so the fragment container
 * adds the view itself.
 */
package com.aldevia.guest.smartcloud.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.aldevia.guest.smartcloud.R
import com.aldevia.guest.smartcloud.ui.base.BaseGuestFragment

import kotlin.jvm.JvmStatic

class GuestMineFragment: BaseGuestFragment() {

    companion object {
        @JvmStatic
        fun getInstance(): GuestMineFragment {
            val bundle = Bundle()
            val fragment = GuestMineFragment()
            // An empty bundle is still set, so arguments is non-null for this fragment.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_guest_mine, container, false)
    }

}
