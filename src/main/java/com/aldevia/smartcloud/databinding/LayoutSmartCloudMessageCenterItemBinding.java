/*
 * Binds the message-center item layout to typed fields for its container, badge layout, icon,
 * content text and title text. Either inflate overload inflates the layout without attaching and
 * hands the root to bind. bind resolves every child before constructing, so no instance ever
 * exists with a null field. A missing child raises NullPointerException that names its resource,
 * and a root that is not a ConstraintLayout fails the cast.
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
import com.aldevia.smartcloud.ui.widget.CustomizeRedBadgeLayout;

public final class LayoutSmartCloudMessageCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSystemNotification;

  @NonNull
  public final CustomizeRedBadgeLayout crbBadgeLayout;

  @NonNull
  public final ImageView ivMessageItemIcon;

  @NonNull
  public final TextView tvMessageItemContent;

  @NonNull
  public final TextView tvMessageItemTitle;

  private LayoutSmartCloudMessageCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSystemNotification,
      @NonNull CustomizeRedBadgeLayout crbBadgeLayout, @NonNull ImageView ivMessageItemIcon,
      @NonNull TextView tvMessageItemContent, @NonNull TextView tvMessageItemTitle) {
    this.rootView = rootView;
    this.clSystemNotification = clSystemNotification;
    this.crbBadgeLayout = crbBadgeLayout;
    this.ivMessageItemIcon = ivMessageItemIcon;
    this.tvMessageItemContent = tvMessageItemContent;
    this.tvMessageItemTitle = tvMessageItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartCloudMessageCenterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartCloudMessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view while parent still shapes its
    // layout parameters. Attaching is done afterwards only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_smart_cloud_message_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartCloudMessageCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: notification container, badge layout, icon, content, title. id
    // is reassigned before each one, so after a break it identifies exactly the view that was not
    // found, and later lookups are skipped.
    missingId: {
      id = R.id.cl_system_notification;
      ConstraintLayout clSystemNotification = rootView.findViewById(id);
      if (clSystemNotification == null) {
        break missingId;
      }

      id = R.id.crb_badge_layout;
      CustomizeRedBadgeLayout crbBadgeLayout = rootView.findViewById(id);
      if (crbBadgeLayout == null) {
        break missingId;
      }

      id = R.id.iv_message_item_icon;
      ImageView ivMessageItemIcon = rootView.findViewById(id);
      if (ivMessageItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_message_item_content;
      TextView tvMessageItemContent = rootView.findViewById(id);
      if (tvMessageItemContent == null) {
        break missingId;
      }

      id = R.id.tv_message_item_title;
      TextView tvMessageItemTitle = rootView.findViewById(id);
      if (tvMessageItemTitle == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so these references stay tied to this
      // one view tree. The root itself is cast here and kept for getRoot.
      return new LayoutSmartCloudMessageCenterItemBinding((ConstraintLayout) rootView,
          clSystemNotification, crbBadgeLayout, ivMessageItemIcon, tvMessageItemContent,
          tvMessageItemTitle);
    }
    // Only runs after a break, never after the return above, so id here is always the id of a view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
