/*
 * Wraps the item_band_monitor layout, exposing two ImageViews and two TextViews under a
 * ConstraintLayout root as final typed fields. inflate builds the view tree and passes its root to
 * bind. bind finds each child by ID and constructs the binding only when all four exist; otherwise
 * it throws a NullPointerException naming the first absent ID.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.service.R;

/**
 * 监护列表Item
 *
 */
public final class ItemBandMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMonitorHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvMonitorStatus;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ItemBandMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMonitorHead, @NonNull ImageView ivMore, @NonNull TextView tvMonitorName,
      @NonNull TextView tvMonitorStatus) {
    this.rootView = rootView;
    this.ivMonitorHead = ivMonitorHead;
    this.ivMore = ivMore;
    this.tvMonitorName = tvMonitorName;
    this.tvMonitorStatus = tvMonitorStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBandMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the item root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBandMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of by the inflater; passing true with a null
    // parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_band_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBandMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go head image, more icon, name, status. For example, if iv_more is missing,
    // iv_monitor_head is found, id becomes R.id.iv_more, and the break skips the two text lookups.
    missingId: {
      id = R.id.iv_monitor_head;
      ImageView ivMonitorHead = rootView.findViewById(id);
      if (ivMonitorHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_monitor_name;
      TextView tvMonitorName = rootView.findViewById(id);
      if (tvMonitorName == null) {
        break missingId;
      }

      id = R.id.tv_monitor_status;
      TextView tvMonitorStatus = rootView.findViewById(id);
      if (tvMonitorStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemBandMonitorBinding((ConstraintLayout) rootView, ivMonitorHead, ivMore,
          tvMonitorName, tvMonitorStatus);
    }
    // id still holds the failing lookup's ID here; getResourceName converts it to readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
