/*
 * Binds the item_business_mine layout to typed references for an icon, a trailing next image, name
 * and status labels and a divider. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the five children by id in turn and throws at the first one absent, so a
 * returned binding always has all of them set.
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

public final class ItemBusinessMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMineIcon;

  @NonNull
  public final ImageView ivItemMineNext;

  @NonNull
  public final TextView tvItemMineName;

  @NonNull
  public final TextView tvItemMineStatus;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View vItemMineDivider;

  private ItemBusinessMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemMineIcon, @NonNull ImageView ivItemMineNext,
      @NonNull TextView tvItemMineName, @NonNull TextView tvItemMineStatus,
      @NonNull View vItemMineDivider) {
    this.rootView = rootView;
    this.ivItemMineIcon = ivItemMineIcon;
    this.ivItemMineNext = ivItemMineNext;
    this.tvItemMineName = tvItemMineName;
    this.tvItemMineStatus = tvItemMineStatus;
    this.vItemMineDivider = vItemMineDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_business_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Order matters for the error message. With the icon present but the next image and the
    // divider both missing, id holds iv_item_mine_next when the block is left.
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

      id = R.id.v_item_mine_divider;
      View vItemMineDivider = rootView.findViewById(id);
      if (vItemMineDivider == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout. Any other
      // type throws ClassCastException.
      return new ItemBusinessMineBinding((ConstraintLayout) rootView, ivItemMineIcon, ivItemMineNext,
          tvItemMineName, tvItemMineStatus, vItemMineDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
