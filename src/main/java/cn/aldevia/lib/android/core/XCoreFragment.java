/*
 * Base fragment that adds itself to or replaces itself into a fragment manager, and sends results
 * back to its XCoreActivity host. Each attach method derives a tag from the class name and the
 * hash code, removes any fragment that already holds that tag, and then commits this one. The
 * first fragment manager used is cached and reused by later attach and remove calls. Request code,
 * app context and event bus are read the same way as in XCoreActivity.
 */
package cn.aldevia.lib.android.core;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.aldevia.lib.android.component.fragment.XFragment;
import cn.aldevia.lib.android.core.service.AbsAppContext;
import cn.aldevia.lib.android.core.service.EventBusService;
import cn.aldevia.lib.android.foundation.XErrorMsgHelper;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.rx.RxResult;

import java.util.Locale;

public class XCoreFragment<T extends AbsAppContext> extends XFragment {

    private FragmentManager mFragmentManager;


    /**
     * The host must be an XCoreActivity, or the cast throws ClassCastException. The result goes
     * out under the request code that came in through the arguments.
     */
    protected void setResult(int resultCode, Intent data) {
        //noinspection ConstantConditions
        if (getActivity() != null) {
            ((XCoreActivity)getActivity()).onFragmentResult(getRequestCode(), resultCode, data);
        }
    }

    protected void setResultCancel() {
        //noinspection ConstantConditions
        if (getActivity() != null) {
            ((XCoreActivity)getActivity()).onFragmentResult(getRequestCode(), Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * Returns -1 both when there are no arguments and when the request-code key is missing.
     */
    public int getRequestCode() {
        if (getArguments() != null) {
            return getArguments().getInt(RouterConstants.KEY_REQUEST_CODE, RouterConstants.VALUE_DEFAULT_REQUEST_CODE);
        }
        return RouterConstants.VALUE_DEFAULT_REQUEST_CODE;
    }

    public String getFragmentTitle() {
        return "";
    }

    public void commitMyself(FragmentActivity activity) {
        // The remainder keeps the sign of the hash code: a hash of 70000 gives "MyFragment:4465",
        // and a negative hash gives a negative suffix.
        String tag = String.format(Locale.US, "%s:%d",
                this.getClass().getSimpleName(),
                this.hashCode() % 0xFFFF);
        // Only the first manager is kept, so a later call with a different activity or parent
        // still works on the manager cached earlier.
        if (mFragmentManager == null) {
            mFragmentManager = activity.getSupportFragmentManager();
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // remove
        if (fragment != null) {
            // The removal and the add are separate commits, queued in that order.
            // commitAllowingStateLoss lets them run after the host has saved its state, but that
            // change can be lost if the state is restored.
            mFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }

        // The add names no container, so the fragment is attached without a view slot.
        mFragmentManager.beginTransaction()
                .add(this, tag)
                .commitAllowingStateLoss();
    }

    public void replaceMyselfToActivity(FragmentActivity activity, int container_id) {
        String tag = String.format(Locale.US, "%s:%d",
                this.getClass().getSimpleName(),
                this.hashCode() % 0xFFFF);
        if (mFragmentManager == null) {
            mFragmentManager = activity.getSupportFragmentManager();
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // remove
        if (fragment != null) {
            mFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }

        mFragmentManager.beginTransaction()
                .replace(container_id, this, tag)
                .commitAllowingStateLoss();
    }


    public void replaceMyselfToFragment(Fragment fragment, int container_id) {
        String tag = String.format(Locale.US, "%s:%d",
                this.getClass().getSimpleName(),
                this.hashCode() % 0xFFFF);
        // The child manager of the given parent is used only when no manager has been cached yet.
        if (mFragmentManager == null) {
            mFragmentManager = fragment.getChildFragmentManager();
        }
        Fragment PreFragment = mFragmentManager.findFragmentByTag(tag);
        // remove
        if (PreFragment != null) {
            mFragmentManager.beginTransaction()
                    .remove(PreFragment)
                    .commitAllowingStateLoss();
        }

        mFragmentManager.beginTransaction()
                .replace(container_id, this, tag)
                .commitAllowingStateLoss();
    }


    /**
     * Finds this fragment by the tag it was committed under; if the lookup finds nothing, it does
     * nothing.
     */
    public void removeMyself() {
        if (checkXActivityIsNull()) {
            return;
        }

        if (mFragmentManager == null) {
            mFragmentManager = getXActivity().getSupportFragmentManager();
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(this.getTag());
        // remove
        if (fragment != null) {
            mFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }


    private boolean checkXActivityIsNull() {
        return getXActivity() == null;
    }

    public T getAppContext() {
        AbsAppContext appContext = XRouter.getServiceByPath(AbsAppContext.class, RouterConstants.SERVICE_APP_CONTEXT);
        if (appContext == null) {
            throw new IllegalStateException("No Available AppContext Provider…");
        }
        return (T) appContext;
    }

    public EventBusService getEventBusService() {
        return getAppContext().getEventBusService();
    }

    public void register(Object obj) {
        getEventBusService().register(obj);
    }

    public void unregister(Object obj) {
        getEventBusService().unregister(obj);
    }

    public void toastError(RxResult result) {
        // -1003: 本地取消，不提示
        if (result.getError() == -1003) {
            return;
        }
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // error is reported.
        XToast.toast(requireContext(), XErrorMsgHelper.getErrorMsg(requireContext(), result.getError(), result.getSubError()));
    }
}
