/*
 * Feeds a ViewPager2 with a caller-supplied list of already built fragments instead of creating
 * new ones. Item IDs are the fragments' hash codes. This lets the pager keep fragments that
 * survive a setPages call and drop the ones that leave the list.
 */
package com.aldevia.smartcloud.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.aldevia.smartcloud.ui.base.SmartCloudBaseRefreshableFragment;

import java.util.List;

public class SmartCloudHomeDeviceFragmentAdapter extends FragmentStateAdapter {

    /**
     * The page list is held by reference, not copied; getAllPages returns this same list.
     */
    private List<SmartCloudBaseRefreshableFragment> pages;

    public SmartCloudHomeDeviceFragmentAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle, List<SmartCloudBaseRefreshableFragment> fragments) {
        super(fm, lifecycle);
        pages = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance stored in the list, so the pager hosts exactly the fragments the
        // caller built.
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public boolean containsItem(long itemId) {
        // An item ID is current only while a fragment in the page list still has it; other IDs
        // are stale and their fragments are removed after the page list changes.
        for (SmartCloudBaseRefreshableFragment page : pages) {
            if (page.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        // A fragment keeps the same ID wherever it moves in the list. containsItem must use the
        // same hashCode rule, or the pager would drop live pages.
        return pages.get(position).hashCode();
    }

    /**
     * Replaces the whole list and signals a full change. Fragments present in both lists keep
     * their IDs.
     */
    public void setPages(List<SmartCloudBaseRefreshableFragment> fragments) {
        this.pages = fragments;
        notifyDataSetChanged();
    }

    public List<SmartCloudBaseRefreshableFragment> getAllPages() {
        return pages;
    }

}
