/*
 * Binds the edit room screen's layout. The inflate overloads create the view tree from the layout
 * resource and pass its root to bind, which resolves eight required child views (delete button,
 * room name field and its title, error tips, spacer, device list, list title and toolbar) and
 * stores them with the root. Because bind checks every lookup before calling the private
 * constructor, an instance never carries a null view. A layout that lacks one of these ids fails
 * at bind time.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudEditRoomBinding implements ViewBinding {
   /**
    * Held privately and exposed through getRoot; it is the same view bind received, not a copy.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView btnSmartCloudDeleteRoom;

   @NonNull
   public final EditText etRoomName;

   @NonNull
   public final RecyclerView rvDeviceList;

   @NonNull
   public final Space spaceRoomName;

   @NonNull
   public final CustomerToolBar toolbarSmartHome;

   @NonNull
   public final TextView tvRoomNameErrorTips;

   @NonNull
   public final TextView tvRoomNameTitle;

   @NonNull
   public final TextView tvSelectDeviceTitle;

   private ActivitySmartCloudEditRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSmartCloudDeleteRoom, @NonNull EditText etRoomName,
      @NonNull RecyclerView rvDeviceList, @NonNull Space spaceRoomName,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvRoomNameErrorTips,
      @NonNull TextView tvRoomNameTitle, @NonNull TextView tvSelectDeviceTitle) {
    this.rootView = rootView;
    this.btnSmartCloudDeleteRoom = btnSmartCloudDeleteRoom;
    this.etRoomName = etRoomName;
    this.rvDeviceList = rvDeviceList;
    this.spaceRoomName = spaceRoomName;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvRoomNameErrorTips = tvRoomNameErrorTips;
    this.tvRoomNameTitle = tvRoomNameTitle;
    this.tvSelectDeviceTitle = tvSelectDeviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root's layout attributes have
   * no parent to build layout params from.
   */
  @NonNull
  public static ActivitySmartCloudEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while
    // the parent only shapes the layout params. addView runs only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_cloud_edit_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id below (findViewById also checks rootView itself) and must
   * itself be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivitySmartCloudEditRoomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The lookups run top to bottom. For example, with et_room_name and rv_device_list both
      // missing, the second check breaks with id equal to R.id.et_room_name, and rv_device_list is
      // never searched.
      id = R.id.btn_smart_cloud_delete_room;
      AppCompatTextView btnSmartCloudDeleteRoom = rootView.findViewById(id);
      if (btnSmartCloudDeleteRoom == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      EditText etRoomName = rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = rootView.findViewById(id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.space_room_name;
      Space spaceRoomName = rootView.findViewById(id);
      if (spaceRoomName == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_room_name_error_tips;
      TextView tvRoomNameErrorTips = rootView.findViewById(id);
      if (tvRoomNameErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_room_name_title;
      TextView tvRoomNameTitle = rootView.findViewById(id);
      if (tvRoomNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_device_title;
      TextView tvSelectDeviceTitle = rootView.findViewById(id);
      if (tvSelectDeviceTitle == null) {
        break missingId;
      }

      return new ActivitySmartCloudEditRoomBinding((ConstraintLayout) rootView,
          btnSmartCloudDeleteRoom, etRoomName, rvDeviceList, spaceRoomName, toolbarSmartHome,
          tvRoomNameErrorTips, tvRoomNameTitle, tvSelectDeviceTitle);
    }
    // Only the break path gets here. id holds the first missing view, and its resource name is
    // appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
