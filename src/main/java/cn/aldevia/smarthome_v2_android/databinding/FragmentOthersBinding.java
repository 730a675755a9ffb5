/*
 * Binds the fragment_others layout, which holds a member header section, an empty-state view, a
 * RecyclerView, a toolbar, two CommonIconButtons and two text views. inflate builds the tree from
 * that layout and passes its root to bind. bind resolves the children by id in a fixed order. The
 * header is the only child not stored as a plain view: it is found by id and then wrapped through
 * ItemMemberHeaderBinding.bind, so callers reach its children through that nested binding. Any
 * absent child stops the process with a NullPointerException naming that id.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included header, not the included view itself. Its views are
   * reached through this object's own fields.
   */
  @NonNull
  public final ItemMemberHeaderBinding include;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final CommonIconButton tvOthersDeleteMember;

  @NonNull
  public final TextView tvOthersDeviceManager;

  @NonNull
  public final TextView tvShareDevices;

  @NonNull
  public final CommonIconButton viewOthersAddDevice;

  private FragmentOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMemberHeaderBinding include, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView recyclerView, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull CommonIconButton tvOthersDeleteMember,
      @NonNull TextView tvOthersDeviceManager, @NonNull TextView tvShareDevices,
      @NonNull CommonIconButton viewOthersAddDevice) {
    this.rootView = rootView;
    this.include = include;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvOthersDeleteMember = tvOthersDeleteMember;
    this.tvOthersDeviceManager = tvOthersDeviceManager;
    this.tvShareDevices = tvShareDevices;
    this.viewOthersAddDevice = viewOthersAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller gets an unattached tree whose
    // root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call, because attaching there would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOthersBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The include is fetched as a plain View, because only its id is needed here. Its contents
      // are resolved by the header binding's own bind.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The header is bound as soon as its view is found, before the other seven lookups run.
      // Header lookups therefore happen before, for example, layout_empty_view is checked.
      ItemMemberHeaderBinding binding_include = ItemMemberHeaderBinding.bind(include);

      // Each following lookup repeats the same pattern. The id is set first, so a break reports
      // exactly this view; a view with the right id but another type throws ClassCastException at
      // the assignment instead.
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_others_delete_member;
      CommonIconButton tvOthersDeleteMember = rootView.findViewById(id);
      if (tvOthersDeleteMember == null) {
        break missingId;
      }

      id = R.id.tv_others_device_manager;
      TextView tvOthersDeviceManager = rootView.findViewById(id);
      if (tvOthersDeviceManager == null) {
        break missingId;
      }

      id = R.id.tv_share_devices;
      TextView tvShareDevices = rootView.findViewById(id);
      if (tvShareDevices == null) {
        break missingId;
      }

      id = R.id.view_others_add_device;
      CommonIconButton viewOthersAddDevice = rootView.findViewById(id);
      if (viewOthersAddDevice == null) {
        break missingId;
      }

      // All nine references are non-null here, and the root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new FragmentOthersBinding((ConstraintLayout) rootView, binding_include,
          layoutEmptyView, recyclerView, toolbarSmartHome, tvOthersDeleteMember,
          tvOthersDeviceManager, tvShareDevices, viewOthersAddDevice);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
