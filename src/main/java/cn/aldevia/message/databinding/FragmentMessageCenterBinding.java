/*
 * Binds the fragment_message_center layout: a ConstraintLayout root containing a
 * SwipeRefreshLayout, a RecyclerView and a CommonEmptyView. Callers go through inflate or directly
 * through bind. bind looks up the three views by id and throws a NullPointerException naming the
 * first one not found.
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

public final class FragmentMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshMessage;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final CommonEmptyView viewCommonEmpty;

  /**
   * Reachable only from bind, so every field is guaranteed non-null.
   */
  private FragmentMessageCenterBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent makes the code below add the root by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so breaking out of the block reports exactly the view whose
    // lookup returned null.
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

      // The given root must be a ConstraintLayout for this cast to succeed.
      return new FragmentMessageCenterBinding((ConstraintLayout) rootView, refreshMessage,
          typeRecycler, viewCommonEmpty);
    }
    // The id of the missing view is converted to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
