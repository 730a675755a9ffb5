/*
 * Typed view binding for the activity_info layout, exposing its ConstraintLayout root, a
 * FrameLayout container and a CustomerToolBar. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and then call bind. bind looks up fl_container
 * and top_toolbar and throws NullPointerException with the resource name of whichever is absent
 * first.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.park.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CustomerToolBar topToolbar;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as the layout root.
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the root handed to bind is the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      return new ActivityInfoBinding((ConstraintLayout) rootView, flContainer, topToolbar);
    }
    // Reached only through a break, so id is the ID of the lookup that returned null. If both
    // views are absent, the message names fl_container, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
