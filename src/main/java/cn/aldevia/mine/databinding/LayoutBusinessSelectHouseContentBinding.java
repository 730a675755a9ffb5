/*
 * Wraps a LinearLayout row with a single name text so callers can read it as a field. The inflate
 * overloads load the layout and pass its root to bind, which looks up that one child and builds
 * the instance.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class LayoutBusinessSelectHouseContentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private LayoutBusinessSelectHouseContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessSelectHouseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached. The caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessSelectHouseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_business_select_house_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessSelectHouseContentBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. A missing tv_name throws right here with its
    // resource name.
    int id = R.id.tv_name;
    TextView tvName = rootView.findViewById(id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout. Any other type throws a ClassCastException even when
    // tv_name exists.
    return new LayoutBusinessSelectHouseContentBinding((LinearLayout) rootView, tvName);
  }
}
