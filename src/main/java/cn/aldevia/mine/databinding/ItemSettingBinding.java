/*
 * Gives typed access to a settings row: a dot image plus name and remark texts, found once under a
 * ConstraintLayout root. The inflate overloads load the layout and end in bind, which can also
 * wrap an already inflated root. Each child is fetched by id in a fixed order, and the instance is
 * built only when none is missing.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class ItemSettingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivReadDot;

  @NonNull
  public final TextView tvItemSettingName;

  @NonNull
  public final TextView tvItemSettingRemark;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivReadDot, @NonNull TextView tvItemSettingName,
      @NonNull TextView tvItemSettingRemark) {
    this.rootView = rootView;
    this.ivReadDot = ivReadDot;
    this.tvItemSettingName = tvItemSettingName;
    this.tvItemSettingRemark = tvItemSettingRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout attributes are not applied against a container
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for inflation and, when attachToParent is true, for addView. A null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_read_dot;
      // The lookup result is assigned to an ImageFilterView. A view with this id of an unrelated
      // type throws a ClassCastException at assignment, rather than taking the missing-view path.
      ImageFilterView ivReadDot = rootView.findViewById(id);
      if (ivReadDot == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_name;
      TextView tvItemSettingName = rootView.findViewById(id);
      if (tvItemSettingName == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_remark;
      TextView tvItemSettingRemark = rootView.findViewById(id);
      if (tvItemSettingRemark == null) {
        break missingId;
      }

      // Reaching this line means all three lookups were non-null. The cast still requires the root
      // to be a ConstraintLayout.
      return new ItemSettingBinding((ConstraintLayout) rootView, ivReadDot, tvItemSettingName,
          tvItemSettingRemark);
    }
    // The id here is whichever one was assigned just before the break. For example, when only
    // tv_item_setting_remark is absent, it is that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
