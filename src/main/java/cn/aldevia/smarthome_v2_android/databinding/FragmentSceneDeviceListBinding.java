/*
 * Gives typed access to the scene device list layout, rooted in a ConstraintLayout: a constraint
 * Group, an empty view, a RecyclerView, a toolbar and a notice text view. Inflation through either
 * overload ends in bind, which callers may also use directly on an inflated view. bind resolves
 * the five ids in declaration order and builds the holder only if all five resolve. Otherwise it
 * throws with the resource name of the first one missing.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSceneDeviceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is itself a View, so it is found by id like the other fields;
     * setting its visibility applies to the views it references.
     */
    @NonNull
    public final Group groupSceneDeviceList;

    @NonNull
    public final CommonEmptyView layoutEmptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomerToolBar toolbarSmartHome;

    @NonNull
    public final TextView tvNotice;

    private FragmentSceneDeviceListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupSceneDeviceList, @NonNull CommonEmptyView layoutEmptyView,
            @NonNull RecyclerView recyclerView, @NonNull CustomerToolBar toolbarSmartHome,
            @NonNull TextView tvNotice) {
        this.rootView = rootView;
        this.groupSceneDeviceList = groupSceneDeviceList;
        this.layoutEmptyView = layoutEmptyView;
        this.recyclerView = recyclerView;
        this.toolbarSmartHome = toolbarSmartHome;
        this.tvNotice = tvNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSceneDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive the root's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned, not the parent; the parent only
        // informs layout parameters.
        View root = inflater.inflate(R.layout.fragment_scene_device_list, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers must pass a parent
        // in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneDeviceListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null; e.g. if group_scene_device_list and layout_empty_view
        // are found but recycler_view is not, id holds R.id.recycler_view and the last two lookups
        // are skipped.
        missingId: {
            id = R.id.group_scene_device_list;
            Group groupSceneDeviceList = rootView.findViewById(id);
            if (groupSceneDeviceList == null) {
                break missingId;
            }

            id = R.id.layout_empty_view;
            CommonEmptyView layoutEmptyView = rootView.findViewById(id);
            if (layoutEmptyView == null) {
                break missingId;
            }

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

            id = R.id.tv_notice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other root type.
            return new FragmentSceneDeviceListBinding((ConstraintLayout) rootView,
                    groupSceneDeviceList, layoutEmptyView, recyclerView, toolbarSmartHome,
                    tvNotice);
        }
        // Reached only through a break; the recorded id becomes a readable resource name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
