/*
 * Holds typed references to the twelve views of the TV remote layout: ten ImageViews and two
 * LinearLayouts under a ConstraintLayout root. Either inflate overload builds the view tree from
 * R.layout.layout_infrared_control_remote_tv and hands it to bind. bind can also be called
 * directly on a tree inflated elsewhere. It looks up each child by ID and builds the holder, whose
 * references never change afterwards. If any ID is absent, no holder is built and a
 * NullPointerException names the first missing ID.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutInfraredControlRemoteTvBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All views below are found under the root by ID in bind. Each is non-null once construction
   * finishes, because bind throws before reaching the constructor if any lookup fails.
   */
  @NonNull
  public final ImageView ivInfraredControlRemoteTv;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvChannelDown;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvChannelUp;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvDirection;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvDirectionDown;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvDirectionLeft;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvDirectionRight;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvDirectionUp;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvVolumeDown;

  @NonNull
  public final ImageView ivInfraredControlRemoteTvVolumeUp;

  /**
   * The two LinearLayouts are looked up last in bind, after all ten ImageViews, so when several
   * IDs are missing the error names an ImageView first.
   */
  @NonNull
  public final LinearLayout llInfraredControlRemoteTvChannel;

  @NonNull
  public final LinearLayout llInfraredControlRemoteTvVolume;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private LayoutInfraredControlRemoteTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfraredControlRemoteTv,
      @NonNull ImageView ivInfraredControlRemoteTvChannelDown,
      @NonNull ImageView ivInfraredControlRemoteTvChannelUp,
      @NonNull ImageView ivInfraredControlRemoteTvDirection,
      @NonNull ImageView ivInfraredControlRemoteTvDirectionDown,
      @NonNull ImageView ivInfraredControlRemoteTvDirectionLeft,
      @NonNull ImageView ivInfraredControlRemoteTvDirectionRight,
      @NonNull ImageView ivInfraredControlRemoteTvDirectionUp,
      @NonNull ImageView ivInfraredControlRemoteTvVolumeDown,
      @NonNull ImageView ivInfraredControlRemoteTvVolumeUp,
      @NonNull LinearLayout llInfraredControlRemoteTvChannel,
      @NonNull LinearLayout llInfraredControlRemoteTvVolume) {
    this.rootView = rootView;
    this.ivInfraredControlRemoteTv = ivInfraredControlRemoteTv;
    this.ivInfraredControlRemoteTvChannelDown = ivInfraredControlRemoteTvChannelDown;
    this.ivInfraredControlRemoteTvChannelUp = ivInfraredControlRemoteTvChannelUp;
    this.ivInfraredControlRemoteTvDirection = ivInfraredControlRemoteTvDirection;
    this.ivInfraredControlRemoteTvDirectionDown = ivInfraredControlRemoteTvDirectionDown;
    this.ivInfraredControlRemoteTvDirectionLeft = ivInfraredControlRemoteTvDirectionLeft;
    this.ivInfraredControlRemoteTvDirectionRight = ivInfraredControlRemoteTvDirectionRight;
    this.ivInfraredControlRemoteTvDirectionUp = ivInfraredControlRemoteTvDirectionUp;
    this.ivInfraredControlRemoteTvVolumeDown = ivInfraredControlRemoteTvVolumeDown;
    this.ivInfraredControlRemoteTvVolumeUp = ivInfraredControlRemoteTvVolumeUp;
    this.llInfraredControlRemoteTvChannel = llInfraredControlRemoteTvChannel;
    this.llInfraredControlRemoteTvVolume = llInfraredControlRemoteTvVolume;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutInfraredControlRemoteTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutInfraredControlRemoteTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the layout's own root rather than
    // parent. Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.layout_infrared_control_remote_tv, parent, false);
    // Attaching by hand here has the same effect as inflating with attach set, while root still
    // points at the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfraredControlRemoteTvBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so when the
    // block is left early it names exactly the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only the path where all
    // twelve views are found reaches the return. Lookups run in field order, so the first absent
    // ID is the one reported; e.g. if both volume ImageViews are missing, the message names
    // iv_infrared_control_remote_tv_volume_down.
    missingId: {
      // findViewById searches rootView and all its descendants, so a deeply nested child is found
      // as well.
      id = R.id.iv_infrared_control_remote_tv;
      ImageView ivInfraredControlRemoteTv = rootView.findViewById(id);
      if (ivInfraredControlRemoteTv == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_channel_down;
      ImageView ivInfraredControlRemoteTvChannelDown = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvChannelDown == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_channel_up;
      ImageView ivInfraredControlRemoteTvChannelUp = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvChannelUp == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_direction;
      ImageView ivInfraredControlRemoteTvDirection = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvDirection == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_direction_down;
      ImageView ivInfraredControlRemoteTvDirectionDown = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvDirectionDown == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_direction_left;
      ImageView ivInfraredControlRemoteTvDirectionLeft = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvDirectionLeft == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_direction_right;
      ImageView ivInfraredControlRemoteTvDirectionRight = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvDirectionRight == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_direction_up;
      ImageView ivInfraredControlRemoteTvDirectionUp = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvDirectionUp == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_volume_down;
      ImageView ivInfraredControlRemoteTvVolumeDown = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvVolumeDown == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_remote_tv_volume_up;
      ImageView ivInfraredControlRemoteTvVolumeUp = rootView.findViewById(id);
      if (ivInfraredControlRemoteTvVolumeUp == null) {
        break missingId;
      }

      id = R.id.ll_infrared_control_remote_tv_channel;
      LinearLayout llInfraredControlRemoteTvChannel = rootView.findViewById(id);
      if (llInfraredControlRemoteTvChannel == null) {
        break missingId;
      }

      id = R.id.ll_infrared_control_remote_tv_volume;
      LinearLayout llInfraredControlRemoteTvVolume = rootView.findViewById(id);
      if (llInfraredControlRemoteTvVolume == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new LayoutInfraredControlRemoteTvBinding((ConstraintLayout) rootView,
          ivInfraredControlRemoteTv, ivInfraredControlRemoteTvChannelDown,
          ivInfraredControlRemoteTvChannelUp, ivInfraredControlRemoteTvDirection,
          ivInfraredControlRemoteTvDirectionDown, ivInfraredControlRemoteTvDirectionLeft,
          ivInfraredControlRemoteTvDirectionRight, ivInfraredControlRemoteTvDirectionUp,
          ivInfraredControlRemoteTvVolumeDown, ivInfraredControlRemoteTvVolumeUp,
          llInfraredControlRemoteTvChannel, llInfraredControlRemoteTvVolume);
    }
    // Reached only through a break. It turns the numeric ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
