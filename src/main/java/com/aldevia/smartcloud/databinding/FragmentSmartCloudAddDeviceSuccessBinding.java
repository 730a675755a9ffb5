/*
 * Keeps typed references to every required view of the add-device success layout, so callers can
 * use them without searching the tree again. Both inflate overloads end in bind, which looks up
 * seven ids under the root in a fixed order. It either returns a fully populated instance or
 * throws for the first id it cannot find. All references are final and are set once by the private
 * constructor, and getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.widget.MultiRowsFlowRadioGroup;

public final class FragmentSmartCloudAddDeviceSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final MultiRowsFlowRadioGroup rgSelectRoom;

  @NonNull
  public final Space spaceSuccess;

  @NonNull
  public final TextView tvJumpCompleted;

  @NonNull
  public final TextView tvSelectRoomTips;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Private, so an instance can only come from bind, which passes in views it has already checked
   * for null.
   */
  private FragmentSmartCloudAddDeviceSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivSuccess,
      @NonNull MultiRowsFlowRadioGroup rgSelectRoom, @NonNull Space spaceSuccess,
      @NonNull TextView tvJumpCompleted, @NonNull TextView tvSelectRoomTips,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivSuccess = ivSuccess;
    this.rgSelectRoom = rgSelectRoom;
    this.spaceSuccess = spaceSuccess;
    this.tvJumpCompleted = tvJumpCompleted;
    this.tvSelectRoomTips = tvSelectRoomTips;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudAddDeviceSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
    // container and the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent, and the parent only supplies LayoutParams. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_add_device_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudAddDeviceSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. The
    // block ends in a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.rg_select_room;
      MultiRowsFlowRadioGroup rgSelectRoom = rootView.findViewById(id);
      if (rgSelectRoom == null) {
        break missingId;
      }

      id = R.id.space_success;
      Space spaceSuccess = rootView.findViewById(id);
      if (spaceSuccess == null) {
        break missingId;
      }

      id = R.id.tv_jump_completed;
      TextView tvJumpCompleted = rootView.findViewById(id);
      if (tvJumpCompleted == null) {
        break missingId;
      }

      id = R.id.tv_select_room_tips;
      TextView tvSelectRoomTips = rootView.findViewById(id);
      if (tvSelectRoomTips == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, even if all seven lookups succeeded.
      return new FragmentSmartCloudAddDeviceSuccessBinding((ConstraintLayout) rootView, guideline,
          ivSuccess, rgSelectRoom, spaceSuccess, tvJumpCompleted, tvSelectRoomTips, tvSuccess);
    }
    // For example, if both iv_success and tv_success are absent, the message names iv_success
    // because it is checked earlier. getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
