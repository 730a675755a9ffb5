/*
 * Binds layout_smart_switch_detail, a ConstraintLayout root with three buttons named left, middle
 * and right. inflate builds the tree and delegates to bind, which finds the buttons in left,
 * middle, right order and constructs the object only after all three exist.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutSmartSwitchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each button field is final and non-null after construction, since the private constructor is
   * reached only from bind after all three lookups succeed.
   */
  @NonNull
  public final Button btnSwitchThreeLeft;

  @NonNull
  public final Button btnSwitchThreeMiddle;

  @NonNull
  public final Button btnSwitchThreeRight;

  private LayoutSmartSwitchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSwitchThreeLeft, @NonNull Button btnSwitchThreeMiddle,
      @NonNull Button btnSwitchThreeRight) {
    this.rootView = rootView;
    this.btnSwitchThreeLeft = btnSwitchThreeLeft;
    this.btnSwitchThreeMiddle = btnSwitchThreeMiddle;
    this.btnSwitchThreeRight = btnSwitchThreeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartSwitchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartSwitchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root pick up the parent's layout params; the
    // addView below is what makes attachToParent take effect.
    View root = inflater.inflate(R.layout.layout_smart_switch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartSwitchDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_switch_three_left;
      Button btnSwitchThreeLeft = (Button) rootView.findViewById(id);
      if (btnSwitchThreeLeft == null) {
        break missingId;
      }

      id = R.id.btn_switch_three_middle;
      Button btnSwitchThreeMiddle = (Button) rootView.findViewById(id);
      if (btnSwitchThreeMiddle == null) {
        break missingId;
      }

      id = R.id.btn_switch_three_right;
      Button btnSwitchThreeRight = (Button) rootView.findViewById(id);
      if (btnSwitchThreeRight == null) {
        break missingId;
      }

      return new LayoutSmartSwitchDetailBinding((ConstraintLayout) rootView, btnSwitchThreeLeft,
          btnSwitchThreeMiddle, btnSwitchThreeRight);
    }
    // If, say, the middle button is missing, the left lookup passes, id becomes
    // btn_switch_three_middle, the break fires and the message reports that name; the right button
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
