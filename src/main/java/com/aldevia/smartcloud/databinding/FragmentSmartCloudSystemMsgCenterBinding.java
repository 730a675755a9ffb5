/*
 * Binds the system message center fragment layout, which has a ConstraintLayout root, to typed
 * fields for a nested ConstraintLayout, an ImageView and a TextView. inflate builds the tree and
 * passes it to bind, which needs all three children and throws, naming the first absent id, when
 * one is missing.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudSystemMsgCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSystemNotification;

  @NonNull
  public final ImageView ivIconSystemNotification;

  @NonNull
  public final TextView tvSystemNotification;

  private FragmentSmartCloudSystemMsgCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSystemNotification, @NonNull ImageView ivIconSystemNotification,
      @NonNull TextView tvSystemNotification) {
    this.rootView = rootView;
    this.clSystemNotification = clSystemNotification;
    this.ivIconSystemNotification = ivIconSystemNotification;
    this.tvSystemNotification = tvSystemNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudSystemMsgCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so the root's layout parameters from XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudSystemMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it generate layout parameters. The manual
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_system_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudSystemMsgCenterBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    // The order of the three lookups decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.cl_system_notification;
      ConstraintLayout clSystemNotification = rootView.findViewById(id);
      if (clSystemNotification == null) {
        break missingId;
      }

      id = R.id.iv_icon_system_notification;
      ImageView ivIconSystemNotification = rootView.findViewById(id);
      if (ivIconSystemNotification == null) {
        break missingId;
      }

      id = R.id.tv_system_notification;
      TextView tvSystemNotification = rootView.findViewById(id);
      if (tvSystemNotification == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentSmartCloudSystemMsgCenterBinding((ConstraintLayout) rootView,
          clSystemNotification, ivIconSystemNotification, tvSystemNotification);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
