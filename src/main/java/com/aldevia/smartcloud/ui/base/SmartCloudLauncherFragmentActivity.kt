/*
 * Activity that hosts a stack of fragments in fl_container. It picks one of two layouts depending
 * on whether fits-system-window is enabled. navigateTo passes fragments to FragmentUtil with true
 * as the back-stack flag. Back presses pop that stack, and the activity finishes once one entry or
 * fewer remains.
 */
package com.aldevia.smartcloud.ui.base

import androidx.fragment.app.Fragment

import cn.aldevia.base.utils.FragmentUtil

import com.aldevia.smartcloud.R

open class SmartCloudLauncherFragmentActivity : SmartCloudBaseActivity() {

    private val TAG = javaClass.simpleName

    override fun getLayoutId(): Int {
            return if (false == isFitsSystemWindowEnable()) {
                R.layout.activity_unfit_fragment_container
            } else {
                R.layout.activity_frame_container
            }
        }

    override fun initView() {

    }

    /**
     * Always returns true so the press is consumed, and final so subclasses keep this behaviour.
     */
    final override fun handlerBackPressed(): Boolean {
        val fragmentManager = supportFragmentManager
        // Popping the last remaining entry would leave the container empty, so the activity
        // finishes instead.
        if (fragmentManager.backStackEntryCount <= 1) {
            finishActivityLIRO()
        } else {
            fragmentManager.popBackStack()
        }
        return true
    }

    fun navigateTo(fragment: Fragment?) {
        navigateTo(fragment, true)
    }

    fun navigateTo(fragment: Fragment?, animation: Boolean) {
        // A null fragment is ignored without navigating.
        fragment?.let { FragmentUtil.navigateTo(it, supportFragmentManager, navigateToContainerId(), true, animation) }
    }

    protected fun navigateToContainerId(): Int = R.id.fl_container

}
