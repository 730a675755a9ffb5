/*
 * Binds a list item made of a ConstraintLayout root holding one RadioButton. inflate either
 * creates the layout, or bind adopts an existing view. bind looks up the RadioButton and throws
 * with the resource name of its id when it is absent.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

/**
 * 修改设备别名时选择房间的列表项
 */
public final class ItemEditDeviceStreamAliasSelectRoomLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton rbRoom;

    private ItemEditDeviceStreamAliasSelectRoomLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton rbRoom) {
        this.rootView = rootView;
        this.rbRoom = rbRoom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditDeviceStreamAliasSelectRoomLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditDeviceStreamAliasSelectRoomLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when attachToParent is true; a null
        // parent combined with true fails at addView.
        View root = inflater.inflate(R.layout.item_edit_device_stream_alias_select_room_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditDeviceStreamAliasSelectRoomLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the error path can only ever report rb_room.
        missingId: {
            id = R.id.rb_room;
            RadioButton rbRoom = rootView.findViewById(id);
            if (rbRoom == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemEditDeviceStreamAliasSelectRoomLayoutBinding((ConstraintLayout) rootView,
                    rbRoom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
