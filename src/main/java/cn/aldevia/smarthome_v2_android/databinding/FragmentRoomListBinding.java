/*
 * Gives typed access to the room list layout, rooted in a FrameLayout, exposing an add button, an
 * empty view, a scroll container and the room RecyclerView. The inflate overloads and a direct
 * bind share one path: a view tree goes into bind, which resolves the four child ids in a fixed
 * order. bind returns the holder only when all four are present and otherwise throws, naming the
 * first one that is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentRoomListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnAddRoom;

    @NonNull
    public final CommonEmptyView layoutEmptyView;

    @NonNull
    public final NestedScrollView nsvRoomEmptyContainer;

    @NonNull
    public final RecyclerView recyclerViewRoom;

    private FragmentRoomListBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddRoom,
            @NonNull CommonEmptyView layoutEmptyView,
            @NonNull NestedScrollView nsvRoomEmptyContainer,
            @NonNull RecyclerView recyclerViewRoom) {
        this.rootView = rootView;
        this.btnAddRoom = btnAddRoom;
        this.layoutEmptyView = layoutEmptyView;
        this.nsvRoomEmptyContainer = nsvRoomEmptyContainer;
        this.recyclerViewRoom = recyclerViewRoom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachment off returns a detached root that has no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the layout root comes back even when a parent is given;
        // attaching is handled separately below.
        View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomListBinding bind(@NonNull View rootView) {
        int id;
        // Checks stop at the first null; e.g. if btn_add_room is found but layout_empty_view is
        // not, id keeps R.id.layout_empty_view and the scroll view and list are never looked up.
        missingId: {
            id = R.id.btn_add_room;
            Button btnAddRoom = rootView.findViewById(id);
            if (btnAddRoom == null) {
                break missingId;
            }

            id = R.id.layout_empty_view;
            CommonEmptyView layoutEmptyView = rootView.findViewById(id);
            if (layoutEmptyView == null) {
                break missingId;
            }

            id = R.id.nsv_room_empty_container;
            NestedScrollView nsvRoomEmptyContainer = rootView.findViewById(id);
            if (nsvRoomEmptyContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_room;
            RecyclerView recyclerViewRoom = rootView.findViewById(id);
            if (recyclerViewRoom == null) {
                break missingId;
            }

            // Assumes the layout root is a FrameLayout; a different root type throws
            // ClassCastException after all four lookups have passed.
            return new FragmentRoomListBinding((FrameLayout) rootView, btnAddRoom,
                    layoutEmptyView, nsvRoomEmptyContainer, recyclerViewRoom);
        }
        // Reached only through a break; turns the failing id into its resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
