/*
 * Binds the activity_video_ijkplayer layout, exposing only its root and its toolbar. inflate
 * builds the tree, and bind requires the toolbar and throws with its resource name if it is
 * absent.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class ActivityVideoIjkplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar topToolbar;

  private ActivityVideoIjkplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoIjkplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoIjkplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root, which bind needs. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video_ijkplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoIjkplayerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Only one lookup precedes this, so a thrown missing-view message can only name top_toolbar.
      // A root that is not a ConstraintLayout throws ClassCastException here instead.
      return new ActivityVideoIjkplayerBinding((ConstraintLayout) rootView, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
