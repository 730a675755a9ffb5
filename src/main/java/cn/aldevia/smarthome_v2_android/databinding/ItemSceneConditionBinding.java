/*
 * Gives typed access to the views of the item_scene_condition layout, whose root is a
 * SlidingMenuLayout rather than a plain container. inflate builds the tree and passes its root to
 * bind. bind looks up six children by ID, reuses the root itself as smlMenu, and hands everything
 * to the private constructor. Any missing child makes bind throw a NullPointerException naming
 * that ID, so a returned binding has no null fields.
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
import cn.aldevia.smarthome_v2_android.utils.widgets.SlidingMenuLayout;

public final class ItemSceneConditionBinding implements ViewBinding {

    /**
     * Same object as smlMenu; both are filled from the single root view that bind receives.
     */
    @NonNull
    private final SlidingMenuLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Not looked up by ID: bind takes it from the root, so it cannot be missing and never appears
     * in the failure message.
     */
    @NonNull
    public final SlidingMenuLayout smlMenu;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemSceneConditionBinding(@NonNull SlidingMenuLayout rootView,
                                      @NonNull ConstraintLayout clContent,
                                      @NonNull ImageView imageView3,
                                      @NonNull ImageView ivIcon,
                                      @NonNull SlidingMenuLayout smlMenu,
                                      @NonNull TextView tvDelete,
                                      @NonNull TextView tvDesc,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.imageView3 = imageView3;
        this.ivIcon = ivIcon;
        this.smlMenu = smlMenu;
        this.tvDelete = tvDelete;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public SlidingMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSceneConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets LayoutInflater derive layout params from parent
     * without attaching it. Attachment, if requested, happens through addView, so parent must then
     * be non-null.
     */
    @NonNull
    public static ItemSceneConditionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scene_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSceneConditionBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls to the error path with id still
        // holding the last ID searched, which is the one not found.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root doubles as the sliding menu, so this cast runs without a lookup. A root
            // that is not a SlidingMenuLayout throws ClassCastException here instead of the
            // NullPointerException used for missing children.
            SlidingMenuLayout smlMenu = (SlidingMenuLayout) rootView;

            id = R.id.tv_delete;
            TextView tvDelete = (TextView) rootView.findViewById(id);
            if (tvDelete == null) {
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

            return new ItemSceneConditionBinding((SlidingMenuLayout) rootView, clContent, imageView3, ivIcon,
                    smlMenu, tvDelete, tvDesc, tvTitle);
        }
        // Reached only through a break, so id is the failed lookup. For example, a layout lacking
        // tv_delete produces "Missing required view with ID:" followed by that entry's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
