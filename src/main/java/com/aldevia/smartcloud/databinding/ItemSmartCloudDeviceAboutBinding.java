/*
 * Binds a device detail row under a ConstraintLayout root. It holds a title and a value TextView,
 * a copy area made of a LinearLayoutCompat and its own TextView, and a left spacer. inflate
 * produces the root, and bind resolves the five children in order. bind returns a binding only
 * when every child exists; otherwise it throws with the first missing id's resource name. The
 * returned object is fixed, since its fields are final and set once by the private constructor.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

/**
 * llCopyValue and tvCopyValue are separate fields, letting callers reach the copy container and
 * the text inside it independently.
 */
public final class ItemSmartCloudDeviceAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat llCopyValue;

    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final TextView tvCopyValue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private ItemSmartCloudDeviceAboutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat llCopyValue, @NonNull Space spaceLeft,
            @NonNull TextView tvCopyValue, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.llCopyValue = llCopyValue;
        this.spaceLeft = spaceLeft;
        this.tvCopyValue = tvCopyValue;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSmartCloudDeviceAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmartCloudDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the detached root is added to parent here, so parent must not
        // be null in that case.
        View root = inflater.inflate(R.layout.item_smart_cloud_device_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSmartCloudDeviceAboutBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is ll_copy_value, space_left, tv_copy_value, tv_title, tv_value; the
        // first null stops the block and leaves its id for the message.
        missingId: {
            id = R.id.ll_copy_value;
            LinearLayoutCompat llCopyValue = rootView.findViewById(id);
            if (llCopyValue == null) {
                break missingId;
            }

            id = R.id.space_left;
            Space spaceLeft = rootView.findViewById(id);
            if (spaceLeft == null) {
                break missingId;
            }

            id = R.id.tv_copy_value;
            TextView tvCopyValue = rootView.findViewById(id);
            if (tvCopyValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            // All five children passed the null checks, so the constructor receives only non-null
            // views; a root that is not a ConstraintLayout fails at this cast.
            return new ItemSmartCloudDeviceAboutBinding((ConstraintLayout) rootView, llCopyValue,
                    spaceLeft, tvCopyValue, tvTitle, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
