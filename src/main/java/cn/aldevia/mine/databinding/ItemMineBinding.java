/*
 * Wraps a row layout with two images and three texts behind one typed object whose fields are
 * fixed at construction. Inflation goes through the two-argument or four-argument inflate. Both
 * end in bind, which runs all five lookups in a fixed order. A binding exists only if every child
 * was found, so callers can use the fields without null checks. The first absent child aborts
 * binding with an exception carrying its resource name.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class ItemMineBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMineIcon;

  @NonNull
  public final ImageView ivItemMineNext;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemMineName;

  @NonNull
  public final TextView tvItemMineStatus;

  private ItemMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemMineIcon,
      @NonNull ImageView ivItemMineNext, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemMineName, @NonNull TextView tvItemMineStatus) {
    this.rootView = rootView;
    this.ivItemMineIcon = ivItemMineIcon;
    this.ivItemMineNext = ivItemMineNext;
    this.tvItemContent = tvItemContent;
    this.tvItemMineName = tvItemMineName;
    this.tvItemMineStatus = tvItemMineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating without a parent and without attaching, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so the return value is the inflated root even when a
    // parent is given. The optional addView that follows is then the only attachment, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order icon, next, content, name, status. If both tv_item_content and
    // tv_item_mine_status are absent, the block breaks at content, so the error names only
    // tv_item_content.
    missingId: {
      id = R.id.iv_item_mine_icon;
      ImageView ivItemMineIcon = rootView.findViewById(id);
      if (ivItemMineIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_mine_next;
      ImageView ivItemMineNext = rootView.findViewById(id);
      if (ivItemMineNext == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_mine_name;
      TextView tvItemMineName = rootView.findViewById(id);
      if (tvItemMineName == null) {
        break missingId;
      }

      id = R.id.tv_item_mine_status;
      TextView tvItemMineStatus = rootView.findViewById(id);
      if (tvItemMineStatus == null) {
        break missingId;
      }

      // This is reached only after all five lookups returned non-null, which keeps every @NonNull
      // field true.
      return new ItemMineBinding((ConstraintLayout) rootView, ivItemMineIcon, ivItemMineNext,
          tvItemContent, tvItemMineName, tvItemMineStatus);
    }
    // getResourceName turns the numeric id held by the block into its package:type/entry name, so
    // the message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
