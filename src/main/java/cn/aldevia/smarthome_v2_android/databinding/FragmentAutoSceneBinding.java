/*
 * Maps the fragment_auto_scene layout, whose root is a LinearLayout, to 26 typed fields. Among
 * them are text views, a ClearEditText, two Switch widgets, three RecyclerViews, five
 * ConstraintLayout Groups and plain View dividers. inflate creates the tree from the layout
 * resource and hands its root to bind. bind looks up each field's view by id in a fixed order and
 * builds the instance through the private constructor only when all of them are found. The first
 * absent view ends binding with a NullPointerException naming its id, and the final public fields
 * give callers direct access to the views.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentAutoSceneBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings here, this root is a LinearLayout;
   * bind casts to that type and getRoot returns it with the narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; bind's assignment from findViewById checks this type at run time, so a view
   * of another class under btn_change_icon throws ClassCastException.
   */
  @NonNull
  public final TextView btnChangeIcon;

  @NonNull
  public final CommonIconButton cibAutoSceneDelete;

  /**
   * Typed as a plain View, so any view class under divider_enable satisfies bind; only a missing
   * id makes binding fail.
   */
  @NonNull
  public final View dividerEnable;

  @NonNull
  public final View dividerHomeShow;

  @NonNull
  public final ClearEditText etSceneName;

  /**
   * Setting a Group's visibility applies that visibility to every view it references, so each of
   * the five groups switches its set of views together.
   */
  @NonNull
  public final Group groupAutoSceneConditionGroup;

  @NonNull
  public final Group groupAutoSceneManualIcon;

  @NonNull
  public final Group groupAutoSceneTriggerGroup;

  @NonNull
  public final Group groupEnable;

  @NonNull
  public final Group groupHomeShow;

  @NonNull
  public final ImageView ivScene;

  /**
   * bind only finds the three RecyclerViews; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerViewAction;

  @NonNull
  public final RecyclerView recyclerViewCondition;

  @NonNull
  public final RecyclerView recyclerViewOnce;

  /**
   * The framework Switch class; its checked state and change listener come from CompoundButton.
   */
  @NonNull
  public final Switch switchHomeShow;

  @NonNull
  public final Switch switchLinkage;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvAutoSceneActionTitle;

  @NonNull
  public final TextView tvAutoSceneLimitTip;

  @NonNull
  public final TextView tvAutoSceneLimitTitle;

  @NonNull
  public final TextView tvAutoSceneName;

  @NonNull
  public final TextView tvAutoSceneTriggerTip;

  @NonNull
  public final TextView tvAutoSceneTriggerTitle;

  @NonNull
  public final TextView tvHomeShow;

  @NonNull
  public final TextView tvLinkageState;

  @NonNull
  public final TextView tvSceneIcon;

  /**
   * Takes the root and the 26 views in the same order that bind finds them; only bind calls this,
   * so every argument is already non-null.
   */
  private FragmentAutoSceneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChangeIcon, @NonNull CommonIconButton cibAutoSceneDelete,
      @NonNull View dividerEnable, @NonNull View dividerHomeShow,
      @NonNull ClearEditText etSceneName, @NonNull Group groupAutoSceneConditionGroup,
      @NonNull Group groupAutoSceneManualIcon, @NonNull Group groupAutoSceneTriggerGroup,
      @NonNull Group groupEnable, @NonNull Group groupHomeShow, @NonNull ImageView ivScene,
      @NonNull RecyclerView recyclerViewAction, @NonNull RecyclerView recyclerViewCondition,
      @NonNull RecyclerView recyclerViewOnce, @NonNull Switch switchHomeShow,
      @NonNull Switch switchLinkage, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvAutoSceneActionTitle, @NonNull TextView tvAutoSceneLimitTip,
      @NonNull TextView tvAutoSceneLimitTitle, @NonNull TextView tvAutoSceneName,
      @NonNull TextView tvAutoSceneTriggerTip, @NonNull TextView tvAutoSceneTriggerTitle,
      @NonNull TextView tvHomeShow, @NonNull TextView tvLinkageState,
      @NonNull TextView tvSceneIcon) {
    this.rootView = rootView;
    this.btnChangeIcon = btnChangeIcon;
    this.cibAutoSceneDelete = cibAutoSceneDelete;
    this.dividerEnable = dividerEnable;
    this.dividerHomeShow = dividerHomeShow;
    this.etSceneName = etSceneName;
    this.groupAutoSceneConditionGroup = groupAutoSceneConditionGroup;
    this.groupAutoSceneManualIcon = groupAutoSceneManualIcon;
    this.groupAutoSceneTriggerGroup = groupAutoSceneTriggerGroup;
    this.groupEnable = groupEnable;
    this.groupHomeShow = groupHomeShow;
    this.ivScene = ivScene;
    this.recyclerViewAction = recyclerViewAction;
    this.recyclerViewCondition = recyclerViewCondition;
    this.recyclerViewOnce = recyclerViewOnce;
    this.switchHomeShow = switchHomeShow;
    this.switchLinkage = switchLinkage;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvAutoSceneActionTitle = tvAutoSceneActionTitle;
    this.tvAutoSceneLimitTip = tvAutoSceneLimitTip;
    this.tvAutoSceneLimitTitle = tvAutoSceneLimitTitle;
    this.tvAutoSceneName = tvAutoSceneName;
    this.tvAutoSceneTriggerTip = tvAutoSceneTriggerTip;
    this.tvAutoSceneTriggerTitle = tvAutoSceneTriggerTitle;
    this.tvHomeShow = tvHomeShow;
    this.tvLinkageState = tvLinkageState;
    this.tvSceneIcon = tvSceneIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are dropped and the
   * view is not attached.
   */
  @NonNull
  public static FragmentAutoSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attaching is done by the branch below; with
    // attachToParent set to true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_auto_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating checks that this layout still has every required id.
    return bind(root);
  }

  @NonNull
  public static FragmentAutoSceneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The 26 lookups follow the field order; if both et_scene_name and tv_scene_icon are absent,
    // binding stops at et_scene_name, the fifth check, and tv_scene_icon is never looked up.
    missingId: {
      id = R.id.btn_change_icon;
      // findViewById checks the root and all of its descendants, so each view may sit at any depth
      // of the tree.
      TextView btnChangeIcon = rootView.findViewById(id);
      if (btnChangeIcon == null) {
        break missingId;
      }

      id = R.id.cib_auto_scene_delete;
      CommonIconButton cibAutoSceneDelete = rootView.findViewById(id);
      if (cibAutoSceneDelete == null) {
        break missingId;
      }

      id = R.id.divider_enable;
      View dividerEnable = rootView.findViewById(id);
      if (dividerEnable == null) {
        break missingId;
      }

      id = R.id.divider_home_show;
      View dividerHomeShow = rootView.findViewById(id);
      if (dividerHomeShow == null) {
        break missingId;
      }

      id = R.id.et_scene_name;
      ClearEditText etSceneName = rootView.findViewById(id);
      if (etSceneName == null) {
        break missingId;
      }

      id = R.id.group_auto_scene_condition_group;
      Group groupAutoSceneConditionGroup = rootView.findViewById(id);
      if (groupAutoSceneConditionGroup == null) {
        break missingId;
      }

      id = R.id.group_auto_scene_manual_icon;
      Group groupAutoSceneManualIcon = rootView.findViewById(id);
      if (groupAutoSceneManualIcon == null) {
        break missingId;
      }

      id = R.id.group_auto_scene_trigger_group;
      Group groupAutoSceneTriggerGroup = rootView.findViewById(id);
      if (groupAutoSceneTriggerGroup == null) {
        break missingId;
      }

      id = R.id.group_enable;
      Group groupEnable = rootView.findViewById(id);
      if (groupEnable == null) {
        break missingId;
      }

      id = R.id.group_home_show;
      Group groupHomeShow = rootView.findViewById(id);
      if (groupHomeShow == null) {
        break missingId;
      }

      id = R.id.iv_scene;
      ImageView ivScene = rootView.findViewById(id);
      if (ivScene == null) {
        break missingId;
      }

      id = R.id.recycler_view_action;
      RecyclerView recyclerViewAction = rootView.findViewById(id);
      if (recyclerViewAction == null) {
        break missingId;
      }

      id = R.id.recycler_view_condition;
      RecyclerView recyclerViewCondition = rootView.findViewById(id);
      if (recyclerViewCondition == null) {
        break missingId;
      }

      id = R.id.recycler_view_once;
      RecyclerView recyclerViewOnce = rootView.findViewById(id);
      if (recyclerViewOnce == null) {
        break missingId;
      }

      id = R.id.switch_home_show;
      Switch switchHomeShow = rootView.findViewById(id);
      if (switchHomeShow == null) {
        break missingId;
      }

      id = R.id.switch_linkage;
      Switch switchLinkage = rootView.findViewById(id);
      if (switchLinkage == null) {
        break missingId;
      }

      // Same id name that FragmentAssignRoomBinding looks up; each binding searches only its own
      // root, so the two do not collide.
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_auto_scene_action_title;
      TextView tvAutoSceneActionTitle = rootView.findViewById(id);
      if (tvAutoSceneActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_scene_limit_tip;
      TextView tvAutoSceneLimitTip = rootView.findViewById(id);
      if (tvAutoSceneLimitTip == null) {
        break missingId;
      }

      id = R.id.tv_auto_scene_limit_title;
      TextView tvAutoSceneLimitTitle = rootView.findViewById(id);
      if (tvAutoSceneLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_scene_name;
      TextView tvAutoSceneName = rootView.findViewById(id);
      if (tvAutoSceneName == null) {
        break missingId;
      }

      id = R.id.tv_auto_scene_trigger_tip;
      TextView tvAutoSceneTriggerTip = rootView.findViewById(id);
      if (tvAutoSceneTriggerTip == null) {
        break missingId;
      }

      id = R.id.tv_auto_scene_trigger_title;
      TextView tvAutoSceneTriggerTitle = rootView.findViewById(id);
      if (tvAutoSceneTriggerTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_show;
      TextView tvHomeShow = rootView.findViewById(id);
      if (tvHomeShow == null) {
        break missingId;
      }

      id = R.id.tv_linkage_state;
      TextView tvLinkageState = rootView.findViewById(id);
      if (tvLinkageState == null) {
        break missingId;
      }

      id = R.id.tv_scene_icon;
      TextView tvSceneIcon = rootView.findViewById(id);
      if (tvSceneIcon == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the cast needs the root to be a
      // LinearLayout, otherwise it throws ClassCastException even with every id present.
      return new FragmentAutoSceneBinding((LinearLayout) rootView, btnChangeIcon,
          cibAutoSceneDelete, dividerEnable, dividerHomeShow, etSceneName,
          groupAutoSceneConditionGroup, groupAutoSceneManualIcon, groupAutoSceneTriggerGroup,
          groupEnable, groupHomeShow, ivScene, recyclerViewAction, recyclerViewCondition,
          recyclerViewOnce, switchHomeShow, switchLinkage, toolbarSmartHome, tvAutoSceneActionTitle,
          tvAutoSceneLimitTip, tvAutoSceneLimitTitle, tvAutoSceneName, tvAutoSceneTriggerTip,
          tvAutoSceneTriggerTitle, tvHomeShow, tvLinkageState, tvSceneIcon);
    }
    // id still holds the id tried just before the break; getResourceName gives a name of the form
    // package:id/entry, so for tv_scene_icon the name ends in id/tv_scene_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resolved name; the exception is unchecked, so bind and
    // its callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
