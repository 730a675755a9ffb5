/*
 * Binds the three views of the activity_smart_cloud_authorize layout to typed final fields: the
 * text view btnSmartCloudCancelAuthorize, the RecyclerView rvAuthorizeList and topToolbar. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves each id in turn and
 * either returns a fully filled instance or throws, so a built binding never holds a null view.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudAuthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudCancelAuthorize;

  @NonNull
  public final RecyclerView rvAuthorizeList;

  @NonNull
  public final CustomerToolBar topToolbar;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private ActivitySmartCloudAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSmartCloudCancelAuthorize,
      @NonNull RecyclerView rvAuthorizeList, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.btnSmartCloudCancelAuthorize = btnSmartCloudCancelAuthorize;
    this.rvAuthorizeList = rvAuthorizeList;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_cloud_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudAuthorizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The lookups go button, list, toolbar, and the first null result ends the block with id
    // naming that view. For example, a missing rv_authorize_list leaves id at
    // R.id.rv_authorize_list, and top_toolbar is never searched.
    missingId: {
      id = R.id.btn_smart_cloud_cancel_authorize;
      AppCompatTextView btnSmartCloudCancelAuthorize = rootView.findViewById(id);
      if (btnSmartCloudCancelAuthorize == null) {
        break missingId;
      }

      id = R.id.rv_authorize_list;
      RecyclerView rvAuthorizeList = rootView.findViewById(id);
      if (rvAuthorizeList == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout root must be a ConstraintLayout.
      return new ActivitySmartCloudAuthorizeBinding((ConstraintLayout) rootView,
          btnSmartCloudCancelAuthorize, rvAuthorizeList, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
