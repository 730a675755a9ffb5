/*
 * Binds the layout item_smart_lock_unlock_record: an ImageView and three TextViews inside a
 * ConstraintLayout root. inflate creates the tree and forwards the root to bind, which looks up
 * the four children in order. bind stops at the first absent child and reports its id in a
 * NullPointerException; otherwise it returns a binding holding the root and all four views.
 * getRoot returns that root for insertion into a list or container.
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

public final class ItemSmartLockUnlockRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSmartLockUnlockRecordIcon;

  @NonNull
  public final TextView tvSmartLockUnlockRecordContent;

  @NonNull
  public final TextView tvSmartLockUnlockRecordName;

  @NonNull
  public final TextView tvSmartLockUnlockRecordTime;

  private ItemSmartLockUnlockRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSmartLockUnlockRecordIcon,
      @NonNull TextView tvSmartLockUnlockRecordContent,
      @NonNull TextView tvSmartLockUnlockRecordName,
      @NonNull TextView tvSmartLockUnlockRecordTime) {
    this.rootView = rootView;
    this.ivSmartLockUnlockRecordIcon = ivSmartLockUnlockRecordIcon;
    this.tvSmartLockUnlockRecordContent = tvSmartLockUnlockRecordContent;
    this.tvSmartLockUnlockRecordName = tvSmartLockUnlockRecordName;
    this.tvSmartLockUnlockRecordTime = tvSmartLockUnlockRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartLockUnlockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartLockUnlockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so the returned root stays this
    // item's view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_smart_lock_unlock_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartLockUnlockRecordBinding bind(@NonNull View rootView) {
    int id;
    // The block exits on the first missing view. With the icon and content present but
    // tv_smart_lock_unlock_record_name absent, id holds that view's id and the time view is never
    // searched.
    missingId: {
      id = R.id.iv_smart_lock_unlock_record_icon;
      ImageView ivSmartLockUnlockRecordIcon = rootView.findViewById(id);
      if (ivSmartLockUnlockRecordIcon == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_unlock_record_content;
      TextView tvSmartLockUnlockRecordContent = rootView.findViewById(id);
      if (tvSmartLockUnlockRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_unlock_record_name;
      TextView tvSmartLockUnlockRecordName = rootView.findViewById(id);
      if (tvSmartLockUnlockRecordName == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_unlock_record_time;
      TextView tvSmartLockUnlockRecordTime = rootView.findViewById(id);
      if (tvSmartLockUnlockRecordTime == null) {
        break missingId;
      }

      return new ItemSmartLockUnlockRecordBinding((ConstraintLayout) rootView,
          ivSmartLockUnlockRecordIcon, tvSmartLockUnlockRecordContent, tvSmartLockUnlockRecordName,
          tvSmartLockUnlockRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
