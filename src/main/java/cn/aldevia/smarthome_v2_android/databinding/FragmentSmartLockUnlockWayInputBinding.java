/*
 * Binds the fragment_smart_lock_unlock_way_input layout to seven typed fields: cancel and continue
 * buttons, an input Group, an image, the toolbar, and title and content texts. Callers either go
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind checks the seven ids in a fixed order and builds the object only when all
 * are found. The root itself stays private and is reached through getRoot.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSmartLockUnlockWayInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnCancelInput;

  @NonNull
  public final CommonIconButton btnContinueInput;

  /**
   * A ConstraintLayout Group draws nothing of its own; changing its visibility applies to every
   * view it references in the layout.
   */
  @NonNull
  public final Group groupInput;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentSmartLockUnlockWayInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnCancelInput, @NonNull CommonIconButton btnContinueInput,
      @NonNull Group groupInput, @NonNull ImageView ivImg,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancelInput = btnCancelInput;
    this.btnContinueInput = btnContinueInput;
    this.groupInput = groupInput;
    this.ivImg = ivImg;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, relying on the cast
    // made in bind.
    return rootView;
  }

  @NonNull
  public static FragmentSmartLockUnlockWayInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching; the returned root is detached until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLockUnlockWayInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachment is done by the addView below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_lock_unlock_way_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLockUnlockWayInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed. For
    // example, if tv_content is absent, the five earlier checks pass, tv_title is never looked up,
    // and the exception names tv_content.
    missingId: {
      id = R.id.btn_cancel_input;
      CommonIconButton btnCancelInput = rootView.findViewById(id);
      if (btnCancelInput == null) {
        break missingId;
      }

      id = R.id.btn_continue_input;
      CommonIconButton btnContinueInput = rootView.findViewById(id);
      if (btnContinueInput == null) {
        break missingId;
      }

      id = R.id.group_input;
      Group groupInput = rootView.findViewById(id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSmartLockUnlockWayInputBinding((ConstraintLayout) rootView,
          btnCancelInput, btnContinueInput, groupInput, ivImg, toolbarSmartHome, tvContent,
          tvTitle);
    }
    // getResourceName turns the integer id into its full package, type and entry name for the
    // message; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
