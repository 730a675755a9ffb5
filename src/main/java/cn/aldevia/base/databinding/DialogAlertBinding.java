/*
 * Binds the dialog_alert layout, a RelativeLayout root with six required child views. inflate
 * produces the tree and delegates to bind. bind resolves the children one by one inside a labeled
 * block and aborts on the first missing ID with a NullPointerException that names it. btnGo is
 * looked up as the project's CommonIconButton, so the layout must declare that widget class for
 * btn_go.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;
import cn.aldevia.base.widgets.CommonIconButton;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CommonIconButton btnGo;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAlertType;

  @NonNull
  public final TextView tvContent;

  private DialogAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull CommonIconButton btnGo, @NonNull LinearLayout clContent, @NonNull ImageView ivIcon,
      @NonNull TextView tvAlertType, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGo = btnGo;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.tvAlertType = tvAlertType;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is decided by the flag below, and a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Tracks the most recent ID tried, so the error after the block names the first absent view in
    // lookup order.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_go;
      // A btn_go view of any class other than CommonIconButton or its subclasses makes this
      // assignment throw ClassCastException.
      CommonIconButton btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cl_content;
      LinearLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_alert_type;
      TextView tvAlertType = rootView.findViewById(id);
      if (tvAlertType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. So a layout whose root is not a
      // RelativeLayout fails with ClassCastException only once every child is present.
      return new DialogAlertBinding((RelativeLayout) rootView, btnCancel, btnGo, clContent, ivIcon,
          tvAlertType, tvContent);
    }
    // Example: a layout lacking iv_icon breaks out after btn_cancel, btn_go and cl_content
    // succeed, leaving id = R.id.iv_icon. getResourceName turns that into its "package:id/iv_icon"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
