/*
 * Binds the views of the activity_identity_status layout into typed final fields. inflate builds
 * the view tree and hands it to bind, which looks up each required child by id and builds the
 * binding only if all of them are found. The root itself also serves as the container field, and
 * the empty-state child is wrapped in its own LayoutEmptyBinding.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class ActivityIdentityStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvIdentity;

  @NonNull
  public final CustomerToolBar topToolbar;

  /**
   * Holds the LayoutEmptyBinding built over the view_empty child, not the raw view.
   */
  @NonNull
  public final LayoutEmptyBinding viewEmpty;

  private ActivityIdentityStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rvIdentity,
      @NonNull CustomerToolBar topToolbar, @NonNull LayoutEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.rvIdentity = rvIdentity;
    this.topToolbar = topToolbar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params without
    // adding the view; addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_identity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Lookups stop at the first null: if top_toolbar is absent, id still holds R.id.top_toolbar at
    // the break, the error names that view, and view_empty is never checked.
    missingId: {
      id = R.id.rv_identity;
      RecyclerView rvIdentity = rootView.findViewById(id);
      if (rvIdentity == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_viewEmpty = LayoutEmptyBinding.bind(viewEmpty);

      return new ActivityIdentityStatusBinding((ConstraintLayout) rootView, container, rvIdentity,
          topToolbar, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
