/*
 * Home-page health card that only shows a tip asking the user to bind a body-fat scale or another
 * health device when it is tapped. The binding calls requireView(), which throws until the
 * fragment's view exists, so it is first used in initView.
 */
package cn.aldevia.park.modules.homepage.view

import android.os.Bundle
import android.view.View
import cn.aldevia.base.contract.BaseContract
import cn.aldevia.base.fragment.BaseFragment
import cn.aldevia.base.presenter.BasePresenter
import cn.aldevia.base.viewbinding.viewBinding
import cn.aldevia.park.R
import cn.aldevia.park.databinding.FragmentHomeHealthBinding

class HomeHealthFragment : BaseFragment<BasePresenter<BaseContract.BaseView>>(){

    val binding: FragmentHomeHealthBinding by viewBinding(allocate = { FragmentHomeHealthBinding.bind(requireView()) })

    override fun initView(view: View?, savedInstanceState: Bundle?) {

        binding.cvHealth.setOnClickListener {
            showTipMsg("请绑定体脂称或者其他健康检测设备")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_health

    }

    /**
     * No presenter; the click tip needs none.
     */
    override fun createPresenter(): BasePresenter<BaseContract.BaseView>? {
        return null
    }
}
