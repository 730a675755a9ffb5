/*
 * Ties the OTA-detail layout to a binding object whose root is a NestedScrollView and which holds
 * twenty required child views: upgrade-state and step containers, step icons, progress and version
 * widgets, text views and spacers. Both inflate overloads end in bind. bind finds each child by ID
 * in a fixed order and builds the binding only once every lookup succeeds. The first ID that is
 * not found stops the sequence and becomes the subject of the thrown exception, so a returned
 * binding has no null fields.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudDeviceOtaDetailBinding implements
    ViewBinding {
  /**
   * The root is a scroll container, so getRoot returns a NestedScrollView and not one of the
   * layout classes used for the child fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clStepsMainLayout;

  @NonNull
  public final ConstraintLayout clUpgradeState;

  @NonNull
  public final ConstraintLayout clVersionLayout;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast it themselves.
   */
  @NonNull
  public final View guidelineVersion;

  @NonNull
  public final ImageView ivStepsComplete;

  @NonNull
  public final ImageView ivStepsDownload;

  @NonNull
  public final ImageView ivStepsUpdate;

  @NonNull
  public final LinearLayoutCompat llcProgressLayout;

  @NonNull
  public final LinearLayoutCompat llcVersion;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Space spaceVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final AppCompatTextView tvStartUpgrade;

  @NonNull
  public final TextView tvStepsUpdate;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpgradeStepsTips;

  @NonNull
  public final TextView tvUpgradeStepsTitle;

  @NonNull
  public final TextView tvUpgradeTips;

  @NonNull
  public final Space viewSpaceComplete;

  @NonNull
  public final Space viewSpaceUpdate;

  /**
   * Only bind calls this private constructor, after it has checked every argument for null; it
   * stores the views and does no other work.
   */
  private FragmentSmartCloudDeviceOtaDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clStepsMainLayout, @NonNull ConstraintLayout clUpgradeState,
      @NonNull ConstraintLayout clVersionLayout, @NonNull View guidelineVersion,
      @NonNull ImageView ivStepsComplete, @NonNull ImageView ivStepsDownload,
      @NonNull ImageView ivStepsUpdate, @NonNull LinearLayoutCompat llcProgressLayout,
      @NonNull LinearLayoutCompat llcVersion, @NonNull ProgressBar pbLoading,
      @NonNull Space spaceVersion, @NonNull TextView tvNewVersion,
      @NonNull AppCompatTextView tvStartUpgrade, @NonNull TextView tvStepsUpdate,
      @NonNull TextView tvUpdateInfo, @NonNull TextView tvUpgradeStepsTips,
      @NonNull TextView tvUpgradeStepsTitle, @NonNull TextView tvUpgradeTips,
      @NonNull Space viewSpaceComplete, @NonNull Space viewSpaceUpdate) {
    this.rootView = rootView;
    this.clStepsMainLayout = clStepsMainLayout;
    this.clUpgradeState = clUpgradeState;
    this.clVersionLayout = clVersionLayout;
    this.guidelineVersion = guidelineVersion;
    this.ivStepsComplete = ivStepsComplete;
    this.ivStepsDownload = ivStepsDownload;
    this.ivStepsUpdate = ivStepsUpdate;
    this.llcProgressLayout = llcProgressLayout;
    this.llcVersion = llcVersion;
    this.pbLoading = pbLoading;
    this.spaceVersion = spaceVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvStartUpgrade = tvStartUpgrade;
    this.tvStepsUpdate = tvStepsUpdate;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpgradeStepsTips = tvUpgradeStepsTips;
    this.tvUpgradeStepsTitle = tvUpgradeStepsTitle;
    this.tvUpgradeTips = tvUpgradeTips;
    this.viewSpaceComplete = viewSpaceComplete;
    this.viewSpaceUpdate = viewSpaceUpdate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudDeviceOtaDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudDeviceOtaDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by addView below and only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_device_ota_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudDeviceOtaDetailBinding bind(@NonNull View rootView) {
    // One id variable is reused for all twenty lookups; each step sets it before searching, so
    // after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if
      // cl_steps_main_layout is found but cl_upgrade_state is not, the break happens with id still
      // at cl_upgrade_state, the remaining eighteen lookups never run, and only that one name is
      // reported even if later views are also missing.
      id = R.id.cl_steps_main_layout;
      ConstraintLayout clStepsMainLayout = rootView.findViewById(id);
      if (clStepsMainLayout == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_state;
      ConstraintLayout clUpgradeState = rootView.findViewById(id);
      if (clUpgradeState == null) {
        break missingId;
      }

      id = R.id.cl_version_layout;
      ConstraintLayout clVersionLayout = rootView.findViewById(id);
      if (clVersionLayout == null) {
        break missingId;
      }

      id = R.id.guideline_version;
      // Found as a plain View, so this check fails only when no view with this ID exists under the
      // root, whatever its type.
      View guidelineVersion = rootView.findViewById(id);
      if (guidelineVersion == null) {
        break missingId;
      }

      id = R.id.iv_steps_complete;
      ImageView ivStepsComplete = rootView.findViewById(id);
      if (ivStepsComplete == null) {
        break missingId;
      }

      id = R.id.iv_steps_download;
      ImageView ivStepsDownload = rootView.findViewById(id);
      if (ivStepsDownload == null) {
        break missingId;
      }

      id = R.id.iv_steps_update;
      ImageView ivStepsUpdate = rootView.findViewById(id);
      if (ivStepsUpdate == null) {
        break missingId;
      }

      id = R.id.llc_progress_layout;
      LinearLayoutCompat llcProgressLayout = rootView.findViewById(id);
      if (llcProgressLayout == null) {
        break missingId;
      }

      id = R.id.llc_version;
      LinearLayoutCompat llcVersion = rootView.findViewById(id);
      if (llcVersion == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.space_version;
      Space spaceVersion = rootView.findViewById(id);
      if (spaceVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_start_upgrade;
      // The local's declared type sets the return type that findViewById infers, so a view with
      // this ID that is not an AppCompatTextView causes a ClassCastException rather than the
      // missing-view exception below.
      AppCompatTextView tvStartUpgrade = rootView.findViewById(id);
      if (tvStartUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_steps_update;
      TextView tvStepsUpdate = rootView.findViewById(id);
      if (tvStepsUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = rootView.findViewById(id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_steps_tips;
      TextView tvUpgradeStepsTips = rootView.findViewById(id);
      if (tvUpgradeStepsTips == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_steps_title;
      TextView tvUpgradeStepsTitle = rootView.findViewById(id);
      if (tvUpgradeStepsTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tips;
      TextView tvUpgradeTips = rootView.findViewById(id);
      if (tvUpgradeTips == null) {
        break missingId;
      }

      id = R.id.view_space_complete;
      Space viewSpaceComplete = rootView.findViewById(id);
      if (viewSpaceComplete == null) {
        break missingId;
      }

      id = R.id.view_space_update;
      Space viewSpaceUpdate = rootView.findViewById(id);
      if (viewSpaceUpdate == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; the cast needs the layout
      // root to be a NestedScrollView.
      return new FragmentSmartCloudDeviceOtaDetailBinding((NestedScrollView) rootView,
          clStepsMainLayout, clUpgradeState, clVersionLayout, guidelineVersion, ivStepsComplete,
          ivStepsDownload, ivStepsUpdate, llcProgressLayout, llcVersion, pbLoading, spaceVersion,
          tvNewVersion, tvStartUpgrade, tvStepsUpdate, tvUpdateInfo, tvUpgradeStepsTips,
          tvUpgradeStepsTitle, tvUpgradeTips, viewSpaceComplete, viewSpaceUpdate);
    }
    // Turns the numeric ID kept in id into its full resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
