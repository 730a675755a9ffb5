/*
 * Binds the item_scene_panel_state layout: a ConstraintLayout root with a vertical Guideline and
 * two text views. inflate creates the tree and calls bind. bind looks up the three children by ID
 * and returns a binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemScenePanelStateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline only positions other views and draws nothing, yet bind still requires it and
     * fails if the layout lacks gl_scene_panel_vertical.
     */
    @NonNull
    public final Guideline glScenePanelVertical;

    @NonNull
    public final TextView tvScenePanelRename;

    @NonNull
    public final TextView tvScenePanelState;

    private ItemScenePanelStateBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull Guideline glScenePanelVertical,
                                       @NonNull TextView tvScenePanelRename,
                                       @NonNull TextView tvScenePanelState) {
        this.rootView = rootView;
        this.glScenePanelVertical = glScenePanelVertical;
        this.tvScenePanelRename = tvScenePanelRename;
        this.tvScenePanelState = tvScenePanelState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScenePanelStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because attachment goes through
     * parent.addView after inflation.
     */
    @NonNull
    public static ItemScenePanelStateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scene_panel_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScenePanelStateBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search; a null result breaks out here with id naming the absent
        // view and skips the return.
        missingId: {
            id = R.id.gl_scene_panel_vertical;
            Guideline glScenePanelVertical = (Guideline) rootView.findViewById(id);
            if (glScenePanelVertical == null) {
                break missingId;
            }

            id = R.id.tv_scene_panel_rename;
            TextView tvScenePanelRename = (TextView) rootView.findViewById(id);
            if (tvScenePanelRename == null) {
                break missingId;
            }

            id = R.id.tv_scene_panel_state;
            TextView tvScenePanelState = (TextView) rootView.findViewById(id);
            if (tvScenePanelState == null) {
                break missingId;
            }

            // Reached after all three lookups succeed; the root must be a ConstraintLayout or this
            // cast throws.
            return new ItemScenePanelStateBinding((ConstraintLayout) rootView, glScenePanelVertical,
                    tvScenePanelRename, tvScenePanelState);
        }
        // getResourceName converts the remaining id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
