/*
 * Binds the system message list fragment layout, whose root is a swipe-refresh container, to typed
 * fields for a guideline, an empty-state layout and a recycler view. inflate creates the tree and
 * passes it to bind, which checks each child by id and throws on the first one that is absent.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudSystemMsgBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final EmptyRecyclerView rvContent;

  private FragmentSmartCloudSystemMsgBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Guideline guideline2, @NonNull LinearLayoutCompat llEmpty,
      @NonNull SwipeRefreshLayout refresh, @NonNull EmptyRecyclerView rvContent) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.llEmpty = llEmpty;
    this.refresh = refresh;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. The view is added by hand afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudSystemMsgBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    // Checks run in the order guideline2, ll_empty, rv_content, so when several views are missing
    // the message names the earliest.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // refresh is the root view itself, not a looked-up child, so it can never be missing, and
      // rootView and refresh refer to the same object. A root that is not a SwipeRefreshLayout
      // throws ClassCastException here.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      EmptyRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentSmartCloudSystemMsgBinding((SwipeRefreshLayout) rootView, guideline2,
          llEmpty, refresh, rvContent);
    }
    // Reached only after a break, and the id's full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
