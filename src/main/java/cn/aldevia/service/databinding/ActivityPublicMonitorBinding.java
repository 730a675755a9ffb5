/*
 * Binds the activity_public_monitor layout to typed fields for a swipe-refresh container, a
 * RecyclerView, a toolbar and an empty view. inflate produces the tree and bind resolves the four
 * children by ID. bind returns an instance only when all four are present, and otherwise throws
 * with the name of the first absent one.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class ActivityPublicMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshMonitor;

  @NonNull
  public final RecyclerView rvMonitor;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final CommonEmptyView viewEmpty;

  private ActivityPublicMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshMonitor, @NonNull RecyclerView rvMonitor,
      @NonNull CustomerToolBar topToolbar, @NonNull CommonEmptyView viewEmpty) {
    this.rootView = rootView;
    this.refreshMonitor = refreshMonitor;
    this.rvMonitor = rvMonitor;
    this.topToolbar = topToolbar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root, which bind needs.
    // The addView below then attaches it if requested, and requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.activity_public_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicMonitorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so rv_monitor is found whether or
      // not it sits inside refresh_monitor in the layout.
      id = R.id.refresh_monitor;
      SwipeRefreshLayout refreshMonitor = rootView.findViewById(id);
      if (refreshMonitor == null) {
        break missingId;
      }

      id = R.id.rv_monitor;
      RecyclerView rvMonitor = rootView.findViewById(id);
      if (rvMonitor == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      CommonEmptyView viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new ActivityPublicMonitorBinding((ConstraintLayout) rootView, refreshMonitor, rvMonitor,
          topToolbar, viewEmpty);
    }
    // For example, if refresh_monitor and rv_monitor resolve but top_toolbar does not, id holds
    // R.id.top_toolbar and the thrown NullPointerException's message ends in id/top_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
