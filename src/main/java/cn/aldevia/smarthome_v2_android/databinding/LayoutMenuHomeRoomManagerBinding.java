/*
 * Binds the home room manager menu layout: two RecyclerViews and a plain View under a
 * ConstraintLayout root. inflate builds the tree from R.layout.layout_menu_home_room_manager and
 * calls bind. bind finds rv_manager, rv_rooms and v_h_line in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutMenuHomeRoomManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final RecyclerView rvRooms;

  /**
   * Typed only as View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View vHLine;

  private LayoutMenuHomeRoomManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvManager, @NonNull RecyclerView rvRooms, @NonNull View vHLine) {
    this.rootView = rootView;
    this.rvManager = rvManager;
    this.rvRooms = rvRooms;
    this.vHLine = vHLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuHomeRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuHomeRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed false so root is the inflated layout rather than parent. The addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_menu_home_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuHomeRoomManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it names the missing view.
    missingId: {
      id = R.id.rv_manager;
      RecyclerView rvManager = rootView.findViewById(id);
      if (rvManager == null) {
        break missingId;
      }

      id = R.id.rv_rooms;
      RecyclerView rvRooms = rootView.findViewById(id);
      if (rvRooms == null) {
        break missingId;
      }

      id = R.id.v_h_line;
      View vHLine = rootView.findViewById(id);
      if (vHLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMenuHomeRoomManagerBinding((ConstraintLayout) rootView, rvManager, rvRooms,
          vHLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
