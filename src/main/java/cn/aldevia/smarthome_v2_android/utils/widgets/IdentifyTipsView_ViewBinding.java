/*
 * Binds IdentifyTipsView's five view fields by id from a source view and clears them on unbind;
 * the target reference doubles as the bound-state flag, so unbinding works only once.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;

public class IdentifyTipsView_ViewBinding implements Unbinder {
  private IdentifyTipsView target;

  public IdentifyTipsView_ViewBinding(IdentifyTipsView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class; the
    // quoted field name is used in that error.
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
    target.tvFooterTips = Utils.findRequiredViewAsType(source, R.id.tv_footer_tips, "field 'tvFooterTips'", TextView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
  }

  @Override
  public void unbind() {
    IdentifyTipsView target = this.target;
    // A second unbind finds target null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding released before the fields are nulled.
    this.target = null;

    target.ivTips = null;
    target.tvTipsTitle = null;
    target.tvTipsContent = null;
    target.tvFooterTips = null;
    target.btnGo = null;
  }
}
