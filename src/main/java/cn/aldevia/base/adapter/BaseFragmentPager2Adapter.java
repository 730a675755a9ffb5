/*
 * Serves a fixed list of Fragment instances to a ViewPager2. The page count is the list size, and
 * position n returns the list's n-th fragment.
 */
package cn.aldevia.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BaseFragmentPager2Adapter extends FragmentStateAdapter {

    protected List<Fragment> fragmentList;
    protected List<String> pageTitleList;

    public BaseFragmentPager2Adapter(FragmentManager fm, Lifecycle lifecycle, List<Fragment> fragmentList) {
        this(fm, lifecycle, fragmentList, null);
    }

    public BaseFragmentPager2Adapter(FragmentManager fm, Lifecycle lifecycle, List<Fragment> fragmentList, List<String> pageTitleList) {
        super(fm, lifecycle);
        this.fragmentList = fragmentList;
        this.pageTitleList = pageTitleList;
    }

    public <T extends Fragment> T getFragmentItem(int position) {
        // The cast is unchecked, so the caller's T must match the fragment actually stored at that
        // position.
        return (T) createFragment(position);
    }

    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
