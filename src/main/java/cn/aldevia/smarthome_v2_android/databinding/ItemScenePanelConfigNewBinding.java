/*
 * Provides typed access to the item_scene_panel_config_new layout: a ConstraintLayout root holding
 * an icon, its background image, and text views for the scene name and description. inflate builds
 * the tree from that layout and passes its root to bind. bind finds all four children by ID before
 * calling the private constructor. If one is missing, bind throws a NullPointerException carrying
 * that view's resource name, so a returned binding has every field set.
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

public final class ItemScenePanelConfigNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemScenePanelIcon;

    @NonNull
    public final ImageView ivItemScenePanelIconBg;

    @NonNull
    public final TextView tvItemScenePanelSceneDesc;

    @NonNull
    public final TextView tvItemScenePanelSceneName;

    /**
     * Private; bind is the sole caller and passes views it has already checked for null.
     */
    private ItemScenePanelConfigNewBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView ivItemScenePanelIcon,
                                           @NonNull ImageView ivItemScenePanelIconBg,
                                           @NonNull TextView tvItemScenePanelSceneDesc,
                                           @NonNull TextView tvItemScenePanelSceneName) {
        this.rootView = rootView;
        this.ivItemScenePanelIcon = ivItemScenePanelIcon;
        this.ivItemScenePanelIconBg = ivItemScenePanelIconBg;
        this.tvItemScenePanelSceneDesc = tvItemScenePanelSceneDesc;
        this.tvItemScenePanelSceneName = tvItemScenePanelSceneName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root's layout_ attributes are not applied until it
     * is added to a container.
     */
    @NonNull
    public static ItemScenePanelConfigNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent for layout params but never attaches. addView attaches when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ItemScenePanelConfigNewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scene_panel_config_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScenePanelConfigNewBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in order. A break at any of them skips the remaining lookups and
        // the return, with id holding the failing ID.
        missingId: {
            id = R.id.iv_item_scene_panel_icon;
            // A view found under this ID that is not an ImageView makes the cast throw
            // ClassCastException, which is not turned into the missing-view message.
            ImageView ivItemScenePanelIcon = (ImageView) rootView.findViewById(id);
            if (ivItemScenePanelIcon == null) {
                break missingId;
            }

            id = R.id.iv_item_scene_panel_icon_bg;
            ImageView ivItemScenePanelIconBg = (ImageView) rootView.findViewById(id);
            if (ivItemScenePanelIconBg == null) {
                break missingId;
            }

            id = R.id.tv_item_scene_panel_scene_desc;
            TextView tvItemScenePanelSceneDesc = (TextView) rootView.findViewById(id);
            if (tvItemScenePanelSceneDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_scene_panel_scene_name;
            TextView tvItemScenePanelSceneName = (TextView) rootView.findViewById(id);
            if (tvItemScenePanelSceneName == null) {
                break missingId;
            }

            // The root is cast last, after all children are found; a root that is not a
            // ConstraintLayout fails here.
            return new ItemScenePanelConfigNewBinding((ConstraintLayout) rootView, ivItemScenePanelIcon,
                    ivItemScenePanelIconBg, tvItemScenePanelSceneDesc, tvItemScenePanelSceneName);
        }
        // For example, if tv_item_scene_panel_scene_name is absent, the first three lookups pass,
        // the fourth breaks, and this line resolves its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
