/*
 * Binds the dialog_business_share_qr_code layout. inflate builds the view tree, and bind resolves
 * four required children, a close button and three text views, before it constructs the binding.
 * If a child cannot be found, binding stops with an exception that names its resource id, so no
 * binding exists with a missing view.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.service.R;

public final class DialogBusinessShareQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnClose;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so instances come only from bind after every view has been found. The public final
   * fields never change afterward.
   */
  private DialogBusinessShareQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnClose, @NonNull TextView tvQq, @NonNull TextView tvSms,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvQq = tvQq;
    this.tvSms = tvSms;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation. When it is false, parent may be null and only shapes the root's layout params.
   */
  @NonNull
  public static DialogBusinessShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_business_share_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessShareQrCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      CommonIconButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = rootView.findViewById(id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      return new DialogBusinessShareQrCodeBinding((ConstraintLayout) rootView, btnClose, tvQq,
          tvSms, tvWechat);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name. When tv_sms is the
    // first absent view, the message reads like "Missing required view with ID:
    // <package>:id/tv_sms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
