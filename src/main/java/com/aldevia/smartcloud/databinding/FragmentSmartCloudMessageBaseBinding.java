/*
 * Binds the fragment_smart_cloud_message_base layout, whose top element is a SwipeRefreshLayout,
 * to final fields: a Guideline, a LinearLayoutCompat, the refresh layout and an EmptyRecyclerView.
 * bind looks up guideline2, ll_empty and rv_content by id and throws a NullPointerException that
 * names the first missing one. The refresh field is not looked up but taken from the root.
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

public final class FragmentSmartCloudMessageBaseBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  /**
   * Refers to the same object as rootView, so getRoot() and refresh return the same
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final EmptyRecyclerView rvContent;

  private FragmentSmartCloudMessageBaseBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentSmartCloudMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smart_cloud_message_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudMessageBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // No lookup here: the root is the refresh layout, so it is cast instead. id still holds
      // ll_empty's value, which does not matter because this step cannot break to the error path.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      EmptyRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // rootView is cast again to the same object, once as the root and once as refresh; a root of
      // another type has already thrown ClassCastException at the earlier cast.
      return new FragmentSmartCloudMessageBaseBinding((SwipeRefreshLayout) rootView, guideline2,
          llEmpty, refresh, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
