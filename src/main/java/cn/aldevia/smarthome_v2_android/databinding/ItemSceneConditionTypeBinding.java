/*
 * Binds the item_scene_condition_type layout: a ConstraintLayout root with two image views and two
 * text views, reached through public final fields. Either inflate overload builds the tree and
 * delegates to bind. bind finds the four children by ID in a fixed order, stops at the first one
 * missing, and reports it by resource name in a NullPointerException.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemSceneConditionTypeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemSceneConditionTypeBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView ivIcon,
                                          @NonNull ImageView ivMore,
                                          @NonNull TextView tvDesc,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSceneConditionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching lets layout params come from parent; addView then
     * attaches when asked, which requires parent to be non-null.
     */
    @NonNull
    public static ItemSceneConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scene_condition_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSceneConditionTypeBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order iv_icon, iv_more, tv_desc, tv_title; if more than one is
        // absent, the error names the first of them.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children are found, so a wrong
            // root type surfaces only when the children are all present.
            return new ItemSceneConditionTypeBinding((ConstraintLayout) rootView, ivIcon, ivMore, tvDesc, tvTitle);
        }
        // getResourceName converts the numeric id left by the break into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
