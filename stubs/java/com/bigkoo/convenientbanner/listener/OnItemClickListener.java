// Stand-in for ConvenientBanner (not served): told which page of the banner was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
