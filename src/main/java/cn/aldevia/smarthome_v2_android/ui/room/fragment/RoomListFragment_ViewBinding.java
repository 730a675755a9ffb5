/*
 * Binds RoomListFragment's view fields to the views with matching ids in the given layout, and
 * sends add-room button clicks to its onClick. unbind clears these references again.
 */
package cn.aldevia.smarthome_v2_android.ui.room.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

public class RoomListFragment_ViewBinding implements Unbinder {
    private RoomListFragment target;

    /**
     * Holds the button so unbind can remove its listener after the target's fields are cleared.
     */
    private View viewBtnAddRoom;

    public RoomListFragment_ViewBinding(final RoomListFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_room, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyViewContainer = Utils.findRequiredView(source, R.id.nsv_room_empty_container, "field 'mEmptyViewContainer'");
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
        // The description string names the field and method in ButterKnife's error if the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_add_room, "field 'mBtnAddRoom' and method 'onClick'");
        target.mBtnAddRoom = Utils.castView(view, R.id.btn_add_room, "field 'mBtnAddRoom'", Button.class);
        viewBtnAddRoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RoomListFragment target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyViewContainer = null;
        target.mEmptyView = null;
        target.mBtnAddRoom = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        viewBtnAddRoom.setOnClickListener(null);
        viewBtnAddRoom = null;
    }
}
