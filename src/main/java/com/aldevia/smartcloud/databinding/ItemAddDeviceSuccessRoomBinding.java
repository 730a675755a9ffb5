/*
 * Binds the success-room list item, whose layout is used only for its ConstraintLayout root; no
 * child views are looked up or exposed. Both inflate overloads end in bind, which just wraps the
 * root.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

import java.util.Objects;

/**
 * 添加设备成功后面板列表
 */
public final class ItemAddDeviceSuccessRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemAddDeviceSuccessRoomBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddDeviceSuccessRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddDeviceSuccessRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_device_success_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddDeviceSuccessRoomBinding bind(@NonNull View rootView) {
        // With no children to find, there is no id to report, so a null root fails here with a
        // NullPointerException whose message is rootView instead of the missing-id message.
        Objects.requireNonNull(rootView, "rootView");

        return new ItemAddDeviceSuccessRoomBinding((ConstraintLayout) rootView);
    }
}
