/*
 * Wraps the home list item layout, exposing its checkbox, new-home image, five Space views and
 * five text views as final fields. Callers inflate it through either inflate overload or pass an
 * existing view to bind, which is where every lookup happens. bind checks the twelve child ids one
 * after another and builds the binding only when all are found. If any is missing, it throws a
 * NullPointerException naming that id.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemSmartCloudHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectHome;

  @NonNull
  public final ImageView ivHomeIsNew;

  @NonNull
  public final Space spaceCb;

  @NonNull
  public final Space spaceHoneName;

  @NonNull
  public final Space spaceIcon;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaveRoom;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvHomeLabel;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvNameIcon;

  @NonNull
  public final TextView tvRoomNum;

  /**
   * The argument order here must match the order of the arguments in bind's constructor call,
   * since several parameters share a type. Swapping two TextView or Space arguments would compile
   * but wire the wrong fields.
   */
  private ItemSmartCloudHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectHome, @NonNull ImageView ivHomeIsNew, @NonNull Space spaceCb,
      @NonNull Space spaceHoneName, @NonNull Space spaceIcon, @NonNull Space spaceLeft,
      @NonNull Space spaveRoom, @NonNull TextView tvDeviceNum, @NonNull TextView tvHomeLabel,
      @NonNull TextView tvHomeName, @NonNull TextView tvNameIcon, @NonNull TextView tvRoomNum) {
    this.rootView = rootView;
    this.cbSelectHome = cbSelectHome;
    this.ivHomeIsNew = ivHomeIsNew;
    this.spaceCb = spaceCb;
    this.spaceHoneName = spaceHoneName;
    this.spaceIcon = spaceIcon;
    this.spaceLeft = spaceLeft;
    this.spaveRoom = spaveRoom;
    this.tvDeviceNum = tvDeviceNum;
    this.tvHomeLabel = tvHomeLabel;
    this.tvHomeName = tvHomeName;
    this.tvNameIcon = tvNameIcon;
    this.tvRoomNum = tvRoomNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent-derived layout
    // parameters and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_smart_cloud_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, starting with cb_select_home, so when several views are
      // missing the error names the earliest one. For example, if space_cb and tv_room_num are
      // both absent, the message names space_cb.
      id = R.id.cb_select_home;
      CheckBox cbSelectHome = rootView.findViewById(id);
      if (cbSelectHome == null) {
        break missingId;
      }

      id = R.id.iv_home_is_new;
      ImageView ivHomeIsNew = rootView.findViewById(id);
      if (ivHomeIsNew == null) {
        break missingId;
      }

      id = R.id.space_cb;
      Space spaceCb = rootView.findViewById(id);
      if (spaceCb == null) {
        break missingId;
      }

      id = R.id.space_hone_name;
      Space spaceHoneName = rootView.findViewById(id);
      if (spaceHoneName == null) {
        break missingId;
      }

      id = R.id.space_icon;
      Space spaceIcon = rootView.findViewById(id);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = rootView.findViewById(id);
      if (spaceLeft == null) {
        break missingId;
      }

      // The lookup uses the id spave_room exactly as spelled, so the layout must declare that same
      // id or bind fails here.
      id = R.id.spave_room;
      Space spaveRoom = rootView.findViewById(id);
      if (spaveRoom == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = rootView.findViewById(id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_home_label;
      TextView tvHomeLabel = rootView.findViewById(id);
      if (tvHomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_name_icon;
      TextView tvNameIcon = rootView.findViewById(id);
      if (tvNameIcon == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = rootView.findViewById(id);
      if (tvRoomNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, which upholds the NonNull
      // annotations on the fields.
      return new ItemSmartCloudHomeBinding((ConstraintLayout) rootView, cbSelectHome, ivHomeIsNew,
          spaceCb, spaceHoneName, spaceIcon, spaceLeft, spaveRoom, tvDeviceNum, tvHomeLabel,
          tvHomeName, tvNameIcon, tvRoomNum);
    }
    // id still holds the value set just before the failing break, so this name always matches the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
