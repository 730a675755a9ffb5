/*
 * Binds the room list screen's layout, with its add-room controls, RecyclerView and toolbar, to
 * five typed fields plus the ConstraintLayout root. inflate creates
 * R.layout.activity_smart_cloud_room_manager and hands the root to bind. bind searches each id in
 * turn and throws naming the first absent one, so every field of a returned instance is non-null.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudRoomManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddRoomButton;

  /**
   * Declared as LinearLayoutCompat; the view under cl_add_room_layout must be that class or a
   * subclass, otherwise bind's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat clAddRoomLayout;

  /**
   * The view under floatingActionButton must be a TextView or a subclass for bind's typed lookup
   * to succeed.
   */
  @NonNull
  public final TextView floatingActionButton;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private ActivitySmartCloudRoomManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddRoomButton, @NonNull LinearLayoutCompat clAddRoomLayout,
      @NonNull TextView floatingActionButton, @NonNull RecyclerView rvRoom,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.clAddRoomButton = clAddRoomButton;
    this.clAddRoomLayout = clAddRoomLayout;
    this.floatingActionButton = floatingActionButton;
    this.rvRoom = rvRoom;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; attaching is handled by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_smart_cloud_room_manager, parent, false);
    // A true flag with a null parent throws from addView, so parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudRoomManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // On a break, id holds the first id not found; reaching the return means all five lookups
    // succeeded.
    missingId: {
      id = R.id.cl_add_room_button;
      ConstraintLayout clAddRoomButton = rootView.findViewById(id);
      if (clAddRoomButton == null) {
        break missingId;
      }

      id = R.id.cl_add_room_layout;
      LinearLayoutCompat clAddRoomLayout = rootView.findViewById(id);
      if (clAddRoomLayout == null) {
        break missingId;
      }

      // This id is referenced as R.id.floatingActionButton, so the layout must declare exactly
      // that id for the lookup to match.
      id = R.id.floatingActionButton;
      TextView floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.rv_room;
      RecyclerView rvRoom = rootView.findViewById(id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException if the layout's root is
      // any other type.
      return new ActivitySmartCloudRoomManagerBinding((ConstraintLayout) rootView, clAddRoomButton,
          clAddRoomLayout, floatingActionButton, rvRoom, toolbarSmartHome);
    }
    // If cl_add_room_button and rv_room are both missing, only cl_add_room_button is named, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
