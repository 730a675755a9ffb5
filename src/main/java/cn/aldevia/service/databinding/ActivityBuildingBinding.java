/*
 * Binds the activity_building layout to typed fields for its empty view and its toolbar. inflate
 * builds the tree and passes it to bind, which looks up both children and builds an instance only
 * if both exist.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class ActivityBuildingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar topToolbar;

  private ActivityBuildingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_building, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws NullPointerException here, so a parent is
      // required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose top element is not a
      // ConstraintLayout therefore throws ClassCastException here, even after both children were
      // found.
      return new ActivityBuildingBinding((ConstraintLayout) rootView, layoutEmptyView, topToolbar);
    }
    // For example, with layout_empty_view present and top_toolbar absent, id holds
    // R.id.top_toolbar and the message ends in id/top_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
