/*
 * Binds the scene condition type layout, rooted in a ConstraintLayout, to typed fields for a
 * RecyclerView, a toolbar and a tip text view. The inflate overloads create the view tree and
 * delegate to bind. bind looks up the three ids in a fixed order and throws, naming the first one
 * it cannot find.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSceneConditionTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomerToolBar toolbarSmartHome;

    @NonNull
    public final TextView tvTip;

    private FragmentSceneConditionTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull CustomerToolBar toolbarSmartHome,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarSmartHome = toolbarSmartHome;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSceneConditionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the returned root carries no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the layout root is what comes back; attaching, when requested,
        // is done by the next step.
        View root = inflater.inflate(R.layout.fragment_scene_condition_type, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneConditionTypeBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id holding that view's id; e.g. a missing
        // toolbar_smart_home leaves tv_tip unchecked.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_smart_home;
            CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
            if (toolbarSmartHome == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // Assumes a ConstraintLayout root; any other type throws ClassCastException here.
            return new FragmentSceneConditionTypeBinding((ConstraintLayout) rootView, recyclerView,
                    toolbarSmartHome, tvTip);
        }
        // Only reached through a break; names the missing id in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
