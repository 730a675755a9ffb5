/*
 * Wraps the views of one inflated item_product_category layout, an image view and a text view
 * under a ConstraintLayout root, so callers read them as fields instead of calling findViewById.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up each required
 * child by ID and either returns a populated instance or throws an exception naming the first
 * child it could not find.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * <p>A view binding class for the layout file {@code item_product_category.xml}.</p>
 */
public final class ItemProductCategoryBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  /** <p>The view corresponding with the {@code iv_product} tag.</p> */
  @NonNull public final ImageView ivProduct;

  /** <p>The view corresponding with the {@code tv_product_name} tag.</p> */
  @NonNull public final TextView tvProductName;

  private ItemProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // attaching it. Attaching happens on the next line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemProductCategoryBinding((ConstraintLayout) rootView, ivProduct,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
