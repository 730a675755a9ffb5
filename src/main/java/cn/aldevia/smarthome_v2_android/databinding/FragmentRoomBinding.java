/*
 * Gives typed access to the eleven child views of the room layout, whose root is a LinearLayout,
 * so callers read fields instead of calling findViewById. Both inflate overloads build the view
 * tree and hand it to bind, and bind can also be called on a view inflated elsewhere. bind looks
 * up every required id in a fixed order and either builds the holder or throws, naming the first
 * id it could not find. All fields are final, so getRoot and the public fields return the same
 * views for the life of the instance.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentRoomBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which is how the ViewBinding interface exposes
     * the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etRoomName;

    @NonNull
    public final Group groupRoomBackground;

    @NonNull
    public final CommonEmptyView layoutEmptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final CustomerToolBar toolbarSmartHome;

    @NonNull
    public final TextView tvDeleteRoom;

    @NonNull
    public final TextView tvRoomBgName;

    @NonNull
    public final TextView tvRoomBgNameTitle;

    @NonNull
    public final TextView tvRoomNameErrorTips;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * was found in the hierarchy.
     */
    private FragmentRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText etRoomName,
            @NonNull Group groupRoomBackground, @NonNull CommonEmptyView layoutEmptyView,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull CustomerToolBar toolbarSmartHome,
            @NonNull TextView tvDeleteRoom, @NonNull TextView tvRoomBgName,
            @NonNull TextView tvRoomBgNameTitle, @NonNull TextView tvRoomNameErrorTips) {
        this.rootView = rootView;
        this.etRoomName = etRoomName;
        this.groupRoomBackground = groupRoomBackground;
        this.layoutEmptyView = layoutEmptyView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textView2 = textView2;
        this.toolbarSmartHome = toolbarSmartHome;
        this.tvDeleteRoom = tvDeleteRoom;
        this.tvRoomBgName = tvRoomBgName;
        this.tvRoomBgNameTitle = tvRoomBgNameTitle;
        this.tvRoomNameErrorTips = tvRoomNameErrorTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so layout_ attributes on the layout's root
        // element are not turned into layout parameters; use the three-argument overload when the
        // container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than the parent, and parent only supplies matching layout parameters; attaching
        // is then done by hand.
        View root = inflater.inflate(R.layout.fragment_room, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout that lacks a required id fails in the same way
        // as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static FragmentRoomBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break out of the labelled block
        // the error names exactly the view that was absent.
        int id;
        // Lookups run in declaration order and the first null breaks out; e.g. if et_room_name
        // exists but group_room_background does not, id still holds R.id.group_room_background and
        // the remaining nine lookups never run.
        missingId: {
            id = R.id.et_room_name;
            EditText etRoomName = rootView.findViewById(id);
            if (etRoomName == null) {
                break missingId;
            }

            id = R.id.group_room_background;
            Group groupRoomBackground = rootView.findViewById(id);
            if (groupRoomBackground == null) {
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

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.toolbar_smart_home;
            CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
            if (toolbarSmartHome == null) {
                break missingId;
            }

            id = R.id.tv_delete_room;
            TextView tvDeleteRoom = rootView.findViewById(id);
            if (tvDeleteRoom == null) {
                break missingId;
            }

            id = R.id.tv_room_bg_name;
            TextView tvRoomBgName = rootView.findViewById(id);
            if (tvRoomBgName == null) {
                break missingId;
            }

            id = R.id.tv_room_bg_name_title;
            TextView tvRoomBgNameTitle = rootView.findViewById(id);
            if (tvRoomBgNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_room_name_error_tips;
            TextView tvRoomNameErrorTips = rootView.findViewById(id);
            if (tvRoomNameErrorTips == null) {
                break missingId;
            }

            // The cast assumes the root of fragment_room is a LinearLayout; any other root type
            // throws ClassCastException here, even though every child was found.
            return new FragmentRoomBinding((LinearLayout) rootView, etRoomName, groupRoomBackground,
                    layoutEmptyView, recyclerView, textView, textView2, toolbarSmartHome,
                    tvDeleteRoom, tvRoomBgName, tvRoomBgNameTitle, tvRoomNameErrorTips);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view surfaces as a NullPointerException at bind time rather than as a
        // null field used later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
