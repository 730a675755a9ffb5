/*
 * Wraps a two-sided list row: a divider, a more icon, left and right spaces, and left and right
 * texts under a ConstraintLayout root. The inflate overloads load the layout and pass its root to
 * bind. bind resolves the six children in a fixed order and builds the binding only when each is
 * present. It stops with a NullPointerException naming the first id it could not find.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class LayoutMineCommonItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind's lookup for divider accepts a view of any type with that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  private LayoutMineCommonItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivMore, @NonNull Space spaceLeft, @NonNull Space spaceRight,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMore = ivMore;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. addView below does it only on request, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineCommonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is divider, iv_more, space_left, space_right, tv_left_text, tv_right_text. With
    // space_right and tv_right_text both missing, the error names space_right.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.space_left;
      // Assigning the lookup result to Space means a view of an unrelated type with this id fails
      // with a ClassCastException instead of reaching the missing-view message.
      Space spaceLeft = rootView.findViewById(id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = rootView.findViewById(id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      // Every child here was found non-null. The cast additionally requires the root passed to
      // bind to be a ConstraintLayout.
      return new LayoutMineCommonItemBinding((ConstraintLayout) rootView, divider, ivMore,
          spaceLeft, spaceRight, tvLeftText, tvRightText);
    }
    // Runs only after a break. The failing id is turned into its resource name so the message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
