/*
 * Hosts an Activity's pages as Fragments in a single container view. initView() puts the first
 * fragment from createFragment() into the container and keeps the FragmentManager that the
 * show/hide path uses. Both navigation paths first ask BaseApplication.interruptStartFragment
 * whether the move is allowed. They then optionally set a result target and adjust the fragment's
 * system-window fitting. Navigate hands the fragment to FragmentUtil, while show/hide builds its
 * own transaction that hides the visible fragment. Key presses go to the current BaseFragment
 * first.
 */
package cn.aldevia.base.activity;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.R;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.FragmentUtil;
import cn.aldevia.base.utils.ViewUtil;

/**
 * 基于Fragment的Activity
 */

public abstract class BaseFragmentActivity<P extends BasePresenter<? extends BaseContract.BaseView>> extends BaseActivity<P> {

    /**
     * Supplies the first page. Returning null leaves the container empty.
     */
    protected abstract Fragment createFragment();

    private FragmentManager mFragmentManager;
    /**
     * Read by getLayoutId() through isFitsSystemWindowEnable(). Only an explicit false selects the
     * layout that does not fit system windows.
     */
    private Boolean isFitSystemWindows = true;

    @Override
    public final void initView() {
        // The show/hide methods read this field, so they need initView() to have run first.
        mFragmentManager = getSupportFragmentManager();
        // A fragment is created only when none is reported as current, so a page that already
        // exists is kept rather than covered by a second copy.
        if (getCurrentFragment() == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                // The first page is passed with useMenuForward and isAnimated both false.
                internalNavigate2WithTarget(null, fragment, null, false, false);
            }
        }
    }

    /**
     * 获取Activity的布局ID
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        Boolean fitSystemWindowEnable = isFitsSystemWindowEnable();
        // A null or true result selects the frame container. Only false selects the unfit layout.
        if (fitSystemWindowEnable != null && !fitSystemWindowEnable) {
            return R.layout.activity_unfit_fragment_container;
        } else {
            return R.layout.activity_frame_container;
        }
    }

    /**
     * {@link #getLayoutId()}中Fragment容器的ID
     *
     * @return
     */
    protected int getContainerId() {
        return R.id.fl_container;
    }

    @Override
    protected Boolean isFitsSystemWindowEnable() {
        return isFitSystemWindows;
    }

    @Deprecated
    protected void setFitSystemWindowEnable(boolean enable) {
        isFitSystemWindows = enable;
    }

    @Override
    protected boolean handlerBackPressed() {
        return super.handlerBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current BaseFragment gets the key first. If its onKeyDown returns true the event is
        // consumed here, and otherwise it falls through to the Activity's handling.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) getCurrentFragment();
            if (baseFragment != null) {
                boolean used = baseFragment.onKeyDown(keyCode, event);
                if (used) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showHideFragment(Fragment fragment) {
        internalShowHideWithTarget(null, fragment, null, true);
    }

    public void showHideFragment(Fragment fragment, boolean useMenuForward) {
        internalShowHideWithTarget(null, fragment, null, useMenuForward);
    }

    public void showHideWithTarget(Fragment targetFragment, Fragment fragment, int requestCode) {
        internalShowHideWithTarget(targetFragment, fragment, requestCode, true);
    }

    public void showHideWithTarget(Fragment targetFragment, Fragment fragment, int requestCode,
                                   boolean useMenuForward) {
        internalShowHideWithTarget(targetFragment, fragment, requestCode, useMenuForward);
    }


    public void popBackStack() {
        // Pops synchronously. When the back stack is empty, nothing is popped and the Activity is
        // finished instead.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }


    public void setBackgroundColor(int colorResId) {
        // Needs a current fragment whose view has already been created.
        getCurrentFragment().getView().setBackgroundColor(CommonUtil.getColor(colorResId));
    }

    @Deprecated
    public void navigateTo(Fragment fragment) {
        internalNavigate2WithTarget(null, fragment, null, true, true);
    }

    @Deprecated
    public void navigateTo(Fragment fragment, boolean useMenuForward) {
        internalNavigate2WithTarget(null, fragment, null, useMenuForward, true);
    }

    @Deprecated
    public void navigateTo(Fragment fragment, boolean useMenuForward, boolean isAnimated) {
        internalNavigate2WithTarget(null, fragment, null, useMenuForward, isAnimated);
    }

    @Deprecated
    public void navigateToWithTarget(Fragment targetFragment, Fragment fragment, int requestCode) {
        internalNavigate2WithTarget(targetFragment, fragment, requestCode, true, true);
    }

    public <T extends Fragment> T findFragment(Class<T> clazz) {
        return FragmentUtil.findFragment(getSupportFragmentManager(), clazz);
    }

    private void internalNavigate2WithTarget(Fragment targetFragment, Fragment fragment, Integer requestCode, boolean useMenuForward, boolean isAnimated) {
        // When the application interrupts the move, the method returns before the target fragment
        // is set and before any transaction starts.
        if (BaseApplication.getInstance().interruptStartFragment(this, getCurrentFragment(), fragment, requestCode)) {
            return;
        }
        // A target is set only when both the target and the request code are given. The overloads
        // without a target pass null for both.
        if (targetFragment != null && requestCode != null) {
            fragment.setTargetFragment(targetFragment, requestCode);
        }
        ViewUtil.processFragmentFitSystemWindow(fragment, this);
        FragmentUtil.navigateTo(fragment, getSupportFragmentManager(), getContainerId(), useMenuForward, isAnimated);
    }

    private void internalShowHideWithTarget(Fragment targetFragment, Fragment fragment, Integer requestCode, boolean useMenuForward) {
        if (BaseApplication.getInstance().interruptStartFragment(this, getCurrentFragment(), fragment, requestCode)) {
            return;
        }
        if (targetFragment != null && requestCode != null) {
            fragment.setTargetFragment(targetFragment, requestCode);
        }
        // Uses the container's visible fragment as the one to hide. If the container shows no
        // fragment, or the fragment is already there, nothing is committed, even when the fragment
        // is not yet added.
        Fragment firstFragment = null;
        // When several fragments in the container are visible, the last one in getFragments()
        // order is the one hidden.
        for (Fragment added : mFragmentManager.getFragments()) {
            if (added != null && added.getId() == getContainerId() && !added.isHidden()) {
                firstFragment = added;
            }
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        ViewUtil.processFragmentFitSystemWindow(fragment, this);
        if (firstFragment != null && firstFragment != fragment) {
            transaction.hide(firstFragment);
            // The simple class name serves as both the tag and the back-stack entry name, so two
            // instances of one class share a tag.
            String clazzName = fragment.getClass().getSimpleName();
            if (!fragment.isAdded()) {
                transaction.add(getContainerId(), fragment, clazzName);
            }
            if (useMenuForward) {
                transaction.addToBackStack(clazzName);
            }
            transaction.show(fragment);
            // Commits even after the Activity's state has been saved. A change made then can be
            // lost when that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }
}
