/*
 * Links DeviceListFragment's fields to views in the given root and routes three clicks to
 * onViewClicked. The constructor looks up each view, casts it and stores it on the target. It also
 * keeps the clickable views so their listeners can be removed later. unbind reverses all of this
 * and may run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

/**
 * Binds the device list's views; the more icon, the filter bar and the add button all click into
 * onViewClicked.
 */
public class DeviceListFragment_ViewBinding implements Unbinder {
    private DeviceListFragment target;

    /**
     * These keep the clickable views reachable after unbind has nulled the target's fields, so
     * their listeners can still be removed.
     */
    private View moreView;
    private View filterView;
    private View addDeviceView;

    public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from the layout or the view has another
        // type; the quoted text names the field in that error.
        target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        moreView = view;
        // A debouncing listener ignores clicks that come right after another one, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three views call the same method; the clicked view passed in is what lets
                // onViewClicked tell them apart.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_filter, "field 'mClFilter' and method 'onViewClicked'");
        target.mClFilter = Utils.castView(view, R.id.cl_filter, "field 'mClFilter'", ConstraintLayout.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'mRvDevice'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_device, "field 'mBtnAddDevice' and method 'onViewClicked'");
        target.mBtnAddDevice = Utils.castView(view, R.id.btn_add_device, "field 'mBtnAddDevice'", Button.class);
        addDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
        // Kept as a plain View, with no cast, because only its View methods are needed.
        target.mEmptyViewContainer = Utils.findRequiredView(source, R.id.empty_view_container, "field 'mEmptyViewContainer'");
        target.mTvRoomSel = Utils.findRequiredViewAsType(source, R.id.tv_room_sel, "field 'mTvRoomSel'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceListFragment target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDeviceType = null;
        target.mIvMore = null;
        target.mClFilter = null;
        target.mRvDevice = null;
        target.mBtnAddDevice = null;
        target.mEmptyView = null;
        target.mEmptyViewContainer = null;
        target.mTvRoomSel = null;

        // Removing the listeners drops their anonymous classes, and with them the last references
        // these views hold to the fragment.
        moreView.setOnClickListener(null);
        moreView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        addDeviceView.setOnClickListener(null);
        addDeviceView = null;
    }
}
