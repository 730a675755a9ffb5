/*
 * Guest home fragment that inflates its view binding in onCreateView and makes a tap anywhere on
 * the root show the login prompt. It tints the drop-down icon and the text of the home-name view
 * with the same color. The binding exists only between onCreateView and onDestroyView.
 */
package com.aldevia.guest.smartcloud.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.aldevia.base.helper.StyleHelper
import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.base.utils.ViewUtil
import com.aldevia.guest.smartcloud.R
import com.aldevia.guest.smartcloud.databinding.FragmentGuestHomeBinding
import com.aldevia.guest.smartcloud.ui.base.BaseGuestFragment

class GuestHomeFragment : BaseGuestFragment() {

    private var _binding: FragmentGuestHomeBinding? = null
    /**
     * Reading this outside the window between onCreateView and onDestroyView throws a
     * NullPointerException because of the !! operator.
     */
    private val binding: FragmentGuestHomeBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuestHomeBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.root.setOnClickListener {
            // Called without a callback, so confirming only opens the splash route and finishes
            // the host activity.
            showUserLoginHintDialog()
        }
        ViewUtil.setViewStatusBarHeightPadding(binding.clHouseInfoAndSceneLayout)
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_down_normal)!!.mutate()
        val homeNameColor: Int = CommonUtil.getColor(R.color.color_main_home_name_address)
        StyleHelper.getInstance().setSingleDrawableTintColor(homeNameColor, drawable)
        // The icon goes in the end slot, which is on the right in left-to-right layouts.
        binding.tvHomeNameMultiStyle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)

        val tvHouseDetailColor: Int = CommonUtil.getColor(R.color.color_main_home_name_address)
        binding.tvHomeNameMultiStyle.setTextColor(tvHouseDetailColor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared here to stop it holding the
        // destroyed view hierarchy.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun getInstance(): GuestHomeFragment {
            val fragment = GuestHomeFragment()
            // An empty bundle is attached so that arguments is never null for this fragment.
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

}
