/*
 * Wraps popup_top, a ConstraintLayout root with one RecyclerView under rv_popup_top. inflate
 * creates the tree from the resource and calls bind; bind can also take a tree inflated elsewhere,
 * and it either returns a complete binding or throws.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class PopupTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root by id. The field is final and returns the same instance on every access,
   * so adapters and layout managers set on it stay with this binding.
   */
  @NonNull
  public final RecyclerView rvPopupTop;

  private PopupTopBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPopupTop) {
    this.rootView = rootView;
    this.rvPopupTop = rvPopupTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_popup_top;
      RecyclerView rvPopupTop = (RecyclerView) rootView.findViewById(id);
      if (rvPopupTop == null) {
        break missingId;
      }

      return new PopupTopBinding((ConstraintLayout) rootView, rvPopupTop);
    }
    // Only one lookup exists, so on failure id is always rv_popup_top and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
