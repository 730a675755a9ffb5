/*
 * Connects MemberFragment's annotated fields and click handler to views in the inflated layout,
 * and later disconnects them. The constructor looks up each view by id, casts it into the
 * fragment's field, and gives the four clickable views a debouncing listener that calls
 * onViewClicked; unbind reverses this and may run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private MemberFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the fragment fields
   * are nulled; the toolbar item has no fragment field of its own.
   */
  private View viewEtName;

  private View viewInviteMember;

  private View viewQuitPowerTransfer;

  private View viewToolbarRightItem;

  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing or the view has
    // another type, so a layout change fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mTvInputSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_member_input_suggestion, "field 'mTvInputSuggestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onViewClicked'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    viewEtName = view;
    // Debouncing drops a click that arrives right after another one, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_invite_member, "field 'mVInviteMember' and method 'onViewClicked'");
    target.mVInviteMember = Utils.castView(view, R.id.view_invite_member, "field 'mVInviteMember'", CommonIconButton.class);
    viewInviteMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_quit_or_power_transfer, "field 'mVQuitPowerTransferHolder' and method 'onViewClicked'");
    target.mVQuitPowerTransferHolder = Utils.castView(view, R.id.view_quit_or_power_transfer, "field 'mVQuitPowerTransferHolder'", TextView.class);
    viewQuitPowerTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    viewToolbarRightItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // Throwing on a second call makes double unbinding visible instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvInputSuggestion = null;
    target.mEtName = null;
    target.mRecyclerView = null;
    target.mVInviteMember = null;
    target.mVQuitPowerTransferHolder = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listeners that capture it.
    viewEtName.setOnClickListener(null);
    viewEtName = null;
    viewInviteMember.setOnClickListener(null);
    viewInviteMember = null;
    viewQuitPowerTransfer.setOnClickListener(null);
    viewQuitPowerTransfer = null;
    viewToolbarRightItem.setOnClickListener(null);
    viewToolbarRightItem = null;
  }
}
