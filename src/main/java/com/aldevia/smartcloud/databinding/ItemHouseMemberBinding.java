/*
 * Binds the house member row under a ConstraintLayout root. The row holds an icon, an ivMore
 * image, a name and a label TextView, left and right spacers and a divider. Callers inflate
 * through one of the overloads or pass an existing root to bind. bind resolves all seven children
 * in field order and throws naming the first missing id. The binding keeps the root and every
 * child as final references, so the row can be updated again without new lookups.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemHouseMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so bind applies no narrower type to the divider and any view class in
     * the layout satisfies it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final Space spaceRight;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvName;

    private ItemHouseMemberBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull Space spaceLeft,
            @NonNull Space spaceRight, @NonNull TextView tvLabel, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached and attached via addView only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_house_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHouseMemberBinding bind(@NonNull View rootView) {
        int id;
        // There are seven lookups in field order; if both iv_more and tv_name were missing, the
        // message would name iv_more because it is checked first.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.space_left;
            Space spaceLeft = rootView.findViewById(id);
            if (spaceLeft == null) {
                break missingId;
            }

            id = R.id.space_right;
            Space spaceRight = rootView.findViewById(id);
            if (spaceRight == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded, so the constructor receives no null;
            // the root must still be a ConstraintLayout or the cast throws.
            return new ItemHouseMemberBinding((ConstraintLayout) rootView, divider, ivIcon, ivMore,
                    spaceLeft, spaceRight, tvLabel, tvName);
        }
        // getResourceName expands the stored id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
