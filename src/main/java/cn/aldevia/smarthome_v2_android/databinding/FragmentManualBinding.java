/*
 * Binds the fragment_manual layout, whose root is a LinearLayout, to thirteen typed child views,
 * including a RecyclerView, a Switch, an EditText and several images and labels. inflate creates
 * the tree and bind resolves every child by ID. The binding is constructed only after all thirteen
 * lookups succeed; otherwise bind throws a NullPointerException naming the first missing view.
 * Because the constructor is private and the fields are final, a binding's references never change
 * or become null after creation.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView; findViewById casts to it, so the layout element may be a TextView or any
   * subclass such as Button.
   */
  @NonNull
  public final TextView btnChangeIcon;

  @NonNull
  public final CommonIconButton btnDelete;

  @NonNull
  public final EditText etSceneName;

  @NonNull
  public final ImageView ivEnable;

  @NonNull
  public final ImageView ivScene;

  @NonNull
  public final ImageView ivSceneBg;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the platform android.widget.Switch; this class never reads or changes its checked
   * state.
   */
  @NonNull
  public final Switch switchLinkage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvSceneIcon;

  @NonNull
  public final TextView tvState;

  private FragmentManualBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChangeIcon,
      @NonNull CommonIconButton btnDelete, @NonNull EditText etSceneName,
      @NonNull ImageView ivEnable, @NonNull ImageView ivScene, @NonNull ImageView ivSceneBg,
      @NonNull RecyclerView recyclerView, @NonNull Switch switchLinkage, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvSceneIcon, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnChangeIcon = btnChangeIcon;
    this.btnDelete = btnDelete;
    this.etSceneName = etSceneName;
    this.ivEnable = ivEnable;
    this.ivScene = ivScene;
    this.ivSceneBg = ivSceneBg;
    this.recyclerView = recyclerView;
    this.switchLinkage = switchLinkage;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvSceneIcon = tvSceneIcon;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns a LinearLayout to match this layout's root, unlike the ConstraintLayout roots of the
    // other bindings shown here.
    return rootView;
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root LinearLayout's layout_width and
    // layout_height attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manual, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Thirteen sequential lookups follow. Each null check must stay paired with its own id
    // assignment, or the error message would name the wrong view.
    missingId: {
      id = R.id.btn_change_icon;
      TextView btnChangeIcon = rootView.findViewById(id);
      if (btnChangeIcon == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      CommonIconButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.et_scene_name;
      EditText etSceneName = rootView.findViewById(id);
      if (etSceneName == null) {
        break missingId;
      }

      id = R.id.iv_enable;
      ImageView ivEnable = rootView.findViewById(id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.iv_scene;
      ImageView ivScene = rootView.findViewById(id);
      if (ivScene == null) {
        break missingId;
      }

      id = R.id.iv_scene_bg;
      ImageView ivSceneBg = rootView.findViewById(id);
      if (ivSceneBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_linkage;
      Switch switchLinkage = rootView.findViewById(id);
      if (switchLinkage == null) {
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

      id = R.id.tv_scene_icon;
      TextView tvSceneIcon = rootView.findViewById(id);
      if (tvSceneIcon == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentManualBinding((LinearLayout) rootView, btnChangeIcon, btnDelete,
          etSceneName, ivEnable, ivScene, ivSceneBg, recyclerView, switchLinkage, textView,
          textView2, toolbarSmartHome, tvSceneIcon, tvState);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null. For
    // example, this is R.id.recycler_view when that view is absent but the six views checked
    // before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
