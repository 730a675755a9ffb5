/*
 * Builds one tab per page of the attached ViewPager and keeps the highlight in step with the pager
 * in both directions. setViewPager() registers a data-set observer on the adapter and a page
 * listener on the pager, then builds the tabs. populate() rebuilds every tab from getCount() and
 * getPageTitle(), so a notifyDataSetChanged() on the adapter renames the tabs and adds or removes
 * them. updateSelection() colours the selected tab and greys the rest, and tapping a tab scrolls
 * the pager to its page.
 */
package com.aldevia.smartcloud.ui.widget.address;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.databinding.SlidingTabLayoutLayoutTabBinding;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter; the current page's tab is
 * highlighted and a tap on a tab shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabs;
    private ViewPager mViewPager;
    /**
     * Rebuilds every tab whenever the adapter calls notifyDataSetChanged(), because titles and
     * page count may both have changed.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroll view holds a single child: a horizontal row whose width wraps its tabs, so a
        // wide row scrolls sideways.
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Only the adapter set at this moment is observed, so the pager's adapter must be set
        // before this call.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        populate();
    }

    private void populate() {
        // Clearing first means repeated rebuilds never leave duplicate tabs.
        mTabs.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            SlidingTabLayoutLayoutTabBinding tab = SlidingTabLayoutLayoutTabBinding.inflate(LayoutInflater.from(getContext()), mTabs, false);
            tab.tvTabTitle.setText(adapter.getPageTitle(i));
            // The loop counter is copied, so each click listener keeps its own page number.
            int page = i;
            tab.getRoot().setOnClickListener(v -> mViewPager.setCurrentItem(page, true));
            mTabs.addView(tab.getRoot());
        }
        // New tabs start grey, so the current page's tab is highlighted once the row is rebuilt.
        updateSelection(mViewPager.getCurrentItem());
    }

    private void updateSelection(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            // bind() wraps the existing tab view again without inflating a new one.
            SlidingTabLayoutLayoutTabBinding tab = SlidingTabLayoutLayoutTabBinding.bind(mTabs.getChildAt(i));
            // Example with three tabs and position 1: tab 1 takes the primary colour and tabs 0
            // and 2 turn dark grey.
            tab.tvTabTitle.setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.colorPrimary : android.R.color.darker_gray));
        }
    }
}
