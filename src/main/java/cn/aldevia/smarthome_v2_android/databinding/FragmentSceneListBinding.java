/*
 * Binds the scene list layout, rooted in a ConstraintLayout, to typed fields for nine child views:
 * a check button, a nested function container, an empty view, an add-action row, a scroll
 * container, the scene RecyclerView and three text views. Callers get an instance either by
 * inflating through one of the two overloads or by calling bind on an existing view. Every path
 * finishes in bind. bind walks the nine ids in a fixed order and builds the holder only if every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first absent id, so a
 * layout change that drops or renames one of these ids shows up as soon as the layout is bound.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSceneListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSceneAutoCheck;

    /**
     * A ConstraintLayout nested inside the root, found by its own id; it is a separate object from
     * rootView even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout clSceneFunctionContainer;

    @NonNull
    public final CommonEmptyView layoutEmptyView;

    @NonNull
    public final LinearLayout llAddAction;

    @NonNull
    public final NestedScrollView nsvSceneEmptyContainer;

    @NonNull
    public final RecyclerView recyclerViewScene;

    @NonNull
    public final TextView tvAddAuto;

    @NonNull
    public final TextView tvAddManual;

    @NonNull
    public final TextView tvSceneLog;

    private FragmentSceneListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSceneAutoCheck,
            @NonNull ConstraintLayout clSceneFunctionContainer,
            @NonNull CommonEmptyView layoutEmptyView, @NonNull LinearLayout llAddAction,
            @NonNull NestedScrollView nsvSceneEmptyContainer,
            @NonNull RecyclerView recyclerViewScene, @NonNull TextView tvAddAuto,
            @NonNull TextView tvAddManual, @NonNull TextView tvSceneLog) {
        this.rootView = rootView;
        this.btnSceneAutoCheck = btnSceneAutoCheck;
        this.clSceneFunctionContainer = clSceneFunctionContainer;
        this.layoutEmptyView = layoutEmptyView;
        this.llAddAction = llAddAction;
        this.nsvSceneEmptyContainer = nsvSceneEmptyContainer;
        this.recyclerViewScene = recyclerViewScene;
        this.tvAddAuto = tvAddAuto;
        this.tvAddManual = tvAddManual;
        this.tvSceneLog = tvSceneLog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSceneListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attachment returns a detached root, so layout_ attributes on the
        // root element are not applied as layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot so the layout's root is returned; the parent, if
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_scene_list, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup updates id before searching, so a break leaves id on the failing view; e.g.
        // if ll_add_action is missing, the five lookups after it never run and ll_add_action is
        // reported.
        missingId: {
            id = R.id.btn_scene_auto_check;
            Button btnSceneAutoCheck = rootView.findViewById(id);
            if (btnSceneAutoCheck == null) {
                break missingId;
            }

            id = R.id.cl_scene_function_container;
            // findViewById is generic, so the result is typed by assignment; a view with this id
            // that is not a ConstraintLayout fails with ClassCastException rather than falling
            // through to the missing-id path.
            ConstraintLayout clSceneFunctionContainer = rootView.findViewById(id);
            if (clSceneFunctionContainer == null) {
                break missingId;
            }

            id = R.id.layout_empty_view;
            CommonEmptyView layoutEmptyView = rootView.findViewById(id);
            if (layoutEmptyView == null) {
                break missingId;
            }

            id = R.id.ll_add_action;
            LinearLayout llAddAction = rootView.findViewById(id);
            if (llAddAction == null) {
                break missingId;
            }

            id = R.id.nsv_scene_empty_container;
            NestedScrollView nsvSceneEmptyContainer = rootView.findViewById(id);
            if (nsvSceneEmptyContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_scene;
            RecyclerView recyclerViewScene = rootView.findViewById(id);
            if (recyclerViewScene == null) {
                break missingId;
            }

            id = R.id.tv_add_auto;
            TextView tvAddAuto = rootView.findViewById(id);
            if (tvAddAuto == null) {
                break missingId;
            }

            id = R.id.tv_add_manual;
            TextView tvAddManual = rootView.findViewById(id);
            if (tvAddManual == null) {
                break missingId;
            }

            id = R.id.tv_scene_log;
            TextView tvSceneLog = rootView.findViewById(id);
            if (tvSceneLog == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all nine children are found, so a
            // wrong root type fails here with ClassCastException.
            return new FragmentSceneListBinding((ConstraintLayout) rootView, btnSceneAutoCheck,
                    clSceneFunctionContainer, layoutEmptyView, llAddAction, nsvSceneEmptyContainer,
                    recyclerViewScene, tvAddAuto, tvAddManual, tvSceneLog);
        }
        // Reached only through a break; resolves the recorded id to its package:type/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view surfaces as a NullPointerException at bind time, which both
        // inflate overloads pass on to their callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
