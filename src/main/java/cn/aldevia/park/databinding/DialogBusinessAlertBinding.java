/*
 * View binding for the dialog_business_alert layout, whose LinearLayout root holds two buttons, an
 * inner LinearLayout, an icon and two text views. inflate creates the view tree and hands the root
 * to bind. bind resolves the six child IDs in a fixed order and either builds the binding with all
 * of them or throws, so every public field of a returned binding is non-null.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;

public final class DialogBusinessAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGo;

  /**
   * Typed LinearLayout, so the view with ID cl_content must be a LinearLayout or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAlertType;

  @NonNull
  public final TextView tvContent;

  private DialogBusinessAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnGo, @NonNull LinearLayout clContent, @NonNull ImageView ivIcon,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only after inflation keeps the view passed to bind the layout root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_business_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_cancel, btn_go, cl_content, iv_icon, tv_alert_type, tv_content,
    // and the first null skips the rest. For example, if btn_go and tv_content are both absent,
    // the exception names btn_go.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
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

      // The root is cast to LinearLayout, matching the return type of getRoot. A root of any other
      // type throws ClassCastException here.
      return new DialogBusinessAlertBinding((LinearLayout) rootView, btnCancel, btnGo, clContent,
          ivIcon, tvAlertType, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
