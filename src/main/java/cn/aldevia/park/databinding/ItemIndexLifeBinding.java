/*
 * Binds the item_index_life layout, exposing a ConstraintLayout root, two ImageViews and two
 * TextViews. The inflate overloads build the tree and pass it to bind, which can also wrap a view
 * inflated elsewhere. bind looks up the four children in a fixed order, image, more, content,
 * title, and stops at the first one missing, throwing NullPointerException with that id's resource
 * name; a returned binding therefore always has every field set.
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

public final class ItemIndexLifeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemIndexLifeImg;

  @NonNull
  public final ImageView ivItemIndexLifeMore;

  @NonNull
  public final TextView tvItemIndexLifeContent;

  @NonNull
  public final TextView tvItemIndexLifeTitle;

  private ItemIndexLifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemIndexLifeImg, @NonNull ImageView ivItemIndexLifeMore,
      @NonNull TextView tvItemIndexLifeContent, @NonNull TextView tvItemIndexLifeTitle) {
    this.rootView = rootView;
    this.ivItemIndexLifeImg = ivItemIndexLifeImg;
    this.ivItemIndexLifeMore = ivItemIndexLifeMore;
    this.tvItemIndexLifeContent = tvItemIndexLifeContent;
    this.tvItemIndexLifeTitle = tvItemIndexLifeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true; a null
    // parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.item_index_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexLifeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the first missing child, for
    // example iv_item_index_life_more when the first image was found but the second was not.
    int id;
    missingId: {
      id = R.id.iv_item_index_life_img;
      ImageView ivItemIndexLifeImg = rootView.findViewById(id);
      if (ivItemIndexLifeImg == null) {
        break missingId;
      }

      id = R.id.iv_item_index_life_more;
      ImageView ivItemIndexLifeMore = rootView.findViewById(id);
      if (ivItemIndexLifeMore == null) {
        break missingId;
      }

      id = R.id.tv_item_index_life_content;
      TextView tvItemIndexLifeContent = rootView.findViewById(id);
      if (tvItemIndexLifeContent == null) {
        break missingId;
      }

      id = R.id.tv_item_index_life_title;
      TextView tvItemIndexLifeTitle = rootView.findViewById(id);
      if (tvItemIndexLifeTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-ConstraintLayout root fails here with
      // ClassCastException after all four lookups passed.
      return new ItemIndexLifeBinding((ConstraintLayout) rootView, ivItemIndexLifeImg,
          ivItemIndexLifeMore, tvItemIndexLifeContent, tvItemIndexLifeTitle);
    }
    // getResourceName yields the full name of the id held at the break, such as one ending in
    // id/tv_item_index_life_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
