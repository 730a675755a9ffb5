/*
 * Binds the fragment_business_message_center layout: a ConstraintLayout root with a
 * SwipeRefreshLayout, a RecyclerView and a CommonEmptyView. inflate produces the view tree and
 * passes it to bind. bind resolves the three children by id and either returns a complete binding
 * or throws naming the missing view.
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
import cn.aldevia.message.R;

public final class FragmentBusinessMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshMessage;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final CommonEmptyView viewCommonEmpty;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentBusinessMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshMessage, @NonNull RecyclerView typeRecycler,
      @NonNull CommonEmptyView viewCommonEmpty) {
    this.rootView = rootView;
    this.refreshMessage = refreshMessage;
    this.typeRecycler = typeRecycler;
    this.viewCommonEmpty = viewCommonEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; with attachToParent true, parent.addView adds the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so on a break it identifies the first missing view.
    missingId: {
      id = R.id.refresh_message;
      SwipeRefreshLayout refreshMessage = rootView.findViewById(id);
      if (refreshMessage == null) {
        break missingId;
      }

      id = R.id.type_recycler;
      RecyclerView typeRecycler = rootView.findViewById(id);
      if (typeRecycler == null) {
        break missingId;
      }

      id = R.id.view_common_empty;
      CommonEmptyView viewCommonEmpty = rootView.findViewById(id);
      if (viewCommonEmpty == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentBusinessMessageCenterBinding((ConstraintLayout) rootView, refreshMessage,
          typeRecycler, viewCommonEmpty);
    }
    // The missing view's resource name is looked up for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
