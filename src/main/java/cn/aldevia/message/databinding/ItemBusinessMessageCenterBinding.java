/*
 * Binds the item_business_message_center layout to five typed children (the message icon, unread
 * marker, count, title and type-name views) under a ConstraintLayout root. Both inflate overloads
 * end in bind, which also works on a root inflated elsewhere; it resolves the ids in order and
 * throws a NullPointerException naming the first absent one, so every field of a returned holder
 * is non-null.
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

public final class ItemBusinessMessageCenterBinding implements ViewBinding {
  /**
   * bind casts whatever root it is given to ConstraintLayout, so binding a view of another type
   * fails with ClassCastException after all five lookups succeed.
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

  private ItemBusinessMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageIcon, @NonNull ImageView ivUnread, @NonNull TextView tvMessageCount,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvMessageTypeName) {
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
  public static ItemBusinessMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent, so the root's layout attributes from the layout
    // file are not applied; use the three-argument form with the parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view, which bind requires;
    // attaching is then done by addView when asked.
    View root = inflater.inflate(R.layout.item_business_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessMessageCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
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

      return new ItemBusinessMessageCenterBinding((ConstraintLayout) rootView, ivMessageIcon,
          ivUnread, tvMessageCount, tvMessageTitle, tvMessageTypeName);
    }
    // getResources on the root turns the numeric id into its resource name, e.g. the
    // package-qualified name of tv_message_count when that lookup broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
