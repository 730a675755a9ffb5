/*
 * Binds the scene message item layout, exposing four text views: home name, message content,
 * message time and the view-detail text. The inflate overloads inflate the layout and hand it to
 * bind, which does every lookup. bind creates the binding once all four views are found. On the
 * first missing one, it throws with that id's resource name.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemSmartCloudSceneMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvViewSceneDetail;

  /**
   * All four parameters are TextViews, so their order must match bind's call exactly. A swap here
   * would still compile but bind the wrong views.
   */
  private ItemSmartCloudSceneMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHomeName, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTime, @NonNull TextView tvViewSceneDetail) {
    this.rootView = rootView;
    this.tvHomeName = tvHomeName;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvViewSceneDetail = tvViewSceneDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudSceneMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudSceneMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-based layout parameters.
    // Attachment happens only through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_cloud_scene_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudSceneMessageLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups go home name, content, time, detail; if tv_message_time and tv_view_scene_detail are
    // both missing, the error names tv_message_time.
    missingId: {
      id = R.id.tv_home_name;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_view_scene_detail;
      TextView tvViewSceneDetail = rootView.findViewById(id);
      if (tvViewSceneDetail == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so every NonNull field really holds a view.
      return new ItemSmartCloudSceneMessageLayoutBinding((ConstraintLayout) rootView, tvHomeName,
          tvMessageContent, tvMessageTime, tvViewSceneDetail);
    }
    // id still holds the lookup that failed, so the resource name reported is that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
