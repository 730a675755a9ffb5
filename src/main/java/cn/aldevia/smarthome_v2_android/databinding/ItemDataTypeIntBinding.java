/*
 * Binds the item_data_type_int layout, where the value view is a CustomSeekBar, with a condition
 * TextView and two tip TextViews under a ConstraintLayout root. Inflation goes through bind, which
 * looks up the seek bar and then the three TextViews by ID. It either returns a binding with all
 * four set or throws naming the first view not found.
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
import cn.aldevia.smarthome_v2_android.utils.widgets.CustomSeekBar;

public final class ItemDataTypeIntBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because this field is typed as CustomSeekBar, the view with ID sb_value must be that class or
   * a subclass. findViewById's generic return makes a type mismatch fail with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final CustomSeekBar sbValue;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvTipFirst;

  @NonNull
  public final TextView tvTipSecond;

  private ItemDataTypeIntBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSeekBar sbValue, @NonNull TextView tvCondition, @NonNull TextView tvTipFirst,
      @NonNull TextView tvTipSecond) {
    this.rootView = rootView;
    this.sbValue = sbValue;
    this.tvCondition = tvCondition;
    this.tvTipFirst = tvTipFirst;
    this.tvTipSecond = tvTipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataTypeIntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataTypeIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_data_type_int, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataTypeIntBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sb_value;
      CustomSeekBar sbValue = rootView.findViewById(id);
      if (sbValue == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_tip_first;
      TextView tvTipFirst = rootView.findViewById(id);
      if (tvTipFirst == null) {
        break missingId;
      }

      id = R.id.tv_tip_second;
      TextView tvTipSecond = rootView.findViewById(id);
      if (tvTipSecond == null) {
        break missingId;
      }

      return new ItemDataTypeIntBinding((ConstraintLayout) rootView, sbValue, tvCondition,
          tvTipFirst, tvTipSecond);
    }
    // For example, a layout missing tv_condition gets past sb_value, breaks with id set to
    // tv_condition, and throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
