/*
 * Base fragment that combines three inputs (resumed, not hidden, user-visible hint) into one
 * visibility value and calls onVisibilityChanged only when that value flips. Hidden and hint
 * changes are pushed down to XFragment children, so nested fragments follow their parent. On
 * becoming visible it registers itself as its XActivity's current fragment, which sends that
 * activity's back presses to onBackPressed here.
 */
package cn.aldevia.lib.android.component.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import cn.aldevia.lib.android.component.activity.XActivity;
import cn.aldevia.lib.android.component.helper.DialogHelper;
import cn.aldevia.lib.android.component.lifecycle.FragmentLifecycleObserver;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import java.util.List;

/**
 * 基类Fragment
 */
public class XFragment extends Fragment implements LifecycleObserver {
    private XActivity mActivity;

    private boolean mIsResumed = false;
    private boolean mIsHidden = false;
    /**
     * Last value passed to onVisibilityChanged; it starts false, so the first visible state
     * produces a callback.
     */
    private boolean mLastVisibility = false;

    public XFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an XActivity; any other host type throws
        // ClassCastException here.
        mActivity = (XActivity) getActivity();
        //添加生命周期的回调
        getLifecycle().addObserver(new FragmentLifecycleObserver(this.getClass().getSimpleName()));
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentResumed(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentResumed(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setFragmentHidden(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setFragmentUserVisibleHint(isVisibleToUser);
    }

    protected XActivity getXActivity() {
        return this.mActivity;
    }

    public DialogHelper getDialogHelper() {
        return getXActivity().getDialogHelper();
    }

    public boolean isFragmentResumed() {
        return mIsResumed;
    }

    public boolean isFragmentHidden() {
        return mIsHidden;
    }

    public boolean isFragmentVisible() {
        // All three must hold, e.g. a resumed fragment hidden via a transaction reports false.
        return mIsResumed && !mIsHidden && getUserVisibleHint();
    }

    protected void onVisibilityChanged(boolean visible) {
        // Only a visible fragment that agrees through shouldSetCurrentFragment is registered;
        // becoming invisible does not unregister it.
        if (visible && getXActivity() != null && shouldSetCurrentFragment()) {
            getXActivity().setCurrentFragment(this);
        }
    }

    private void setFragmentResumed(boolean resumed) {
        mIsResumed = resumed;
        changeVisibility();
    }

    private void setFragmentHidden(boolean hidden) {
        mIsHidden = hidden;
        changeVisibility();
        // Each child receives onHiddenChanged, which runs its own setFragmentHidden, so the change
        // recurses down the fragment tree.
        propagateToChildren(fragment -> fragment.onHiddenChanged(hidden));
    }

    private void setFragmentUserVisibleHint(boolean isVisibleToUser) {
        changeVisibility();
        // The hint is pushed the same way, so each child re-evaluates its visibility and forwards
        // the hint to its own children.
        propagateToChildren(fragment -> fragment.setUserVisibleHint(isVisibleToUser));
    }

    private void changeVisibility() {
        // XOR is true only when the combined value differs from the last one reported: last false,
        // now resumed, shown and hinted gives true, the flag flips and onVisibilityChanged(true)
        // runs once; a repeat call fires nothing.
        if (mLastVisibility ^ isFragmentVisible()) {
            mLastVisibility = !mLastVisibility;
            onVisibilityChanged(mLastVisibility);
        }
    }

    private void propagateToChildren(Consumer<XFragment> consumer) {
        // The child fragment manager is only usable while the fragment is added, so nothing is
        // propagated before that.
        if (isAdded()) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                Stream.of(fragments)
                        .filter(fragment -> fragment instanceof XFragment)
                        .forEach(fragment -> consumer.accept((XFragment) fragment));
            }
        }
    }

    /**
     * Returning true consumes the back press in XActivity.onBackPressed before any of the
     * activity's own handling.
     */
    public boolean onBackPressed() {
        return false;
    }

    protected boolean shouldSetCurrentFragment() {
        // Override to return false to keep this fragment from taking over the activity's
        // back-press routing.
        return true;
    }
}
