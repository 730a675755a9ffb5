/*
 * Links DeviceTabFragment's fields to views in the given root and routes the add button and the
 * tab menu icon to onViewClicked through debounced listeners. unbind nulls the fields and removes
 * both listeners, and throws if it is called twice.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the room tabs page; the add button and the tab menu icon click into onViewClicked.
 */
public class DeviceTabFragment_ViewBinding implements Unbinder {
    private DeviceTabFragment target;

    /**
     * Kept so unbind can detach the listeners after the target's fields have been cleared.
     */
    private View addDeviceView;
    private View tabMoreView;

    public DeviceTabFragment_ViewBinding(final DeviceTabFragment target, View source) {
        this.target = target;

        View view;
        target.mEmptyViewContainer = Utils.findRequiredView(source, R.id.empty_view_container, "field 'mEmptyViewContainer'");
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_device, "field 'mBtnAddDevice' and method 'onViewClicked'");
        target.mBtnAddDevice = Utils.castView(view, R.id.btn_add_device, "field 'mBtnAddDevice'", Button.class);
        addDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_device_tab_more, "field 'vTabMore' and method 'onViewClicked'");
        // vTabMore is stored as a plain View; unlike the button, it needs no cast.
        target.vTabMore = view;
        tabMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The tab layout and the pager are only found here; linking them to each other is left to
        // the fragment.
        target.tlDeviceRoomList = Utils.findRequiredViewAsType(source, R.id.tl_device_room_list, "field 'tlDeviceRoomList'", TabLayout.class);
        target.vp2DeviceRoomList = Utils.findRequiredViewAsType(source, R.id.vp2_device_room_list, "field 'vp2DeviceRoomList'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        DeviceTabFragment target = this.target;
        // The first unbind nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyViewContainer = null;
        target.mEmptyView = null;
        target.mBtnAddDevice = null;
        target.vTabMore = null;
        target.tlDeviceRoomList = null;
        target.vp2DeviceRoomList = null;

        addDeviceView.setOnClickListener(null);
        addDeviceView = null;
        tabMoreView.setOnClickListener(null);
        tabMoreView = null;
    }
}
