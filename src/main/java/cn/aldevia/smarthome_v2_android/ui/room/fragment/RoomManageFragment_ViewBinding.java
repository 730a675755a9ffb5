/*
 * Binds RoomManageFragment's toolbar, room list, add button and refresh layout to the views with
 * matching ids, and sends add-button clicks to onViewClicked. unbind clears every bound field and
 * removes the click listener.
 */
package cn.aldevia.smarthome_v2_android.ui.room.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class RoomManageFragment_ViewBinding implements Unbinder {
    private RoomManageFragment target;

    /**
     * Holds the add button so unbind can detach its listener after the target's fields are
     * cleared.
     */
    private View viewFabAdd;

    public RoomManageFragment_ViewBinding(final RoomManageFragment target, View source) {
        this.target = target;

        View view;
        target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", CustomerToolBar.class);
        target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
        // The description names both the field and the click method, for ButterKnife's error when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onViewClicked'");
        target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
        viewFabAdd = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RoomManageFragment target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topToolbar = null;
        target.rvRoom = null;
        target.fabAdd = null;
        target.refresh = null;

        // Detaching the listener releases the anonymous listener's reference to the fragment.
        viewFabAdd.setOnClickListener(null);
        viewFabAdd = null;
    }
}
