/*
 * Connects InviteByPhoneFragment to its layout by finding the phone field, the invite button and
 * the toolbar back item. The first two are assigned to the fragment's fields, and all three have
 * their events routed to the fragment's handlers. The views and the watcher are kept here so
 * unbind can detach exactly what was attached. Unbinding is allowed once; a second call throws.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public class InviteByPhoneFragment_ViewBinding implements Unbinder {
  private InviteByPhoneFragment target;

  private View phoneNumberView;

  private View inviteButtonView;

  private View toolbarLeftItemView;

  private TextWatcher phoneNumberTextWatcher;

  public InviteByPhoneFragment_ViewBinding(final InviteByPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // used in that error.
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber' and method 'onTextChanged'");
    target.mEtPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    phoneNumberView = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
    phoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onViewClicked'");
    target.mBtnInvite = Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", CommonIconButton.class);
    inviteButtonView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The toolbar item has no fragment field and is only kept for its click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    toolbarLeftItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteByPhoneFragment target = this.target;
    // The target is cleared on the first unbind, so this guard rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mBtnInvite = null;

    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
    phoneNumberTextWatcher = null;
    phoneNumberView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    toolbarLeftItemView.setOnClickListener(null);
    toolbarLeftItemView = null;
  }
}
