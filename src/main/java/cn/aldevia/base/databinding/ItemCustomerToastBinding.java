/*
 * Binds the item_customer_toast layout, a RelativeLayout root with a single TextView, tv_content.
 * inflate creates the tree and hands it to bind. bind returns a binding when tv_content is found
 * and otherwise throws NullPointerException naming that ID.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;

public final class ItemCustomerToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemCustomerToastBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added below, which needs a non-null parent. Without
    // attaching, parent only drives layout parameters.
    View root = inflater.inflate(R.layout.item_customer_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerToastBinding bind(@NonNull View rootView) {
    // Only one ID is looked up here, so after a break id can only be R.id.tv_content.
    int id;
    missingId: {
      id = R.id.tv_content;
      // The search covers rootView and its descendants. A tv_content view that is not a TextView
      // throws ClassCastException.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting the root only after the lookup means a wrong root class fails here even when
      // tv_content exists.
      return new ItemCustomerToastBinding((RelativeLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
