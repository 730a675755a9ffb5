/*
 * Static helpers for swapping fragments in a container and for finding a fragment that a
 * FragmentManager already holds. navigateTo keys each fragment by the simple name of its class.
 * findFragment searches by class instead of tag, and isShowingTargetFragment builds on
 * findFragment to ask whether that fragment is on screen.
 */
package cn.aldevia.base.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import cn.aldevia.base.R;

public class FragmentUtil {

    private FragmentUtil() {
    }

    /**
     * Puts the fragment in the container in place of the current one; with useMenuForward the
     * change goes on the back stack so Back returns to the previous page.
     */
    public static void navigateTo(Fragment fragment, FragmentManager fragmentManager, int containerId,
                                  boolean useMenuForward, boolean isAnimated) {
        // The same name is the fragment's tag and, with useMenuForward, the name of the back stack
        // entry.
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isAnimated) {
            // The four animations are enter, exit, and the pop enter and pop exit played when the
            // entry is popped. They are set before replace so that they apply to it.
            transaction.setCustomAnimations(R.anim.transition_right_in, R.anim.transition_left_out,
                    R.anim.transition_left_in, R.anim.transition_right_out);
        }
        transaction.replace(containerId, fragment, tag);
        if (useMenuForward) {
            transaction.addToBackStack(tag);
        }
        // Commits even after the host has saved its state, so the call does not throw there, but
        // the change can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The last added fragment of that class, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentManager fragmentManager, Class<T> clazz) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walks from the end, so when two fragments of the class are present the later one in
        // getFragments() wins. An instance of a subclass also matches.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (clazz.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * Whether the activity shows a fragment of that class now.
     */
    public static boolean isShowingTargetFragment(Activity activity, Class<? extends Fragment> clazz) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        Fragment fragment = findFragment(((FragmentActivity) activity).getSupportFragmentManager(), clazz);
        // A fragment that is found but hidden or detached gives false.
        return fragment != null && fragment.isVisible();
    }
}
