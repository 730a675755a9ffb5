/*
 * Collects permission names and splits them into granted and denied by a live check. It then
 * reports at once, goes straight to the system prompt, or first shows the shared explain dialog
 * from the global config. The system prompt runs through a headless PermissionRequestFragment,
 * added under the given FragmentManager and reused by tag. When that prompt returns, every
 * collected permission is checked again before the callback fires. globalConfig is static, so init
 * must run before any builder can show the explain dialog.
 */
package cn.aldevia.base.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import cn.aldevia.base.utils.ToastUtil

/**
 * Asks for runtime permissions and reports once through PermissionRequestCallback. With a request
 * reason, the global explain dialog is shown first; with denied tips, they are toasted when some
 * permission is refused.
 */
class PermissionRequestBuilder private constructor(
    private val context: Context,
    private val fragmentManager: FragmentManager
) {
    /**
     * Keeps insertion order and drops repeats, so asking twice for one permission requests it
     * once.
     */
    private val permissions = LinkedHashSet<String>()
    private var requestReason: String? = null
    private var deniedTips: String? = null

    fun requestPermissions(vararg permissions: String): PermissionRequestBuilder {
        this.permissions.addAll(permissions)
        return this
    }

    fun setRequestReason(reason: String): PermissionRequestBuilder {
        requestReason = reason
        return this
    }

    fun setDeniedTips(tips: String): PermissionRequestBuilder {
        deniedTips = tips
        return this
    }

    @JvmOverloads
    fun request(callback: PermissionRequestCallback? = null) {
        // A snapshot taken before any prompt: with CAMERA granted and LOCATION not, granted is
        // [CAMERA] and denied is [LOCATION].
        val granted = permissions.filter { isGranted(it) }
        val denied = permissions.filterNot { isGranted(it) }
        // An empty set takes this path too: the callback gets true with two empty lists, and no
        // prompt appears.
        if (denied.isEmpty()) {
            callback?.onResult(true, granted, denied)
            return
        }
        val reason = requestReason
        val dialog = globalConfig?.explainDialog
        // Unless both a reason and a global dialog are present, the explanation step is skipped.
        if (reason == null || dialog == null) {
            requestNow(denied, callback)
            return
        }
        val config = PermissionDialogConfig(context, denied)
        config.message = reason
        // Labels come from the package manager; distinct keeps a single line when two permissions
        // share a label.
        config.permissionTips = denied.map { permissionLabel(it) }.distinct()
        config.positiveText = context.getString(android.R.string.ok)
        config.negativeText = context.getString(android.R.string.cancel)
        dialog.setDialogConfig(config)
        // The global dialog is one shared object, so these callbacks replace any set by an earlier
        // request.
        dialog.positiveCallback = AbsPermissionExplainDialog.OnPositiveCallback {
            it.dismissDialog()
            requestNow(denied, callback)
        }
        dialog.negativeCallback = AbsPermissionExplainDialog.OnNegativeCallback {
            it.dismissDialog()
            // Declining reports false with the lists taken before the dialog, and no system prompt
            // is made.
            callback?.onResult(false, granted, denied)
        }
        dialog.showDialog()
    }

    private fun requestNow(toRequest: List<String>, callback: PermissionRequestCallback?) {
        var fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as PermissionRequestFragment?
        if (fragment == null) {
            fragment = PermissionRequestFragment()
            // Committing now, not later, attaches the fragment before request calls
            // requestPermissions on it in the same pass; that call throws for a fragment that is
            // not attached.
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
        }
        fragment.request(toRequest) {
            // Every collected permission is checked again, not just the prompted ones, so the
            // lists cover the whole set.
            val granted = permissions.filter { isGranted(it) }
            val denied = permissions.filterNot { isGranted(it) }
            val tips = deniedTips
            if (denied.isNotEmpty() && tips != null) {
                ToastUtil.getInstance().shortToast(tips)
            }
            callback?.onResult(denied.isEmpty(), granted, denied)
        }
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun permissionLabel(permission: String): String {
        return try {
            val pm = context.packageManager
            pm.getPermissionInfo(permission, 0).loadLabel(pm).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // Fallback for an unknown permission: android.permission.CAMERA becomes CAMERA.
            permission.substringAfterLast('.')
        }
    }

    /**
     * Headless fragment that runs the system permission request and hands back the result.
     */
    class PermissionRequestFragment : Fragment() {
        private var onResult: (() -> Unit)? = null

        internal fun request(permissions: List<String>, onResult: () -> Unit) {
            this.onResult = onResult
            @Suppress("DEPRECATION")
            requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode == REQUEST_CODE) {
                // Clearing before invoking makes a second result for the same request code do
                // nothing; results with other codes are ignored.
                val result = onResult
                onResult = null
                result?.invoke()
            }
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "PermissionRequestBuilder_Fragment"
        private const val REQUEST_CODE = 0x5F1

        /**
         * Shared by the whole process and null until init runs; a later init call replaces it.
         */
        private var globalConfig: PermissionRequestGlobalConfig? = null

        @JvmStatic
        fun init(config: PermissionRequestGlobalConfig) {
            globalConfig = config
        }

        @JvmStatic
        fun newInstance(activity: FragmentActivity): PermissionRequestBuilder =
            PermissionRequestBuilder(activity, activity.supportFragmentManager)

        /**
         * The fragment must be attached.
         */
        @JvmStatic
        fun newInstance(fragment: Fragment): PermissionRequestBuilder =
            PermissionRequestBuilder(fragment.requireContext(), fragment.childFragmentManager)
    }
}
