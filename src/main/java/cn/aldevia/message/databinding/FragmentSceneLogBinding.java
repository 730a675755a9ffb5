/*
 * Binds the fragment_scene_log layout, whose root is a SwipeRefreshLayout, to typed fields:
 * inflate parses the layout and passes the root to bind, which resolves the scene-log recycler and
 * the empty view by id. The refresh container is not looked up but taken as the root itself, so
 * refreshSceneLog and getRoot return the same object. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package cn.aldevia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.message.R;

public final class FragmentSceneLogBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshSceneLog;

  @NonNull
  public final RecyclerView rvSceneLog;

  @NonNull
  public final CommonEmptyView viewCommonEmpty;

  private FragmentSceneLogBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshSceneLog, @NonNull RecyclerView rvSceneLog,
      @NonNull CommonEmptyView viewCommonEmpty) {
    this.rootView = rootView;
    this.refreshSceneLog = refreshSceneLog;
    this.rvSceneLog = rvSceneLog;
    this.viewCommonEmpty = viewCommonEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scene_log, parent, false);
    // Requires a non-null parent; the root is added here rather than by the inflater so that bind
    // receives the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneLogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root doubles as the refresh field, so this cast throws ClassCastException if the
      // layout's top element is anything else, and there is no id to report for it.
      SwipeRefreshLayout refreshSceneLog = (SwipeRefreshLayout) rootView;

      id = R.id.rv_scene_log;
      RecyclerView rvSceneLog = rootView.findViewById(id);
      if (rvSceneLog == null) {
        break missingId;
      }

      id = R.id.view_common_empty;
      CommonEmptyView viewCommonEmpty = rootView.findViewById(id);
      if (viewCommonEmpty == null) {
        break missingId;
      }

      return new FragmentSceneLogBinding((SwipeRefreshLayout) rootView, refreshSceneLog, rvSceneLog,
          viewCommonEmpty);
    }
    // id is the first lookup that returned null, either rv_scene_log or view_common_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
