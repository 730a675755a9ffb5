/*
 * Binds the single tv_category_name text view inside an item_product_category_header layout whose
 * root is a ConstraintLayout. The inflate overloads create the view tree and pass it to bind,
 * which returns the binding or throws if the text view is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * <p>A view binding class for the layout file {@code item_product_category_header.xml}.</p>
 */
public final class ItemProductCategoryHeaderBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /** <p>The view corresponding with the {@code tv_category_name} tag.</p> */
  @NonNull public final TextView tvCategoryName;

  private ItemProductCategoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_category_header, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemProductCategoryHeaderBinding((ConstraintLayout) rootView, tvCategoryName);
    }
    // Reached only through break, with id still holding R.id.tv_category_name. getResourceName
    // turns that ID into a readable name ending in id/tv_category_name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
