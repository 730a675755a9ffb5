/*
 * Binds the item_index_activity layout: a ConstraintLayout root with two ImageViews and one
 * TextView held as public final fields. inflate loads the layout and hands the tree to bind, which
 * can also be called directly. bind checks the three ids in a fixed order and either builds the
 * binding or throws NullPointerException with the resource name of the first id not found, so
 * callers never see a partially filled instance.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;

public final class ItemIndexActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemIndexActivityImg;

  @NonNull
  public final ImageView ivItemIndexActivityTag;

  @NonNull
  public final TextView tvItemIndexActivityContent;

  private ItemIndexActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemIndexActivityImg, @NonNull ImageView ivItemIndexActivityTag,
      @NonNull TextView tvItemIndexActivityContent) {
    this.rootView = rootView;
    this.ivItemIndexActivityImg = ivItemIndexActivityImg;
    this.ivItemIndexActivityTag = ivItemIndexActivityTag;
    this.tvItemIndexActivityContent = tvItemIndexActivityContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView runs only when attachToParent is true, and a null
    // parent on that path throws NullPointerException.
    View root = inflater.inflate(R.layout.item_index_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexActivityBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that the throw after the block can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.iv_item_index_activity_img;
      ImageView ivItemIndexActivityImg = rootView.findViewById(id);
      if (ivItemIndexActivityImg == null) {
        break missingId;
      }

      id = R.id.iv_item_index_activity_tag;
      ImageView ivItemIndexActivityTag = rootView.findViewById(id);
      if (ivItemIndexActivityTag == null) {
        break missingId;
      }

      // The id has a doubled underscore that the field name does not carry, so the layout must
      // declare exactly tv_item_index_activity__content for this lookup to succeed.
      id = R.id.tv_item_index_activity__content;
      TextView tvItemIndexActivityContent = rootView.findViewById(id);
      if (tvItemIndexActivityContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemIndexActivityBinding((ConstraintLayout) rootView, ivItemIndexActivityImg,
          ivItemIndexActivityTag, tvItemIndexActivityContent);
    }
    // Converts the int id to its full resource name, ending for example in
    // id/iv_item_index_activity_tag when only the tag image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
