/*
 * Gives typed access to the eight views of the fragment_data_type_boolean layout: two plain View
 * fields, two CheckBox, three TextView and a toolbar, all under a ConstraintLayout root. The
 * inflate overloads create the tree and pass it to bind, which resolves the IDs one by one and
 * only then calls the private constructor. If any lookup fails, no instance is built and a
 * NullPointerException names the failing ID.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDataTypeBooleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backGround;

  @NonNull
  public final CheckBox cbFirst;

  @NonNull
  public final CheckBox cbSecond;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final View view;

  /**
   * Private, so the only way to build an instance is bind, which has already null-checked each of
   * the eight views it passes in.
   */
  private FragmentDataTypeBooleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backGround, @NonNull CheckBox cbFirst, @NonNull CheckBox cbSecond,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvExplain,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull View view) {
    this.rootView = rootView;
    this.backGround = backGround;
    this.cbFirst = cbFirst;
    this.cbSecond = cbSecond;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvExplain = tvExplain;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTypeBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTypeBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_type_boolean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTypeBooleanBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies the
    // missing view.
    int id;
    // Lookups go in the order back_ground, cb_first, cb_second, toolbar_smart_home, tv_explain,
    // tv_first, tv_second, view. If the first four resolve and tv_explain does not, id holds
    // R.id.tv_explain at the break and the last three are never searched.
    missingId: {
      id = R.id.back_ground;
      View backGround = rootView.findViewById(id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.cb_first;
      CheckBox cbFirst = rootView.findViewById(id);
      if (cbFirst == null) {
        break missingId;
      }

      id = R.id.cb_second;
      CheckBox cbSecond = rootView.findViewById(id);
      if (cbSecond == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed only as View, so any view class carrying R.id.view passes this lookup.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's top element is one; otherwise
      // ClassCastException is thrown even after all lookups succeeded.
      return new FragmentDataTypeBooleanBinding((ConstraintLayout) rootView, backGround, cbFirst,
          cbSecond, toolbarSmartHome, tvExplain, tvFirst, tvSecond, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
