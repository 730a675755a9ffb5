/*
 * Binds the home scene footer, a ConstraintLayout root with one TextView for the scene name. The
 * inflate overloads create the tree and defer to bind, which returns a holder carrying the root
 * and that text view or throws if the text view is missing.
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

public final class LayoutHomeSceneFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSmartCloudHomeSceneName;

  private LayoutHomeSceneFooterBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHomeSceneFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSceneFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because the view is added
    // to the parent explicitly on the next lines.
    View root = inflater.inflate(R.layout.layout_home_scene_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSceneFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_smart_cloud_home_scene_name;
      TextView tvSmartCloudHomeSceneName = (TextView) rootView.findViewById(id);
      if (tvSmartCloudHomeSceneName == null) {
        break missingId;
      }

      // Both fields are set once here and are final, so a holder always refers to the same views
      // it was built with.
      return new LayoutHomeSceneFooterBinding((ConstraintLayout) rootView,
          tvSmartCloudHomeSceneName);
    }
    // Reached only through the break above; the message has the form "Missing required view with
    // ID: " followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
