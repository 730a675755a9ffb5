/*
 * Binds the custom list layout, a RecyclerView and a title TextView, to typed fields. Both inflate
 * overloads feed bind, which requires the two ids in order and throws naming the first one it
 * cannot find.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutCustomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCustom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCustom = rvCustom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's own root; with true it
    // would be parent, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.layout_custom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.rv_custom;
      RecyclerView rvCustom = rootView.findViewById(id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when rvCustom and tvTitle were both found; a root that is not a
      // ConstraintLayout fails this cast.
      return new LayoutCustomListBinding((ConstraintLayout) rootView, rvCustom, tvTitle);
    }
    // If neither view exists, id is R.id.rv_custom because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
