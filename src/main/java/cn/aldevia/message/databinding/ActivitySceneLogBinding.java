/*
 * Binds the activity_scene_log layout: under a ConstraintLayout root it exposes a
 * SwipeRefreshLayout, a RecyclerView, a CustomerToolBar and a CommonEmptyView. Instances come only
 * from bind, reached directly or through inflate, and exist only once all four views have been
 * found.
 */
package cn.aldevia.message.databinding;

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
import cn.aldevia.message.R;

public final class ActivitySceneLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshSceneLog;

  @NonNull
  public final RecyclerView rvSceneLog;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final CommonEmptyView viewCommonEmpty;

  private ActivitySceneLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshSceneLog, @NonNull RecyclerView rvSceneLog,
      @NonNull CustomerToolBar topToolbar, @NonNull CommonEmptyView viewCommonEmpty) {
    this.rootView = rootView;
    this.refreshSceneLog = refreshSceneLog;
    this.rvSceneLog = rvSceneLog;
    this.topToolbar = topToolbar;
    this.viewCommonEmpty = viewCommonEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneLogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not apply attachToParent; it is applied by hand below, and a null parent
    // with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_scene_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneLogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id records the current one, so the first missing view ends
    // the block and is the one reported.
    missingId: {
      id = R.id.refresh_scene_log;
      SwipeRefreshLayout refreshSceneLog = rootView.findViewById(id);
      if (refreshSceneLog == null) {
        break missingId;
      }

      id = R.id.rv_scene_log;
      RecyclerView rvSceneLog = rootView.findViewById(id);
      if (rvSceneLog == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.view_common_empty;
      CommonEmptyView viewCommonEmpty = rootView.findViewById(id);
      if (viewCommonEmpty == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout.
      return new ActivitySceneLogBinding((ConstraintLayout) rootView, refreshSceneLog, rvSceneLog,
          topToolbar, viewCommonEmpty);
    }
    // getResourceName turns the numeric id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
