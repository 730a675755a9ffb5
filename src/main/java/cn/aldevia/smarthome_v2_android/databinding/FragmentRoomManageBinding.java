/*
 * Binds the room management layout, rooted in a ConstraintLayout, to typed fields for a floating
 * action button, a SwipeRefreshLayout, the room RecyclerView and a toolbar. Callers inflate
 * through either overload or call bind on an existing view. bind checks the four ids in order and
 * throws, naming the first missing one, if any of them is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRoomManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvRoom;

    @NonNull
    public final CustomerToolBar topToolbar;

    private FragmentRoomManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabAdd, @NonNull SwipeRefreshLayout refresh,
            @NonNull RecyclerView rvRoom, @NonNull CustomerToolBar topToolbar) {
        this.rootView = rootView;
        this.fabAdd = fabAdd;
        this.refresh = refresh;
        this.rvRoom = rvRoom;
        this.topToolbar = topToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent from which to derive layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return the layout root itself; the
        // parent only shapes its layout parameters.
        View root = inflater.inflate(R.layout.fragment_room_manage, parent, false);
        // The parent must not be null when attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomManageBinding bind(@NonNull View rootView) {
        int id;
        // Each check that fails breaks out with id still naming that view; e.g. a missing refresh
        // means rv_room and top_toolbar are never searched.
        missingId: {
            id = R.id.fab_add;
            FloatingActionButton fabAdd = rootView.findViewById(id);
            if (fabAdd == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_room;
            RecyclerView rvRoom = rootView.findViewById(id);
            if (rvRoom == null) {
                break missingId;
            }

            id = R.id.top_toolbar;
            CustomerToolBar topToolbar = rootView.findViewById(id);
            if (topToolbar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new FragmentRoomManageBinding((ConstraintLayout) rootView, fabAdd, refresh,
                    rvRoom, topToolbar);
        }
        // Reached only through a break; converts the recorded id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
