/*
 * Gives typed access to the filter layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. The layout holds two Buttons, the clSelMenu container, two RecyclerViews and
 * two TextViews. inflate turns R.layout.layout_device_filter into a view tree, and bind resolves
 * the seven children by id. bind fails fast with a NullPointerException on the first child not
 * found. Adapters and listeners are not set here; callers attach them to the exposed fields.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * A view binding class for the layout {@code layout_device_filter.xml}.
 *
 * @see #getRoot() the view at the top of this file, which is usually the bound view
 */
public final class LayoutDeviceFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the narrower NestedScrollView
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clSelMenu;

  @NonNull
  public final RecyclerView recyclerRoom;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvRoomTitle;

  private LayoutDeviceFilterBinding(@NonNull NestedScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSure, @NonNull ConstraintLayout clSelMenu,
      @NonNull RecyclerView recyclerRoom, @NonNull RecyclerView recyclerViewType,
      @NonNull TextView tvDeviceTitle, @NonNull TextView tvRoomTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.clSelMenu = clSelMenu;
    this.recyclerRoom = recyclerRoom;
    this.recyclerViewType = recyclerViewType;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_device_filter, parent, false);
    // Callers passing true must also pass a parent, because a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFilterBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants; the id set just before each search is
    // what the throw reports if that search returns null.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_sel_menu;
      ConstraintLayout clSelMenu = rootView.findViewById(id);
      if (clSelMenu == null) {
        break missingId;
      }

      id = R.id.recycler_room;
      RecyclerView recyclerRoom = rootView.findViewById(id);
      if (recyclerRoom == null) {
        break missingId;
      }

      id = R.id.recycler_view_type;
      RecyclerView recyclerViewType = rootView.findViewById(id);
      if (recyclerViewType == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = rootView.findViewById(id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = rootView.findViewById(id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; any other root type throws ClassCastException here,
      // after all seven lookups have passed.
      return new LayoutDeviceFilterBinding((NestedScrollView) rootView, btnReset, btnSure,
          clSelMenu, recyclerRoom, recyclerViewType, tvDeviceTitle, tvRoomTitle);
    }
    // Resolves the failing int id to its resource name. For example, a layout lacking btn_sure
    // yields a message ending in that id's name, because btn_reset was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
