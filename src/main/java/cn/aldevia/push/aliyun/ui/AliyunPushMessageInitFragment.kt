/*
 * Push-service start-up fragment that first requires READ_PHONE_STATE. checkPushPermission shows
 * an explanation dialog when the permission is denied, and its confirm button starts the runtime
 * request; the result arrives in onRequestPermissionsResult, which either starts the push service
 * or shows a denial dialog that removes the fragment when dismissed.
 */
package cn.aldevia.push.aliyun.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.content.ContextCompat

import cn.aldevia.lib.android.foundation.utils.XResourceUtils
import cn.aldevia.push.aliyun.R
import cn.aldevia.push.manager.ui.PushServiceInitFragment

class AliyunPushMessageInitFragment : PushServiceInitFragment() {

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to pick out this fragment's
         * phone-state request.
         */
        private const val REQUEST_PERMISSIONS_CODE_READ_PHONE_STATE = 0x1001

        @JvmStatic
        fun getInstance(): AliyunPushMessageInitFragment {
            return AliyunPushMessageInitFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Returns true only when nothing was left to do here; a false result means a dialog was shown
     * or the service was started.
     */
    override fun checkPushPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
            // Cancel removes the fragment; confirm asks the system for the permission.
            dialogHelper.dialogBuilder.autoDismiss(true)
                    .title(R.string.dialog_notification_disable_title)
                    .content(R.string.dialog_notification_aliyun_read_phone_state_tips)
                    .negativeText(R.string.dialog_notification_disable_cancel)
                    .onNegative { _, _ -> removeMyself() }
                    .positiveText(R.string.dialog_notification_disable_confirm)
                    .positiveColor(XResourceUtils.resolveColor(requireContext(), R.attr.colorPrimary))
                    .onPositive { _, _ ->
                        requestPhoneStatePermission()
                    }
                    .show()
            return false
        }
        // A false answer starts the service here and returns false; a null service makes the
        // comparison false, so it falls through to true.
        if (mPushService?.isSignUserPush() == false) {
            startPushMessageService()
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSIONS_CODE_READ_PHONE_STATE -> {
                // Empty arrays, a different first permission or any grant value other than
                // PERMISSION_GRANTED all count as a denial.
                if (permissions.firstOrNull() != Manifest.permission.READ_PHONE_STATE || grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
                    dialogHelper.dialogBuilder.autoDismiss(true)
                            .dismissListener { removeMyself() }
                            .title(R.string.dialog_notification_disable_title)
                            .content(R.string.dialog_notification_aliyun_read_phone_state_denied_tips)
                            .positiveColor(XResourceUtils.resolveColor(requireContext(), R.attr.colorPrimary))
                            .positiveText(R.string.dialog_notification_disable_confirm)
                            .show()
                } else {
                    startPushMessageService()
                }
            }
        }
    }

    private fun requestPhoneStatePermission() {
        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_PERMISSIONS_CODE_READ_PHONE_STATE)
    }
}
