/*
 * Binds the item_message_center layout to five typed children (message icon, unread marker, count,
 * title and type-name views) held in final fields under a ConstraintLayout root. inflate parses
 * the layout, optionally adds it to a parent, and passes the root to bind; bind resolves the ids
 * in a fixed order and either returns a fully populated holder or throws a NullPointerException
 * naming the first id not found.
 */
package cn.aldevia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.message.R;

public final class ItemMessageCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view inflated or passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageTypeName;

  private ItemMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageIcon, @NonNull ImageView ivUnread,
      @NonNull TextView tvMessageCount, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvMessageTypeName) {
    this.rootView = rootView;
    this.ivMessageIcon = ivMessageIcon;
    this.ivUnread = ivUnread;
    this.tvMessageCount = tvMessageCount;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageTypeName = tvMessageTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A break from any step jumps past the return to the throw, with id left at the step that
    // failed.
    missingId: {
      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = rootView.findViewById(id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_type_name;
      TextView tvMessageTypeName = rootView.findViewById(id);
      if (tvMessageTypeName == null) {
        break missingId;
      }

      return new ItemMessageCenterBinding((ConstraintLayout) rootView, ivMessageIcon, ivUnread,
          tvMessageCount, tvMessageTitle, tvMessageTypeName);
    }
    // For example, a layout missing only tv_message_type_name gets through four lookups and
    // reports that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
