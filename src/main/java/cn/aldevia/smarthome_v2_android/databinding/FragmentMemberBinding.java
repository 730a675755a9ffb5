/*
 * Binds the fragment_member layout, rooted at a LinearLayout, to eight typed views: a text field,
 * a RecyclerView, four text views, the toolbar and a CommonIconButton. inflate builds the view
 * tree, and bind resolves the children by ID one after another, constructing the binding only when
 * none is missing. The first absent ID aborts with a NullPointerException whose message carries
 * that ID's resource name. A mismatch between layout and binding therefore surfaces at bind time
 * rather than later.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvMemberInputSuggestion;

  /**
   * Typed CommonIconButton; findViewById casts to it, so the element with this ID must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CommonIconButton viewInviteMember;

  @NonNull
  public final TextView viewQuitOrPowerTransfer;

  private FragmentMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvMemberInputSuggestion,
      @NonNull CommonIconButton viewInviteMember, @NonNull TextView viewQuitOrPowerTransfer) {
    this.rootView = rootView;
    this.etName = etName;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvMemberInputSuggestion = tvMemberInputSuggestion;
    this.viewInviteMember = viewInviteMember;
    this.viewQuitOrPowerTransfer = viewQuitOrPowerTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind; the other fields are views found within it.
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from that parent without
    // attaching it. Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The eight lookups run in field order. et_name is checked first, so it is the one reported
    // when several views are absent.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_member_input_suggestion;
      TextView tvMemberInputSuggestion = rootView.findViewById(id);
      if (tvMemberInputSuggestion == null) {
        break missingId;
      }

      id = R.id.view_invite_member;
      CommonIconButton viewInviteMember = rootView.findViewById(id);
      if (viewInviteMember == null) {
        break missingId;
      }

      id = R.id.view_quit_or_power_transfer;
      TextView viewQuitOrPowerTransfer = rootView.findViewById(id);
      if (viewQuitOrPowerTransfer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentMemberBinding((LinearLayout) rootView, etName, recyclerView, textView,
          textView2, toolbarSmartHome, tvMemberInputSuggestion, viewInviteMember, viewQuitOrPowerTransfer);
    }
    // For example, if only view_quit_or_power_transfer is missing, all seven earlier checks pass
    // and the last one breaks out with id set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
