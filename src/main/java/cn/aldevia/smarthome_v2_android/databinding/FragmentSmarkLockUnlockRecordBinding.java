/*
 * Binds the smart lock unlock record layout to typed references for an empty-state view, a list, a
 * pull-to-refresh container and a toolbar. Both inflate overloads route into bind, which resolves
 * the four views by ID in order and throws naming the first absent one, so a returned binding
 * never holds a null field.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSmarkLockUnlockRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvSmartLockUnlockRecord;

  @NonNull
  public final SwipeRefreshLayout srlSmartLockUnlockRecord;

  /**
   * Found under R.id.top_toolbar; a toolbar with any other ID in the layout leaves this lookup
   * null and bind throws.
   */
  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentSmarkLockUnlockRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvSmartLockUnlockRecord,
      @NonNull SwipeRefreshLayout srlSmartLockUnlockRecord, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvSmartLockUnlockRecord = rvSmartLockUnlockRecord;
    this.srlSmartLockUnlockRecord = srlSmartLockUnlockRecord;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmarkLockUnlockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmarkLockUnlockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added with
    // addView, after which bind runs on it.
    View root = inflater.inflate(R.layout.fragment_smark_lock_unlock_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmarkLockUnlockRecordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the ID that returned null.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_smart_lock_unlock_record;
      RecyclerView rvSmartLockUnlockRecord = rootView.findViewById(id);
      if (rvSmartLockUnlockRecord == null) {
        break missingId;
      }

      id = R.id.srl_smart_lock_unlock_record;
      SwipeRefreshLayout srlSmartLockUnlockRecord = rootView.findViewById(id);
      if (srlSmartLockUnlockRecord == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new FragmentSmarkLockUnlockRecordBinding((ConstraintLayout) rootView, layoutEmptyView,
          rvSmartLockUnlockRecord, srlSmartLockUnlockRecord, topToolbar);
    }
    // If the refresh container is missing, the first two lookups succeed and the message names
    // R.id.srl_smart_lock_unlock_record's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
