/*
 * Serves a fixed list of Fragment instances to a ViewPager through FragmentPagerAdapter, with
 * optional titles matched by index.
 */
package cn.aldevia.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    protected List<Fragment> fragmentList;
    protected List<String> pageTitleList;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        this(fm, fragmentList, null);
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> pageTitleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.pageTitleList = pageTitleList;
    }

    public <T extends Fragment> T getFragmentItem(int position) {
        return (T) getItem(position);
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the fragment list, gives a null title. For
        // example, with three fragments and two titles, position 2 gets null.
        if (pageTitleList != null && pageTitleList.size() > position) {
            return pageTitleList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position, so the pager links a cached fragment to its index rather
        // than to the instance in the list.
        return position;
    }
}
