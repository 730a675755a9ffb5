/*
 * Makes a TabLayout tab's text bold when the tab is selected and normal again when it is
 * deselected, using ViewUtil.
 */
package cn.aldevia.smarthome_v2_android.helper;

import cn.aldevia.base.utils.ViewUtil;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //选中加粗
        ViewUtil.setTabTextBoldStyle(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        //取消加粗
        ViewUtil.setTabTextBoldStyle(tab, false);
    }

    /**
     * Nothing happens on reselection, so the tab keeps the bold style set when it was selected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
