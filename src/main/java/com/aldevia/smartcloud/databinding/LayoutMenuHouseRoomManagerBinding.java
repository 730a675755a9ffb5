/*
 * Binds the house and room manager menu, a ConstraintLayout root with two LinearLayoutCompat rows,
 * a MaxHeightRecyclerView and a plain divider View. bind looks the four children up in a fixed
 * order and stops at the first one missing, so the thrown message names only that view. The
 * inflate overloads always route through bind, so every holder has all four fields set.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.MaxHeightRecyclerView;

public final class LayoutMenuHouseRoomManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llHouseManager;

  @NonNull
  public final LinearLayoutCompat llRoomManager;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final View vHLine;

  private LayoutMenuHouseRoomManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llHouseManager, @NonNull LinearLayoutCompat llRoomManager,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull View vHLine) {
    this.rootView = rootView;
    this.llHouseManager = llHouseManager;
    this.llRoomManager = llRoomManager;
    this.recyclerView = recyclerView;
    this.vHLine = vHLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuHouseRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuHouseRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_house_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuHouseRoomManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break reports the failing one; if
      // ll_room_manager is absent, id is its value when the break runs and the recycler view and
      // line are never looked up.
      id = R.id.ll_house_manager;
      LinearLayoutCompat llHouseManager = (LinearLayoutCompat) rootView.findViewById(id);
      if (llHouseManager == null) {
        break missingId;
      }

      id = R.id.ll_room_manager;
      LinearLayoutCompat llRoomManager = (LinearLayoutCompat) rootView.findViewById(id);
      if (llRoomManager == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast to the custom MaxHeightRecyclerView means the layout must declare that widget,
      // not a plain RecyclerView, under this id.
      MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_h_line;
      // No cast here: the field is a plain View, so any widget type under this id is accepted.
      View vHLine = rootView.findViewById(id);
      if (vHLine == null) {
        break missingId;
      }

      return new LayoutMenuHouseRoomManagerBinding((ConstraintLayout) rootView, llHouseManager,
          llRoomManager, recyclerView, vHLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
