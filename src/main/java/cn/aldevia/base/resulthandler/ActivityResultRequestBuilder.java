/*
 * Lets callers start an activity for result with a callback instead of overriding onActivityResult
 * themselves. init binds a builder to an activity or a fragment. Each start call then finds or
 * adds a headless InvisibleFragment under a fixed tag in the matching FragmentManager and
 * delegates to it. That fragment routes the result back to the listener.
 */
package cn.aldevia.base.resulthandler;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ActivityResultRequestBuilder {
    /**
     * The fixed tag lets repeated requests from the same host reuse one helper fragment instead of
     * adding a new one each time.
     */
    private static final String FRAGMENT_TAG = "ActivityResultRequestBuilder_InvisibleFragment";

    public static ActivityResultRequestBuilder init(FragmentActivity activity) {
        ActivityResultRequestBuilder builder = new ActivityResultRequestBuilder();
        builder.activity = activity;
        return builder;
    }

    public static ActivityResultRequestBuilder init(Fragment fragment) {
        ActivityResultRequestBuilder builder = new ActivityResultRequestBuilder();
        builder.setFragment(fragment);
        return builder;
    }

    private FragmentActivity activity;
    private Fragment fragment;
    private FragmentManager fragmentManager;

    private ActivityResultRequestBuilder() {}

    public void startActivityForResult(Intent intent, IOnActivityResult listener) {
        getInvisibleFragment().startActivityForResult(intent, listener);
    }

    public void startActivityForResult(Intent intent, int requestCode, IOnActivityResult listener) {
        getInvisibleFragment().startActivityForResult(intent, requestCode, listener);
    }

    /**
     * The activity is read here but only used when no fragment is set; with a fragment, the child
     * manager is used instead.
     */
    private void setFragment(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    /**
     * The manager is chosen once and cached: the fragment's child manager when built from a
     * fragment, otherwise the activity's support manager. The helper therefore lives and dies with
     * that host.
     */
    private FragmentManager getFragmentManager() {
        if(fragmentManager == null) {
            if(fragment != null) {
                fragmentManager = fragment.getChildFragmentManager();
            } else {
                fragmentManager = activity.getSupportFragmentManager();
            }
        }
        return fragmentManager;
    }

    private InvisibleFragment getInvisibleFragment() {
        Fragment invisibleFragment = getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if(invisibleFragment != null) {
            return (InvisibleFragment) invisibleFragment;
        }
        invisibleFragment = new InvisibleFragment();
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached before it
        // starts the activity and later lookups by tag find it. It also does not throw if the
        // host's state was already saved.
        getFragmentManager().beginTransaction().add(invisibleFragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return (InvisibleFragment) invisibleFragment;
    }
}
