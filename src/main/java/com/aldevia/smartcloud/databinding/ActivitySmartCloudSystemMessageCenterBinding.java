/*
 * Binds the activity_smart_cloud_system_message_center layout: a ConstraintLayout root, a
 * CustomerToolBar, a WindowInsetsFrameLayout container, a LinearLayoutCompat row and two action
 * TextViews for clear and read. Either inflate overload creates the tree and passes it to bind.
 * bind resolves the five child ids in order and builds the binding only when all of them are
 * present. The views are held in final public fields, so callers reach them directly after
 * inflation.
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
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.WindowInsetsFrameLayout;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudSystemMessageCenterBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout flContainer;

  @NonNull
  public final LinearLayoutCompat llcOperateMessageLayout;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvActionClear;

  @NonNull
  public final TextView tvActionRead;

  /**
   * Reached only from bind once all five views are non-null.
   */
  private ActivitySmartCloudSystemMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull WindowInsetsFrameLayout flContainer,
      @NonNull LinearLayoutCompat llcOperateMessageLayout,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvActionClear,
      @NonNull TextView tvActionRead) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llcOperateMessageLayout = llcOperateMessageLayout;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvActionClear = tvActionClear;
    this.tvActionRead = tvActionRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the root gets its
   * LayoutParams only when the caller adds it to a container.
   */
  @NonNull
  public static ActivitySmartCloudSystemMessageCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudSystemMessageCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams of the right type. Attachment happens
    // separately below, which keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.activity_smart_cloud_system_message_center, parent, false);
    // A true flag needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudSystemMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw; id then holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.fl_container;
      WindowInsetsFrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.llc_operate_message_layout;
      LinearLayoutCompat llcOperateMessageLayout = rootView.findViewById(id);
      if (llcOperateMessageLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_action_clear;
      TextView tvActionClear = rootView.findViewById(id);
      if (tvActionClear == null) {
        break missingId;
      }

      id = R.id.tv_action_read;
      TextView tvActionRead = rootView.findViewById(id);
      if (tvActionRead == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout, matching the rootView
      // field.
      return new ActivitySmartCloudSystemMessageCenterBinding((ConstraintLayout) rootView,
          flContainer, llcOperateMessageLayout, toolbarSmartHome, tvActionClear, tvActionRead);
    }
    // For example, if tv_action_clear is absent, the first three lookups succeed and id is
    // R.id.tv_action_clear, so the message ends with its package:id/tv_action_clear name;
    // tv_action_read is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
