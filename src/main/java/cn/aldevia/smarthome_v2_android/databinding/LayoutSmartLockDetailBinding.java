/*
 * Binds layout_smart_lock_detail, exposing the lock-state icon, its background image and the state
 * label as final fields set once at construction. inflate creates the tree from the layout
 * resource and delegates to bind, and bind can also wrap a tree inflated elsewhere. Lookups run in
 * a fixed order and the first absent child aborts with an exception, so a half-filled object is
 * never returned.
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
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutSmartLockDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSmartLockState;

  @NonNull
  public final ImageView ivSmartLockStateBg;

  @NonNull
  public final TextView tvSmartLockState;

  private LayoutSmartLockDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSmartLockState, @NonNull ImageView ivSmartLockStateBg,
      @NonNull TextView tvSmartLockState) {
    this.rootView = rootView;
    this.ivSmartLockState = ivSmartLockState;
    this.ivSmartLockStateBg = ivSmartLockStateBg;
    this.tvSmartLockState = tvSmartLockState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartLockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root gets no parent layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartLockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_smart_lock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartLockDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the code after it with id still set to the
    // id that was not found, while a complete set returns from inside the block.
    missingId: {
      id = R.id.iv_smart_lock_state;
      ImageView ivSmartLockState = (ImageView) rootView.findViewById(id);
      if (ivSmartLockState == null) {
        break missingId;
      }

      id = R.id.iv_smart_lock_state_bg;
      ImageView ivSmartLockStateBg = (ImageView) rootView.findViewById(id);
      if (ivSmartLockStateBg == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_state;
      TextView tvSmartLockState = (TextView) rootView.findViewById(id);
      if (tvSmartLockState == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout.
      return new LayoutSmartLockDetailBinding((ConstraintLayout) rootView, ivSmartLockState,
          ivSmartLockStateBg, tvSmartLockState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
