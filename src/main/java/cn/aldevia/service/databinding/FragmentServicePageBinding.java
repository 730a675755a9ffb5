/*
 * Gives typed access to the views of the fragment_service_page layout: its ConstraintLayout root,
 * an empty-state view, a swipe-refresh container, a RecyclerView and a title TextView. Both
 * inflate overloads lead into bind, which looks up each child once by ID and throws if any is
 * absent, so a returned binding never holds a null view. Every field is final and is set only in
 * the private constructor.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.service.R;

/**
 * 服务页面Fragment
 *
 */
public final class FragmentServicePageBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final SwipeRefreshLayout refreshService;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentServicePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull SwipeRefreshLayout refreshService,
      @NonNull RecyclerView rvService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.refreshService = refreshService;
    this.rvService = rvService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // attaching is done below. Passing attachToParent as true with a null parent makes
    // parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_service_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view and skips all later checks. For example, if rv_service is absent, the first two
    // lookups succeed, id holds R.id.rv_service and the exception names that ID.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.refresh_service;
      SwipeRefreshLayout refreshService = rootView.findViewById(id);
      if (refreshService == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = rootView.findViewById(id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new FragmentServicePageBinding((ConstraintLayout) rootView, layoutEmptyView,
          refreshService, rvService, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
