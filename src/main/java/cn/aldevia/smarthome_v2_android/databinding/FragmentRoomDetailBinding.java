/*
 * Binds the room detail layout, rooted in a ConstraintLayout, to typed fields for its container,
 * background image, empty view, device list and toolbar. The inflate overloads create the view
 * tree and pass it to bind. bind resolves each child id in turn and throws with the resource name
 * of the first one that is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentRoomDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind takes it from the root itself instead of looking
     * it up by id.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final CommonEmptyView layoutEmptyView;

    @NonNull
    public final RecyclerView recyclerViewDevice;

    @NonNull
    public final CustomerToolBar toolbarSmartHome;

    private FragmentRoomDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull ImageView ivBg,
            @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView recyclerViewDevice,
            @NonNull CustomerToolBar toolbarSmartHome) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivBg = ivBg;
        this.layoutEmptyView = layoutEmptyView;
        this.recyclerViewDevice = recyclerViewDevice;
        this.toolbarSmartHome = toolbarSmartHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root is returned detached and without
        // layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; the parent is used only
        // to derive layout parameters.
        View root = inflater.inflate(R.layout.fragment_room_detail, parent, false);
        // A true attachToParent requires a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root view, so it is cast rather than searched for and can never
            // be reported missing; if the root is not a ConstraintLayout, this cast throws
            // ClassCastException before any id is checked.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            // From here on, a failed lookup leaves id set to that lookup's id; e.g. a missing
            // recycler_view_device skips the toolbar check and is the one reported.
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.layout_empty_view;
            CommonEmptyView layoutEmptyView = rootView.findViewById(id);
            if (layoutEmptyView == null) {
                break missingId;
            }

            id = R.id.recycler_view_device;
            RecyclerView recyclerViewDevice = rootView.findViewById(id);
            if (recyclerViewDevice == null) {
                break missingId;
            }

            id = R.id.toolbar_smart_home;
            CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
            if (toolbarSmartHome == null) {
                break missingId;
            }

            return new FragmentRoomDetailBinding((ConstraintLayout) rootView, clContainer, ivBg,
                    layoutEmptyView, recyclerViewDevice, toolbarSmartHome);
        }
        // Reached only through a break; resolves the failing id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
