/*
 * Binds the fragment_band_alarm_list layout, which holds a toolbar, a SwipeRefreshLayout, a
 * RecyclerView and an empty-state view under a ConstraintLayout root. inflate creates the tree and
 * hands it to bind. bind looks each child up by id in a fixed order and throws on the first one it
 * cannot find.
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

public final class FragmentBandAlarmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar messageToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshMessage;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final CommonEmptyView viewEmpty;

  private FragmentBandAlarmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar messageToolbar, @NonNull SwipeRefreshLayout refreshMessage,
      @NonNull RecyclerView typeRecycler, @NonNull CommonEmptyView viewEmpty) {
    this.rootView = rootView;
    this.messageToolbar = messageToolbar;
    this.refreshMessage = refreshMessage;
    this.typeRecycler = typeRecycler;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static FragmentBandAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBandAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_band_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBandAlarmListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // findViewById searches the root and its descendants, so each id here must resolve somewhere
    // in that tree. A view that has the right id but a different class fails the assignment with
    // ClassCastException, not with the missing-view error.
    missingId: {
      id = R.id.message_toolbar;
      CustomerToolBar messageToolbar = rootView.findViewById(id);
      if (messageToolbar == null) {
        break missingId;
      }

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

      id = R.id.view_empty;
      CommonEmptyView viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentBandAlarmListBinding((ConstraintLayout) rootView, messageToolbar,
          refreshMessage, typeRecycler, viewEmpty);
    }
    // Reached only through a break, with id still holding the view that was not found. For
    // example, if view_empty is missing after the first three lookups succeed, id equals
    // R.id.view_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
