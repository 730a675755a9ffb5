/*
 * Binds a sub-device row: an add icon, an already-added label, a MAC text and a name text under a
 * ConstraintLayout root. inflate creates the layout and hands it to bind, while bind alone adopts
 * an existing root. bind looks up the four children in order. It either returns the binding or
 * throws with the resource name of the first missing id.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

/**
 * Immutable after construction: the constructor is private and all fields are final, so each
 * instance reflects the view tree it was bound to.
 */
public final class ItemSmartCloudAddSubDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDeviceAdd;

    @NonNull
    public final TextView tvAlreadyAdded;

    @NonNull
    public final TextView tvDeviceMac;

    @NonNull
    public final TextView tvDeviceName;

    private ItemSmartCloudAddSubDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDeviceAdd, @NonNull TextView tvAlreadyAdded,
            @NonNull TextView tvDeviceMac, @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.ivDeviceAdd = ivDeviceAdd;
        this.tvAlreadyAdded = tvAlreadyAdded;
        this.tvDeviceMac = tvDeviceMac;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSmartCloudAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmartCloudAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the root; attaching happens through addView only for
        // attachToParent true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_smart_cloud_add_sub_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSmartCloudAddSubDeviceBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in the order iv_device_add, tv_already_added, tv_device_mac,
        // tv_device_name; e.g. with only tv_device_mac absent, id still holds it when the block
        // breaks.
        missingId: {
            id = R.id.iv_device_add;
            ImageView ivDeviceAdd = rootView.findViewById(id);
            if (ivDeviceAdd == null) {
                break missingId;
            }

            id = R.id.tv_already_added;
            TextView tvAlreadyAdded = rootView.findViewById(id);
            if (tvAlreadyAdded == null) {
                break missingId;
            }

            id = R.id.tv_device_mac;
            TextView tvDeviceMac = rootView.findViewById(id);
            if (tvDeviceMac == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // The unchecked cast means a root that is not a ConstraintLayout throws
            // ClassCastException even after all four lookups succeed.
            return new ItemSmartCloudAddSubDeviceBinding((ConstraintLayout) rootView, ivDeviceAdd,
                    tvAlreadyAdded, tvDeviceMac, tvDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
