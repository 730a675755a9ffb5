/*
 * Binds the views of the door bell call screen layout, including a nested camera view layout
 * exposed through its own binding object. inflate builds the hierarchy and passes the root to
 * bind. bind finds each child by id in a fixed order and throws, naming the first absent id. The
 * nested layout is found as a plain View and immediately wrapped by LayoutCameraViewBinding.bind
 * before the remaining lookups run. If that call throws, the later ids are never checked.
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

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.homekit.tuya.databinding.LayoutCameraViewBinding;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDoorBellCallFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included camera layout, not a view. Its own root is the view found under
   * cv_camera_video_view.
   */
  @NonNull
  public final LayoutCameraViewBinding cvCameraVideoView;

  @NonNull
  public final Group groupDoorBellCallReceiver;

  @NonNull
  public final ImageView ivDoorBellCallFinish;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvDoorBellCallTime;

  private FragmentDoorBellCallFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCameraViewBinding cvCameraVideoView,
      @NonNull Group groupDoorBellCallReceiver, @NonNull ImageView ivDoorBellCallFinish,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvDoorBellCallTime) {
    this.rootView = rootView;
    this.cvCameraVideoView = cvCameraVideoView;
    this.groupDoorBellCallReceiver = groupDoorBellCallReceiver;
    this.ivDoorBellCallFinish = ivDoorBellCallFinish;
    this.topToolbar = topToolbar;
    this.tvDoorBellCallTime = tvDoorBellCallTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorBellCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorBellCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_door_bell_call_fragment, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorBellCallFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_camera_video_view;
      // Kept as a plain View because it is handed to the nested binding's bind rather than stored
      // directly.
      View cvCameraVideoView = rootView.findViewById(id);
      if (cvCameraVideoView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view. Any
      // failure inside it surfaces before group_door_bell_call_receiver and the later ids are
      // looked up.
      LayoutCameraViewBinding binding_cvCameraVideoView = LayoutCameraViewBinding.bind(cvCameraVideoView);

      id = R.id.group_door_bell_call_receiver;
      Group groupDoorBellCallReceiver = (Group) rootView.findViewById(id);
      if (groupDoorBellCallReceiver == null) {
        break missingId;
      }

      id = R.id.iv_door_bell_call_finish;
      ImageView ivDoorBellCallFinish = (ImageView) rootView.findViewById(id);
      if (ivDoorBellCallFinish == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = (CustomerToolBar) rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_door_bell_call_time;
      TextView tvDoorBellCallTime = (TextView) rootView.findViewById(id);
      if (tvDoorBellCallTime == null) {
        break missingId;
      }

      return new FragmentDoorBellCallFragmentBinding((ConstraintLayout) rootView,
          binding_cvCameraVideoView, groupDoorBellCallReceiver, ivDoorBellCallFinish, topToolbar,
          tvDoorBellCallTime);
    }
    // Only the lookups in this method update id, so the message can name cv_camera_video_view
    // itself but never a view missing inside the nested layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
