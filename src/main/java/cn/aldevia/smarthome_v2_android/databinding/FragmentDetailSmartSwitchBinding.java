/*
 * Binds twenty views of the R.layout.fragment_detail_smart_switch layout to typed fields: ten
 * buttons, three image views, three nested ConstraintLayouts, two text views, the empty view and
 * the toolbar. inflate creates the tree and passes its root to bind. bind requires every one of
 * these ids to be present at once, with none optional, so any layout lacking one of the button
 * sets fails to bind. On success the caller gets one object whose final fields never change. On
 * failure bind throws a NullPointerException naming the first missing id.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDetailSmartSwitchBinding implements ViewBinding {
  /**
   * Has the same type as llSwitchFour, llSwitchThree and llSwitchTwo, but this one is the object
   * passed to bind and returned by getRoot rather than a view found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The buttons are declared in alphabetical order of name, not by position, so the four-switch
   * set reads first, fourth, second, third, matching the constructor and lookup order.
   */
  @NonNull
  public final Button btnSwitchFourFirst;

  @NonNull
  public final Button btnSwitchFourFourth;

  @NonNull
  public final Button btnSwitchFourSecond;

  @NonNull
  public final Button btnSwitchFourThird;

  @NonNull
  public final Button btnSwitchOne;

  @NonNull
  public final Button btnSwitchThreeLeft;

  @NonNull
  public final Button btnSwitchThreeMiddle;

  @NonNull
  public final Button btnSwitchThreeRight;

  @NonNull
  public final Button btnSwitchTwoLeft;

  @NonNull
  public final Button btnSwitchTwoRight;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final ImageView ivBtnChangedOff;

  @NonNull
  public final ImageView ivBtnChangedOn;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  /**
   * These three layouts are looked up like any other view; nothing in this class changes their
   * visibility or their children.
   */
  @NonNull
  public final ConstraintLayout llSwitchFour;

  @NonNull
  public final ConstraintLayout llSwitchThree;

  @NonNull
  public final ConstraintLayout llSwitchTwo;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvEditDevice;

  @NonNull
  public final TextView tvEditDeviceNotice;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Because many share the
   * types Button or ConstraintLayout, two swapped arguments would still compile and bind the wrong
   * view to a field, so any change to one list must be mirrored in the other.
   */
  private FragmentDetailSmartSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSwitchFourFirst, @NonNull Button btnSwitchFourFourth,
      @NonNull Button btnSwitchFourSecond, @NonNull Button btnSwitchFourThird,
      @NonNull Button btnSwitchOne, @NonNull Button btnSwitchThreeLeft,
      @NonNull Button btnSwitchThreeMiddle, @NonNull Button btnSwitchThreeRight,
      @NonNull Button btnSwitchTwoLeft, @NonNull Button btnSwitchTwoRight,
      @NonNull ImageView ivBgImg, @NonNull ImageView ivBtnChangedOff,
      @NonNull ImageView ivBtnChangedOn, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull ConstraintLayout llSwitchFour, @NonNull ConstraintLayout llSwitchThree,
      @NonNull ConstraintLayout llSwitchTwo, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvEditDevice, @NonNull TextView tvEditDeviceNotice) {
    this.rootView = rootView;
    this.btnSwitchFourFirst = btnSwitchFourFirst;
    this.btnSwitchFourFourth = btnSwitchFourFourth;
    this.btnSwitchFourSecond = btnSwitchFourSecond;
    this.btnSwitchFourThird = btnSwitchFourThird;
    this.btnSwitchOne = btnSwitchOne;
    this.btnSwitchThreeLeft = btnSwitchThreeLeft;
    this.btnSwitchThreeMiddle = btnSwitchThreeMiddle;
    this.btnSwitchThreeRight = btnSwitchThreeRight;
    this.btnSwitchTwoLeft = btnSwitchTwoLeft;
    this.btnSwitchTwoRight = btnSwitchTwoRight;
    this.ivBgImg = ivBgImg;
    this.ivBtnChangedOff = ivBtnChangedOff;
    this.ivBtnChangedOn = ivBtnChangedOn;
    this.layoutEmptyView = layoutEmptyView;
    this.llSwitchFour = llSwitchFour;
    this.llSwitchThree = llSwitchThree;
    this.llSwitchTwo = llSwitchTwo;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvEditDevice = tvEditDevice;
    this.tvEditDeviceNotice = tvEditDeviceNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailSmartSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the layout's
    // own root comes back. When attachToParent is true, parent must not be null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_detail_smart_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailSmartSwitchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error below.
    int id;
    // There are twenty lookups. A tree missing only tv_edit_device_notice passes nineteen of them
    // and breaks out on the twentieth. If btn_switch_one were also missing, the break would come
    // at the fifth lookup, and the notice view would never be looked for.
    missingId: {
      id = R.id.btn_switch_four_first;
      // findViewById searches rootView and every descendant. A match of another class fails this
      // cast with ClassCastException rather than taking the break.
      Button btnSwitchFourFirst = (Button) rootView.findViewById(id);
      if (btnSwitchFourFirst == null) {
        break missingId;
      }

      id = R.id.btn_switch_four_fourth;
      Button btnSwitchFourFourth = (Button) rootView.findViewById(id);
      if (btnSwitchFourFourth == null) {
        break missingId;
      }

      id = R.id.btn_switch_four_second;
      Button btnSwitchFourSecond = (Button) rootView.findViewById(id);
      if (btnSwitchFourSecond == null) {
        break missingId;
      }

      id = R.id.btn_switch_four_third;
      Button btnSwitchFourThird = (Button) rootView.findViewById(id);
      if (btnSwitchFourThird == null) {
        break missingId;
      }

      id = R.id.btn_switch_one;
      Button btnSwitchOne = (Button) rootView.findViewById(id);
      if (btnSwitchOne == null) {
        break missingId;
      }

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

      id = R.id.btn_switch_two_left;
      Button btnSwitchTwoLeft = (Button) rootView.findViewById(id);
      if (btnSwitchTwoLeft == null) {
        break missingId;
      }

      id = R.id.btn_switch_two_right;
      Button btnSwitchTwoRight = (Button) rootView.findViewById(id);
      if (btnSwitchTwoRight == null) {
        break missingId;
      }

      id = R.id.iv_bg_img;
      ImageView ivBgImg = (ImageView) rootView.findViewById(id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.iv_btn_changed_off;
      ImageView ivBtnChangedOff = (ImageView) rootView.findViewById(id);
      if (ivBtnChangedOff == null) {
        break missingId;
      }

      id = R.id.iv_btn_changed_on;
      ImageView ivBtnChangedOn = (ImageView) rootView.findViewById(id);
      if (ivBtnChangedOn == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      // The ll_switch_ lookups come after layout_empty_view purely by id order. bind does not
      // check that they contain the button views found earlier.
      id = R.id.ll_switch_four;
      ConstraintLayout llSwitchFour = (ConstraintLayout) rootView.findViewById(id);
      if (llSwitchFour == null) {
        break missingId;
      }

      id = R.id.ll_switch_three;
      ConstraintLayout llSwitchThree = (ConstraintLayout) rootView.findViewById(id);
      if (llSwitchThree == null) {
        break missingId;
      }

      id = R.id.ll_switch_two;
      ConstraintLayout llSwitchTwo = (ConstraintLayout) rootView.findViewById(id);
      if (llSwitchTwo == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_edit_device;
      TextView tvEditDevice = (TextView) rootView.findViewById(id);
      if (tvEditDevice == null) {
        break missingId;
      }

      id = R.id.tv_edit_device_notice;
      TextView tvEditDeviceNotice = (TextView) rootView.findViewById(id);
      if (tvEditDeviceNotice == null) {
        break missingId;
      }

      // All twenty locals are non-null here, and the argument list repeats the lookup order that
      // the constructor expects.
      return new FragmentDetailSmartSwitchBinding((ConstraintLayout) rootView, btnSwitchFourFirst,
          btnSwitchFourFourth, btnSwitchFourSecond, btnSwitchFourThird, btnSwitchOne,
          btnSwitchThreeLeft, btnSwitchThreeMiddle, btnSwitchThreeRight, btnSwitchTwoLeft,
          btnSwitchTwoRight, ivBgImg, ivBtnChangedOff, ivBtnChangedOn, layoutEmptyView,
          llSwitchFour, llSwitchThree, llSwitchTwo, toolbarSmartHome, tvEditDevice,
          tvEditDeviceNotice);
    }
    // getResourceName gives the "package:id/name" form of the failed id; for the case above the
    // message ends in "id/btn_switch_one". It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
