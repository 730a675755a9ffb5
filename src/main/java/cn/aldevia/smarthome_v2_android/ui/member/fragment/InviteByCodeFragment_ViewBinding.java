/*
 * Connects InviteByCodeFragment to its layout. The constructor resolves the toolbar, code group,
 * QR image, phone-invite text and empty view by id, and fails if any is missing or has the wrong
 * type. It routes debounced clicks on the phone-invite text and both toolbar items to
 * onViewClicked. unbind clears those fields and listeners and throws if called a second time.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class InviteByCodeFragment_ViewBinding implements Unbinder {
  private InviteByCodeFragment target;

  /**
   * Views that carry the three click listeners, kept so unbind can detach them.
   */
  private View view7c6;

  private View view7bf;

  private View view7c0;

  public InviteByCodeFragment_ViewBinding(final InviteByCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mGroupView = Utils.findRequiredViewAsType(source, R.id.group_invite_code, "field 'mGroupView'", Group.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    // One lookup feeds both the mTvPhoneInvite field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_invite_code_switch_phone_invite, "field 'mTvPhoneInvite' and method 'onViewClicked'");
    target.mTvPhoneInvite = Utils.castView(view, R.id.tv_invite_code_switch_phone_invite, "field 'mTvPhoneInvite'", TextView.class);
    view7c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    // The toolbar items are click targets only and get no fields; a click on the right item
    // reaches a case that does nothing.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view7bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view7c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteByCodeFragment target = this.target;
    // Clearing target first makes a repeated call fail at once instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.mToolbar = null;
    target.mGroupView = null;
    target.mIvCode = null;
    target.mTvPhoneInvite = null;
    target.mEmptyView = null;

    // Removing each listener breaks the link from the views back to target.
    view7c6.setOnClickListener(null);
    view7c6 = null;
    view7bf.setOnClickListener(null);
    view7bf = null;
    view7c0.setOnClickListener(null);
    view7c0 = null;
  }
}
