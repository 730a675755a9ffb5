/*
 * Wraps the door bell detail screen's layout so callers get typed, non-null references to its
 * controller area, camera view, call group, hangup controls, empty view, toolbar and call text
 * views. Both inflate methods build the view tree and then pass it to bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind looks up every view by id and hands them all
 * to the private constructor. All fields are final and set only in that constructor, so a binding
 * always refers to the one tree it was bound to.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.homekit.tuya.databinding.LayoutCameraViewBinding;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDoorBellDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDoorBellController;

  /**
   * Holds a nested binding instead of a View, so the camera area's own child views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutCameraViewBinding cvCameraVideoView;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group groupDoorBellCallContainer;

  @NonNull
  public final ImageView ivDoorBellHangup;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvDoorBellHangup;

  @NonNull
  public final TextView tvDoorBellMute;

  @NonNull
  public final TextView tvDoorBellSpeaker;

  @NonNull
  public final TextView tvDoorBellTalkingTime;

  private FragmentDoorBellDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDoorBellController,
      @NonNull LayoutCameraViewBinding cvCameraVideoView,
      @NonNull Group groupDoorBellCallContainer, @NonNull ImageView ivDoorBellHangup,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvDoorBellHangup, @NonNull TextView tvDoorBellMute,
      @NonNull TextView tvDoorBellSpeaker, @NonNull TextView tvDoorBellTalkingTime) {
    this.rootView = rootView;
    this.clDoorBellController = clDoorBellController;
    this.cvCameraVideoView = cvCameraVideoView;
    this.groupDoorBellCallContainer = groupDoorBellCallContainer;
    this.ivDoorBellHangup = ivDoorBellHangup;
    this.layoutEmptyView = layoutEmptyView;
    this.topToolbar = topToolbar;
    this.tvDoorBellHangup = tvDoorBellHangup;
    this.tvDoorBellMute = tvDoorBellMute;
    this.tvDoorBellSpeaker = tvDoorBellSpeaker;
    this.tvDoorBellTalkingTime = tvDoorBellTalkingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorBellDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorBellDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and inflate returns the new root instead of the parent; the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.fragment_door_bell_detail_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorBellDetailFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each step sets id before its findViewById and leaves this block at the first null, so only
    // the first missing view in this order is reported. For example, if cl_door_bell_controller is
    // found but cv_camera_video_view is not, id still holds cv_camera_video_view when the
    // exception is built.
    missingId: {
      id = R.id.cl_door_bell_controller;
      ConstraintLayout clDoorBellController = rootView.findViewById(id);
      if (clDoorBellController == null) {
        break missingId;
      }

      id = R.id.cv_camera_video_view;
      View cvCameraVideoView = rootView.findViewById(id);
      if (cvCameraVideoView == null) {
        break missingId;
      }
      // The camera area is an included layout, so it is looked up as a plain View and wrapped by
      // the nested binding's bind before the remaining lookups run.
      LayoutCameraViewBinding binding_cvCameraVideoView = LayoutCameraViewBinding.bind(cvCameraVideoView);

      id = R.id.group_door_bell_call_container;
      Group groupDoorBellCallContainer = rootView.findViewById(id);
      if (groupDoorBellCallContainer == null) {
        break missingId;
      }

      id = R.id.iv_door_bell_hangup;
      ImageView ivDoorBellHangup = rootView.findViewById(id);
      if (ivDoorBellHangup == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_door_bell_hangup;
      TextView tvDoorBellHangup = rootView.findViewById(id);
      if (tvDoorBellHangup == null) {
        break missingId;
      }

      id = R.id.tv_door_bell_mute;
      TextView tvDoorBellMute = rootView.findViewById(id);
      if (tvDoorBellMute == null) {
        break missingId;
      }

      id = R.id.tv_door_bell_speaker;
      TextView tvDoorBellSpeaker = rootView.findViewById(id);
      if (tvDoorBellSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_door_bell_talking_time;
      TextView tvDoorBellTalkingTime = rootView.findViewById(id);
      if (tvDoorBellTalkingTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast needs the root itself to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentDoorBellDetailFragmentBinding((ConstraintLayout) rootView,
          clDoorBellController, binding_cvCameraVideoView, groupDoorBellCallContainer, ivDoorBellHangup,
          layoutEmptyView, topToolbar, tvDoorBellHangup, tvDoorBellMute, tvDoorBellSpeaker,
          tvDoorBellTalkingTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, e.g. a missing toolbar is reported by its top_toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
