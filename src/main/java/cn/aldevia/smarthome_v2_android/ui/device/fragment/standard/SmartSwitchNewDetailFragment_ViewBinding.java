/*
 * Binds the views of a SmartSwitchNewDetailFragment's layout to the fragment's fields and sends
 * every clickable view's click to the fragment's single onViewClicked handler. The constructor
 * does all lookups and listener wiring in one pass over the inflated source view. unbind reverses
 * it: it clears the fragment's fields and detaches the listeners. Call the constructor once per
 * inflated view and unbind at most once per binding.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartSwitchNewDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields; it is set to null in unbind, which also marks
   * the binding as cleared.
   */
  private SmartSwitchNewDetailFragment target;

  /**
   * Each of these View fields keeps a view that received a click listener, so unbind can detach
   * it. Two of them, the changed-off and changed-on image buttons, have no field on the fragment,
   * so this class keeps the only reference to them.
   */
  private View btnOneView;

  private View btnTwoLeftView;

  private View btnTwoRightView;

  private View btnThreeLeftView;

  private View btnThreeMiddleView;

  private View btnThreeRightView;

  private View btnFourFirstView;

  private View btnFourSecondView;

  private View btnFourThirdView;

  private View btnFourFourthView;

  private View tvEditDeviceView;

  private View ivBtnChangedOffView;

  private View ivBtnChangedOnView;

  /**
   * ButterKnife's Utils.findRequiredView throws if an id is missing from source, and its message
   * quotes the description string. A layout without any of these ids therefore fails here, not
   * later at a click.
   */
  public SmartSwitchNewDetailFragment_ViewBinding(final SmartSwitchNewDetailFragment target,
      View source) {
    this.target = target;

    // One local is reused for every clickable view: it is looked up, cast into the fragment field,
    // stored in this class's own field and then given a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'mIvBackground'", ImageView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    // The view is looked up once and then cast with castView under the same id, so the fragment's
    // typed field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.btn_switch_one, "field 'mBtnOne' and method 'onViewClicked'");
    target.mBtnOne = Utils.castView(view, R.id.btn_switch_one, "field 'mBtnOne'", Button.class);
    btnOneView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // re-enables it, so a fast double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen clickable views call the same handler, so onViewClicked has to tell them
        // apart by the id of the view it is given.
        target.onViewClicked(p0);
      }
    });
    // Layout containers are bound as plain Views with no listener, because they are only shown or
    // hidden.
    target.mBtnTwoLayout = Utils.findRequiredView(source, R.id.ll_switch_two, "field 'mBtnTwoLayout'");
    view = Utils.findRequiredView(source, R.id.btn_switch_two_left, "field 'mBtnTwoLeft' and method 'onViewClicked'");
    target.mBtnTwoLeft = Utils.castView(view, R.id.btn_switch_two_left, "field 'mBtnTwoLeft'", Button.class);
    btnTwoLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_two_right, "field 'mBtnTwoRight' and method 'onViewClicked'");
    target.mBtnTwoRight = Utils.castView(view, R.id.btn_switch_two_right, "field 'mBtnTwoRight'", Button.class);
    btnTwoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_three_left, "field 'mBtnThreeLeft' and method 'onViewClicked'");
    target.mBtnThreeLeft = Utils.castView(view, R.id.btn_switch_three_left, "field 'mBtnThreeLeft'", Button.class);
    btnThreeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_three_middle, "field 'mBtnThreeMiddle' and method 'onViewClicked'");
    target.mBtnThreeMiddle = Utils.castView(view, R.id.btn_switch_three_middle, "field 'mBtnThreeMiddle'", Button.class);
    btnThreeMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_three_right, "field 'mBtnThreeRight' and method 'onViewClicked'");
    target.mBtnThreeRight = Utils.castView(view, R.id.btn_switch_three_right, "field 'mBtnThreeRight'", Button.class);
    btnThreeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnThreeLayout = Utils.findRequiredView(source, R.id.ll_switch_three, "field 'mBtnThreeLayout'");
    target.mVFourLayout = Utils.findRequiredView(source, R.id.ll_switch_four, "field 'mVFourLayout'");
    view = Utils.findRequiredView(source, R.id.btn_switch_four_first, "field 'mBtnFourFirst' and method 'onViewClicked'");
    target.mBtnFourFirst = Utils.castView(view, R.id.btn_switch_four_first, "field 'mBtnFourFirst'", Button.class);
    btnFourFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_four_second, "field 'mBtnFourSecond' and method 'onViewClicked'");
    target.mBtnFourSecond = Utils.castView(view, R.id.btn_switch_four_second, "field 'mBtnFourSecond'", Button.class);
    btnFourSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_four_third, "field 'mBtnFourThird' and method 'onViewClicked'");
    target.mBtnFourThird = Utils.castView(view, R.id.btn_switch_four_third, "field 'mBtnFourThird'", Button.class);
    btnFourThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_four_fourth, "field 'mBtnFourFourth' and method 'onViewClicked'");
    target.mBtnFourFourth = Utils.castView(view, R.id.btn_switch_four_fourth, "field 'mBtnFourFourth'", Button.class);
    btnFourFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit-device text is both a field and a click source, so it follows the same lookup, cast
    // and listener pattern as the switch buttons.
    view = Utils.findRequiredView(source, R.id.tv_edit_device, "field 'mTvEditDevice' and method 'onViewClicked'");
    target.mTvEditDevice = Utils.castView(view, R.id.tv_edit_device, "field 'mTvEditDevice'", TextView.class);
    tvEditDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notice text takes no clicks, so it is bound in one typed lookup and needs no entry in
    // this class's fields.
    target.mEditDeviceNotice = Utils.findRequiredViewAsType(source, R.id.tv_edit_device_notice, "field 'mEditDeviceNotice'", TextView.class);
    // The description names only the method because the fragment has no field for this view. It is
    // kept in ivBtnChangedOffView alone so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_btn_changed_off, "method 'onViewClicked'");
    ivBtnChangedOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_changed_on, "method 'onViewClicked'");
    ivBtnChangedOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears references so the fragment no longer holds views after its view hierarchy is gone.
   */
  @Override
  public void unbind() {
    SmartSwitchNewDetailFragment target = this.target;
    // A second call finds target already null and throws, so unbind cannot run twice on one
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a reentrant call during clearing would
    // also fail the check above.
    this.target = null;

    target.mToolbar = null;
    target.mIvBackground = null;
    target.mEmptyView = null;
    target.mBtnOne = null;
    target.mBtnTwoLayout = null;
    target.mBtnTwoLeft = null;
    target.mBtnTwoRight = null;
    target.mBtnThreeLeft = null;
    target.mBtnThreeMiddle = null;
    target.mBtnThreeRight = null;
    target.mBtnThreeLayout = null;
    target.mVFourLayout = null;
    target.mBtnFourFirst = null;
    target.mBtnFourSecond = null;
    target.mBtnFourThird = null;
    target.mBtnFourFourth = null;
    target.mTvEditDevice = null;
    target.mEditDeviceNotice = null;

    // Each listener captures the fragment. Detaching them stops a view that outlives the binding
    // from calling into a fragment whose fields are now null.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoLeftView.setOnClickListener(null);
    btnTwoLeftView = null;
    btnTwoRightView.setOnClickListener(null);
    btnTwoRightView = null;
    btnThreeLeftView.setOnClickListener(null);
    btnThreeLeftView = null;
    btnThreeMiddleView.setOnClickListener(null);
    btnThreeMiddleView = null;
    btnThreeRightView.setOnClickListener(null);
    btnThreeRightView = null;
    btnFourFirstView.setOnClickListener(null);
    btnFourFirstView = null;
    btnFourSecondView.setOnClickListener(null);
    btnFourSecondView = null;
    btnFourThirdView.setOnClickListener(null);
    btnFourThirdView = null;
    btnFourFourthView.setOnClickListener(null);
    btnFourFourthView = null;
    tvEditDeviceView.setOnClickListener(null);
    tvEditDeviceView = null;
    ivBtnChangedOffView.setOnClickListener(null);
    ivBtnChangedOffView = null;
    ivBtnChangedOnView.setOnClickListener(null);
    ivBtnChangedOnView = null;
  }
}
