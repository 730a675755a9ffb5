/*
 * Connects RoomDetailFragment's view fields and toolbar click handler to the inflated layout, then
 * undoes that. The constructor finds five required views by id and routes clicks from both toolbar
 * items to onViewClicked. unbind clears those fields and listeners and drops the target, so it can
 * run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.room.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class RoomDetailFragment_ViewBinding implements Unbinder {
    private RoomDetailFragment target;

    private View toolbarLeftItemView;
    private View toolbarRightItemView;

    /**
     * ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type; the
     * text names the field in that error.
     */
    public RoomDetailFragment_ViewBinding(RoomDetailFragment target, View source) {
        this.target = target;

        target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
        target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.recycler_view_device, "field 'mRvDevice'", RecyclerView.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
        toolbarLeftItemView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap will not open the
        // popup or finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
        toolbarRightItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RoomDetailFragment target = this.target;
        // The target is set to null after the first unbind, so a second call fails fast here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mClContainer = null;
        target.mToolbar = null;
        target.mRvDevice = null;
        target.mIvBg = null;
        target.mEmptyView = null;

        // Removing the listeners leaves the toolbar views with no reference back to the fragment.
        toolbarLeftItemView.setOnClickListener(null);
        toolbarLeftItemView = null;
        toolbarRightItemView.setOnClickListener(null);
        toolbarRightItemView = null;
    }
}
