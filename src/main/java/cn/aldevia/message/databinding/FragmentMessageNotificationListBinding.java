/*
 * Binds the fragment_message_notification_list layout to typed fields: inflate parses the layout
 * and hands its root to bind, which finds the toolbar, swipe-refresh container, recycler and empty
 * view by id and stores them in final fields. Callers use getRoot as the fragment's content and
 * the public fields to drive refresh, list and empty state. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so a layout edit that drops or renames
 * one of these ids surfaces at inflation rather than as a later null field.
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

public final class FragmentMessageNotificationListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar messageToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshMessage;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final CommonEmptyView viewCommonEmpty;

  private FragmentMessageNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar messageToolbar, @NonNull SwipeRefreshLayout refreshMessage,
      @NonNull RecyclerView typeRecycler, @NonNull CommonEmptyView viewCommonEmpty) {
    this.rootView = rootView;
    this.messageToolbar = messageToolbar;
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
  public static FragmentMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach true returns the parent
    // rather than the layout root that bind needs; a given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_message_notification_list, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageNotificationListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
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

      id = R.id.view_common_empty;
      CommonEmptyView viewCommonEmpty = rootView.findViewById(id);
      if (viewCommonEmpty == null) {
        break missingId;
      }

      return new FragmentMessageNotificationListBinding((ConstraintLayout) rootView, messageToolbar,
          refreshMessage, typeRecycler, viewCommonEmpty);
    }
    // Reached only through a break, so id holds the lookup that failed; e.g. if message_toolbar
    // resolves but refresh_message does not, the message names refresh_message and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
