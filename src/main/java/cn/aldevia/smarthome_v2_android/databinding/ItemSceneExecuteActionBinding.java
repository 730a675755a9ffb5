/*
 * Binds the item_scene_execute_action layout, giving typed access to an icon, a CheckBox field
 * named ivPick and a name label under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind resolves the three children by ID and throws a NullPointerException naming the first
 * one that is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemSceneExecuteActionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as CheckBox, so the view registered under iv_pick must be a CheckBox or a subclass;
     * otherwise the cast in bind throws ClassCastException.
     */
    @NonNull
    public final CheckBox ivPick;

    @NonNull
    public final TextView tvName;

    private ItemSceneExecuteActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
                                          @NonNull CheckBox ivPick, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivPick = ivPick;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSceneExecuteActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflating with attachToRoot false, so the return value
     * is the inflated row. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemSceneExecuteActionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scene_execute_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSceneExecuteActionBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_pick;
            CheckBox ivPick = (CheckBox) rootView.findViewById(id);
            if (ivPick == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemSceneExecuteActionBinding((ConstraintLayout) rootView, ivIcon, ivPick, tvName);
        }
        // Only reached by a break; getResourceName maps the id int to its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
