/*
 * Connects CommonUseDeviceManageFragment's toolbar, tab layout and pager fields to its layout and
 * routes clicks on the toolbar's right item to onViewClicked. The constructor looks up each
 * required view. unbind clears the fields and detaches the listener, and may be called only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.ControllableViewPager;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.tabs.TabLayout;

public class CommonUseDeviceManageFragment_ViewBinding implements Unbinder {
    private CommonUseDeviceManageFragment target;

    private View view7517;


    public CommonUseDeviceManageFragment_ViewBinding(final CommonUseDeviceManageFragment target, View source) {
        this.target = target;

        View view;
        target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", CustomerToolBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ControllableViewPager.class);
        // The right item has no field on the fragment; only its view is kept here so unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
        view7517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonUseDeviceManageFragment target = this.target;
        // Throws on a second call, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topToolbar = null;
        target.tabLayout = null;
        target.viewPager = null;

        view7517.setOnClickListener(null);
        view7517 = null;
    }
}
