/*
 * Maps the fragment_assign_room layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up ten required child views by id and
 * hands them, with the root, to the private constructor. Callers either inflate a new tree or bind
 * one that is already inflated, and both paths return an instance whose final fields never change.
 * A missing view stops binding with a NullPointerException that names the resource id, so no field
 * is ever left null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentAssignRoomBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it receives to this type, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility also applies that visibility to every view
   * the group references.
   */
  @NonNull
  public final Group groupAssignRoomInstall;

  @NonNull
  public final Group groupAssignRoomNormal;

  @NonNull
  public final ImageView ivAssignRoomInstallPairing;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvAddSuccess;

  @NonNull
  public final TextView tvAssignRoomInstall;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why each argument
   * can be marked non-null.
   */
  private FragmentAssignRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAssignRoomInstall, @NonNull Group groupAssignRoomNormal,
      @NonNull ImageView ivAssignRoomInstallPairing, @NonNull ImageView ivIcon,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView6,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvAddSuccess,
      @NonNull TextView tvAssignRoomInstall, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.groupAssignRoomInstall = groupAssignRoomInstall;
    this.groupAssignRoomNormal = groupAssignRoomNormal;
    this.ivAssignRoomInstallPairing = ivAssignRoomInstallPairing;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.textView6 = textView6;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAddSuccess = tvAddSuccess;
    this.tvAssignRoomInstall = tvAssignRoomInstall;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container and the view stays detached.
   */
  @NonNull
  public static FragmentAssignRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // done by the branch below; attachToParent set to true with a null parent therefore throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_assign_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignRoomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this
    // sequence is reported, for example group_assign_room_install rather than tv_skip.
    missingId: {
      id = R.id.group_assign_room_install;
      Group groupAssignRoomInstall = rootView.findViewById(id);
      if (groupAssignRoomInstall == null) {
        break missingId;
      }

      id = R.id.group_assign_room_normal;
      Group groupAssignRoomNormal = rootView.findViewById(id);
      if (groupAssignRoomNormal == null) {
        break missingId;
      }

      id = R.id.iv_assign_room_install_pairing;
      ImageView ivAssignRoomInstallPairing = rootView.findViewById(id);
      if (ivAssignRoomInstallPairing == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_add_success;
      TextView tvAddSuccess = rootView.findViewById(id);
      if (tvAddSuccess == null) {
        break missingId;
      }

      id = R.id.tv_assign_room_install;
      TextView tvAssignRoomInstall = rootView.findViewById(id);
      if (tvAssignRoomInstall == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentAssignRoomBinding((ConstraintLayout) rootView, groupAssignRoomInstall,
          groupAssignRoomNormal, ivAssignRoomInstallPairing, ivIcon, recyclerView, textView6,
          toolbarSmartHome, tvAddSuccess, tvAssignRoomInstall, tvSkip);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
