/*
 * Hosts two CommonUseDeviceFragment tabs, common-use and not-common, in a view pager and owns the
 * Edit or Cancel toolbar item. A tap on that item posts an EditStatusEvent with the opposite of
 * the current state. This fragment and its child tabs all receive the event. Here it updates the
 * toolbar and locks paging and tab taps while editing, and the back key is consumed as long as
 * edit mode is on.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.ControllableViewPager;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.event.EditStatusEvent;
import cn.aldevia.smarthome_v2_android.helper.TabSelectedListener;
import cn.aldevia.smarthome_v2_android.ui.home.adapter.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonUseDeviceManageFragment extends BaseFragment {

    @BindView(R.id.top_toolbar)
    CustomerToolBar topToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ControllableViewPager viewPager;

    /**
     * Changed only by the EditStatusEvent handler, never directly by the toolbar click.
     */
    private boolean isEdit = false;

    public static CommonUseDeviceManageFragment newInstance() {
        return new CommonUseDeviceManageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_use_device_manage;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        List<String> titleList = Arrays.asList(new String[]{CommonUtil.getString(R.string.common_use_device), CommonUtil.getString(R.string.not_common_use_device)});
        // 0 and 1 match TYPE_COMMON_USE and TYPE_NOT_COMMON_USE, in the same order as the titles.
        List<Fragment> fragmentList = Arrays.asList(new Fragment[]{CommonUseDeviceFragment.newInstance(0), CommonUseDeviceFragment.newInstance(1)});
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList, titleList));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener());
        tabLayout.setupWithViewPager(viewPager);
        // Only the first tab is bolded here; later changes go through the tab selected listener.
        ViewUtil.setTabTextBoldStyle(tabLayout.getTabAt(0), true);
    }

    @OnClick({R.id.toolbar_right_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_item:
                // Posts instead of setting isEdit directly, so this fragment and the child tabs
                // change state from the same event.
                EventBus.getDefault().post(new EditStatusEvent(!isEdit));
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // While editing, returning true consumes the back press.
        if (isEdit) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public boolean isInterceptBackPressed() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditStatusChangedEvent(EditStatusEvent event) {
        // Hides the left toolbar item and locks swiping and tab taps, so the tab cannot change in
        // the middle of an edit.
        this.isEdit = event.isEdit;
        topToolbar.setRightItemText(isEdit ? R.string.cancel : R.string.edit);
        topToolbar.setLeftItemVisibility(!isEdit);

        viewPager.setScrollable(!isEdit);
        setTabClickable();
    }

    private void setTabClickable() {
        // Treats the TabLayout's first child as the strip that holds one view per tab.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(!isEdit);
            }
        }
    }
}
