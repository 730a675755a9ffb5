/*
 * Binds the home scene item layout, whose single exposed child is the scene name text view. Both
 * inflate overloads route through bind, which looks up that one id. bind returns the binding when
 * the view is found and throws naming the id when it is not.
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

public final class ItemSmartCloudHomeSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSmartCloudHomeSceneName;

  private ItemSmartCloudHomeSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSmartCloudHomeSceneName) {
    this.rootView = rootView;
    this.tvSmartCloudHomeSceneName = tvSmartCloudHomeSceneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudHomeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudHomeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout parameters; attaching is left to the addView
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_cloud_home_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudHomeSceneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Only one lookup is guarded, so any failure here always reports
    // tv_smart_cloud_home_scene_name.
    missingId: {
      id = R.id.tv_smart_cloud_home_scene_name;
      TextView tvSmartCloudHomeSceneName = rootView.findViewById(id);
      if (tvSmartCloudHomeSceneName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other type throws a
      // ClassCastException instead of the missing-view error.
      return new ItemSmartCloudHomeSceneBinding((ConstraintLayout) rootView,
          tvSmartCloudHomeSceneName);
    }
    // The resource name replaces the raw integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
