/*
 * Feeds a fixed list of prebuilt fragments to a ViewPager2, one page per list entry, using the
 * given fragment manager and lifecycle.
 */
package cn.aldevia.smarthome_v2_android.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 首页Tab页Adapter
 **/
public class TabPager2Adapter extends FragmentStateAdapter {

    private List<Fragment> mFragmentList;
    private List<String> mTabTitles = null;

    public TabPager2Adapter(@androidx.annotation.NonNull Lifecycle lifecycle, @androidx.annotation.NonNull FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> mTabTitles) {
        super(fragmentManager, lifecycle);
        this.mFragmentList = fragmentList;
        this.mTabTitles = mTabTitles;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages rather than an exception.
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @androidx.annotation.NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held in the list instead of building a new one; position
        // must be below getItemCount.
        return mFragmentList.get(position);
    }
}
