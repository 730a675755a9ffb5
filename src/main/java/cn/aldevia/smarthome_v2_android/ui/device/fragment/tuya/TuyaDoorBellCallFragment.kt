/*
 * Shows an incoming doorbell call screen with refuse and answer buttons. Call data arrives through
 * the argument bundle that newInstance builds. Refuse closes the fragment. Answer first asks for
 * microphone permission, and only if it is granted does it launch the receive screen through
 * FragmentLauncherActivity and then close itself. No presenter is created.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import butterknife.OnClick

import cn.aldevia.base.contract.BaseContract
import cn.aldevia.base.fragment.BaseFragment
import cn.aldevia.base.fragment.FragmentLauncherActivity
import cn.aldevia.base.permission.PermissionRequestBuilder
import cn.aldevia.base.presenter.BasePresenter
import cn.aldevia.base.utils.lazyFindView
import cn.aldevia.base.utils.wrapFragmentBundle
import cn.aldevia.smarthome_v2_android.R
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice

class TuyaDoorBellCallFragment : BaseFragment<BasePresenter<BaseContract.BaseView>>(){

    val ivRefuse by lazyFindView<ImageView>( R.id.iv_door_bell_call_refuse)

    val ivAnswer by lazyFindView<ImageView>(R.id.iv_door_bell_call_answer)

    /**
     * device and homeId use !! and a hard cast, so reading either one throws if the fragment was
     * built without newInstance's bundle.
     */
    val device by lazy {
        arguments!!["KEY_DEVICE"] as SHBaseDevice
    }
    val homeId by lazy {
        arguments!!["KEY_HOME_ID"] as String
    }
    /**
     * msgType, msgId and startTime do not throw: a missing or wrongly typed entry falls back to ""
     * or 0L.
     */
    val msgType by lazy {
        arguments?.get("KEY_MESSAGE_TYPE") as? String ?: ""
    }
    val msgId by lazy {
        arguments?.get("KEY_MSG_ID") as? String ?: ""
    }
    val startTime by lazy {
        arguments?.get("KEY_START_TIME") as? Long ?: 0L
    }

    override fun createPresenter(): BasePresenter<BaseContract.BaseView>? {
        return null
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Swallow clicks on the background
        view?.setOnClickListener {

        }
        setDefaultBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_door_bell_call
    }

    @OnClick(R.id.iv_door_bell_call_refuse, R.id.iv_door_bell_call_answer)
    fun onViewClicked(view: View) {

        when (view.id) {
            R.id.iv_door_bell_call_refuse -> finishFragment()

            // Only a granted RECORD_AUDIO permission moves on. If it is denied, the callback does
            // nothing and the call screen stays open.
            R.id.iv_door_bell_call_answer -> PermissionRequestBuilder.newInstance(this)
                    .requestPermissions(Manifest.permission.RECORD_AUDIO)
                    .setDeniedTips("请同意通话权限申请否则无法进行通话")
                    .request { granted, _, _ ->
                        if (granted) {
                            startBellReceiveFragment()
                        }
                    }
        }
    }

    private fun startBellReceiveFragment() {
        // The receive screen gets the same five values this fragment was given, and finishFragment
        // runs after the launch.
        startActivity(FragmentLauncherActivity.buildIntent(activity!!, TuyaDoorBellDetailFragment.createDoorBellReceiveFragment(homeId, device,msgId,msgType,startTime)))
        finishFragment()
    }

    companion object {
        @JvmOverloads
        @JvmStatic
        fun newInstance(homeId: String, device: SHBaseDevice,msgId: String = "",messageType: String = "", starTime: Long = 0): Fragment {
            return TuyaDoorBellCallFragment().wrapFragmentBundle {
                it.putSerializable("KEY_DEVICE", device)
                it.putString("KEY_HOME_ID", homeId)
                it.putString("KEY_MESSAGE_TYPE", messageType)
                it.putString("KEY_MSG_ID", msgId)
                it.putLong("KEY_START_TIME", starTime)
            }
        }
    }
}
