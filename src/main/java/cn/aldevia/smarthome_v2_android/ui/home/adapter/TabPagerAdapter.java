/*
 * Backs a ViewPager with a prebuilt fragment list, one page per fragment, and supplies page titles
 * from a parallel list of titles.
 */
package cn.aldevia.smarthome_v2_android.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页Tab页Adapter
 **/
public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> mTabTitles = null;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTabTitles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list means no pages.
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a null list or a position past its end yields null, e.g. three
        // fragments with two titles leave the third tab untitled.
        if (mTabTitles != null && position < mTabTitles.size()) {
            return mTabTitles.get(position);
        }
        return null;
    }
}
