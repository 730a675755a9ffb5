/*
 * Wraps the item_business_hotline layout, exposing two TextViews under a ConstraintLayout root.
 * inflate builds the tree and passes the root to bind. bind finds both TextViews by ID and returns
 * a binding only if both exist; otherwise it throws a NullPointerException naming the missing ID.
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

import cn.aldevia.service.R;

/**
 * 业务热线Item
 *
 */
public final class ItemBusinessHotlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemHotlineAddr;

  @NonNull
  public final TextView tvItemHotlineNumber;

  /**
   * Private; only bind constructs instances, after its null checks.
   */
  private ItemBusinessHotlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemHotlineAddr, @NonNull TextView tvItemHotlineNumber) {
    this.rootView = rootView;
    this.tvItemHotlineAddr = tvItemHotlineAddr;
    this.tvItemHotlineNumber = tvItemHotlineNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessHotlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent takes effect only through the addView below, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_business_hotline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessHotlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The address view is checked before the number view, so the message names only the first one
    // missing.
    missingId: {
      id = R.id.tv_item_hotline_addr;
      TextView tvItemHotlineAddr = rootView.findViewById(id);
      if (tvItemHotlineAddr == null) {
        break missingId;
      }

      id = R.id.tv_item_hotline_number;
      TextView tvItemHotlineNumber = rootView.findViewById(id);
      if (tvItemHotlineNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBusinessHotlineBinding((ConstraintLayout) rootView, tvItemHotlineAddr,
          tvItemHotlineNumber);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
