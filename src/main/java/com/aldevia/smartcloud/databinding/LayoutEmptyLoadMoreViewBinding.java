/*
 * Binds the empty load-more layout, a ConstraintLayout root whose single required child is a
 * TextView exposed as layoutEmptyView. inflate produces the tree and bind checks for that child,
 * returning the holder or throwing when it is absent.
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

public final class LayoutEmptyLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView layoutEmptyView;

  private LayoutEmptyLoadMoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView layoutEmptyView) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, so callers adding it
    // elsewhere must supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is looked up, so on failure the message always names this view.
      id = R.id.layout_empty_view;
      TextView layoutEmptyView = (TextView) rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      return new LayoutEmptyLoadMoreViewBinding((ConstraintLayout) rootView, layoutEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
