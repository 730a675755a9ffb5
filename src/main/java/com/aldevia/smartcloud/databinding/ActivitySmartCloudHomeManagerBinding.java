/*
 * Binds the three views of the home list screen's layout, a RecyclerView, a toolbar and a count
 * TextView, to typed final fields. inflate creates the layout and delegates to bind, which
 * resolves each id in order and throws naming the first one absent, so a returned instance always
 * has all three fields set.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudHomeManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvHomeCount;

  private ActivitySmartCloudHomeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHome, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvHomeCount) {
    this.rootView = rootView;
    this.rvHome = rvHome;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvHomeCount = tvHomeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudHomeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudHomeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; the
    // explicit addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_smart_cloud_home_manager, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudHomeManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break leaves id set to the view that was not found; success returns before the throw is
    // reached.
    missingId: {
      id = R.id.rv_home;
      RecyclerView rvHome = rootView.findViewById(id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_home_count;
      TextView tvHomeCount = rootView.findViewById(id);
      if (tvHomeCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ActivitySmartCloudHomeManagerBinding((ConstraintLayout) rootView, rvHome,
          toolbarSmartHome, tvHomeCount);
    }
    // If rv_home and tv_home_count are both absent, only rv_home is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
